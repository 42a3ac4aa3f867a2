/*
 * Defines wind quantities as GuiUnitValue subclasses with XML adapters. Direction uses
 * Default.DEGREE. Speed and its nested Scalar and Vector share one metre-per-second description in
 * which the metre has FEET as unitIP. The three speed classes differ only in the key string passed
 * to the superclass, and each one-argument constructor defaults to SI.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Default;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Time;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Classes related to wind
 */
public class Wind {

    /**
     * The private constructor makes Wind only a namespace for the nested classes, so it cannot be
     * instantiated.
     */
    private Wind() {
    }

    /**
     * Wind direction class.
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Direction extends GuiUnitValue<Direction> {

        private static final long serialVersionUID = -5962679901039679169L;

        public Direction(@NotNull String value) {
            this(value, SystemUnits.SI);
        }

        public Direction(@NotNull String value, SystemUnits unit) {
            // Uses the single-Unit super constructor with a degree unit; no unitIP is set here.
            super(value, new Unit.Builder<>(Default.DEGREE).build(), unit, "windDirection");
        }
    }

    /**
     * Wind speed class
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static final class Speed extends GuiUnitValue<Speed> {

        private static final long serialVersionUID = -4528028390667677916L;

        public Speed(@NotNull String value) {
            this(value, SystemUnits.SI);
        }

        public Speed(@NotNull String value, SystemUnits unit) {
            // NUM and DENOM are filled in Speed's static block, which runs before any Speed
            // constructor.
            super(value, NUM, DENOM, unit, "windSpeed");
        }

        /**
         * Scalar is nested in Speed so it can reach Speed's private NUM and DENOM. Its first read
         * of them initialises Speed, static block included, so the lists are already filled when
         * they reach super.
         */
        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Scalar extends GuiUnitValue<Scalar> {

            private static final long serialVersionUID = 4183937423591564114L;

            public Scalar(@NotNull String value) {
                this(value, SystemUnits.SI);
            }

            public Scalar(@NotNull String value, SystemUnits unit) {
                super(value, NUM, DENOM, unit, "windSpeed.scalar");
            }
        }

        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Vector extends GuiUnitValue<Vector> {

            private static final long serialVersionUID = -4489481835735176759L;

            public Vector(@NotNull String value) {
                this(value, SystemUnits.SI);
            }

            public Vector(@NotNull String value, SystemUnits unit) {
                // Same lists as Speed and Scalar; only the key "windSpeed.vectorial" differs.
                super(value, NUM, DENOM, unit, "windSpeed.vectorial");
            }
        }

        /**
         * Speed, Scalar and Vector all receive these same two collection objects, so an element
         * added to either list shows up in all three classes.
         */
        private static final Collection<Unit> NUM = new ArrayList<>();
        private static final Collection<Unit> DENOM = new ArrayList<>();

        static {
            NUM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).build());
            DENOM.add(new Unit.Builder<>(Time.SECOND).build());
        }
    }
}
