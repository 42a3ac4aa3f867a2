/*
 * Defines three water quantities as GuiUnitValue subclasses that are bound to GuiUnitValueAdapter
 * for XML. They differ only in the unit description and key string passed to the superclass.
 * Content is kilogram per cubic metre, AbsorptionCoefficient is kilogram over square metre (with
 * INCH as unitIP) and square-root second, and VapourDiffusionResistanceFactor is unitless. Each
 * one-argument constructor defaults the unit system to SI.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Default;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Mass;
import de.syvalio.unit.helper.units.Time;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Water classes
 */
public class Water {

    /**
     * The private constructor makes Water only a namespace for the nested value classes, so it
     * cannot be instantiated.
     */
    private Water() {
    }

    /**
     * Water content class.
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Content extends GuiUnitValue<Content> {

        private static final long serialVersionUID = 8196134658948899763L;

        public Content(@NotNull String value) {
            this(value, SystemUnits.SI);
        }

        /**
         * Passes the shared numerator and denominator lists together with the key "waterContent";
         * every instance gets the same list objects.
         */
        public Content(@NotNull String value, SystemUnits unit) {
            super(value, NUM, DENOM, unit, "waterContent");
        }

        /**
         * These static fields are set when the class initialises, before any constructor can run,
         * so they are filled even though they are declared below the constructors; singletonList
         * keeps them fixed at one element.
         */
        private static final List<Unit> NUM =
                Collections.singletonList(new Unit.Builder<>(Mass.KILOGRAM).build());
        private static final List<Unit> DENOM =
                Collections.singletonList(new Unit.Builder<>(Length.METER).exponent(Exponent.CUBE).build());
    }

    /**
     * Water absorption coefficient class.
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class AbsorptionCoefficient extends GuiUnitValue<AbsorptionCoefficient> {

        private static final long serialVersionUID = -2879728681163184669L;

        public AbsorptionCoefficient(@NotNull String value) {
            this(value, SystemUnits.SI);
        }

        public AbsorptionCoefficient(@NotNull String value, SystemUnits unit) {
            super(value, NUM, DENOM, unit, "waterAbsorptionCoefficient");
        }

        /**
         * These lists stay mutable and are filled once by the static block below, which adds the
         * square metre first and then the second.
         */
        private static final Collection<Unit> NUM = new ArrayList<>();
        private static final Collection<Unit> DENOM = new ArrayList<>();

        static {
            NUM.add(new Unit.Builder<>(Mass.KILOGRAM).build());
            // The metre is squared and has INCH given as its unitIP, while the second below
            // carries the SQRT exponent.
            DENOM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.SQUARE).unitIP(Length.INCH).build());
            DENOM.add(new Unit.Builder<>(Time.SECOND).exponent(Exponent.SQRT).build());
        }
    }

    /**
     * Water vapour diffusion resistance factor class
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class VapourDiffusionResistanceFactor extends GuiUnitValue<VapourDiffusionResistanceFactor> {

        private static final long serialVersionUID = 5040810489718625220L;

        public VapourDiffusionResistanceFactor(@NotNull String value) {
            this(value, SystemUnits.SI);
        }

        public VapourDiffusionResistanceFactor(@NotNull String value, SystemUnits unit) {
            // Uses the single-Unit super constructor instead of numerator and denominator lists,
            // with Default.NONE because the factor has no unit.
            super(value, new Unit.Builder<>(Default.NONE).build(), unit, "waterVapourDiffusionResistanceFactor");
        }
    }
}
