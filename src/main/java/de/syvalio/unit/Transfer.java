package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Mass;
import de.syvalio.unit.helper.units.Power;
import de.syvalio.unit.helper.units.Time;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

public class Transfer  {

    /**
     * Private constructor. Transfer only groups the Heat and Vapor types.
     */
    private Transfer() {
        //util class constructor

    }
    /*
     * Resistance:																	(--> R)
     * SI: K*m^2/W
     * IP: ft^2*F*h/Btu
     *
     * Coefficient:																	(--> U)
     * SI: W/(K*m^2)
     * IP: Btu/(h*ft^2*F)
     */
    /**
     * Supports the units {@link de.syvalio.unit.helper.units.Length} and {@link de.syvalio.unit.helper.units.Power} and
     * {@link de.syvalio.unit.helper.units.Temperature}.
     *
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Heat {

        /**
         * These lists describe resistance, m²·K/W. Coefficient passes them swapped, so both types
         * share one definition and stay exact inverses.
         */
        private static final Collection<Unit> NUM = new ArrayList<>();
        private static final Collection<Unit> DENOM = new ArrayList<>();

        static {
            // Square metres in SI and square feet in IP.
            NUM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.SQUARE).unitIP(Length.FEET).build());
            NUM.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Temperature.Combined.KELVIN).build());
            DENOM.add(new Unit.Builder<>(Power.WATT).build());

        }

        private Heat() {
            //Util class constructor
        }

        /**
         * Common supertype for Resistance and Coefficient. It only forwards to GuiUnitValue.
         */
        public static class ResistanceCoefficient<E extends GuiUnitValue> extends GuiUnitValue<E> {
            protected ResistanceCoefficient(@NotNull String value, Collection<Unit> numerator, Collection<Unit> denominator,
                                            SystemUnits unit, String longName) {
                super(value, numerator, denominator, unit, longName);
            }

        }

        /**
         * Supports the units {@link de.syvalio.unit.helper.units.Length} and {@link de.syvalio.unit.helper.units.Power} and
         * {@link de.syvalio.unit.helper.units.Temperature}:
         *
         * SI: K*m^2/W
         * IP: ft^2*F*h/Btu
         *
         *
         * Unit-name: heatTransferResistance
         *
         */
        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Resistance extends ResistanceCoefficient<Resistance> {

            private static final long serialVersionUID = -6646603065208268158L;

            /**
             *
             * @param value The value as a string
             */
            public Resistance(@NotNull String value) {
                this(value, SystemUnits.SI);
            }

            /**
             *
             * @param value The value as a string
             * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
             */
            public Resistance(@NotNull String value, final SystemUnits unit) {
                // Numerator and denominator in their natural order: m²·K over W.
                super(value, Heat.NUM, Heat.DENOM, unit, "heatTransferResistance");
            }

            /**
             * Returns the reciprocal in the same unit system, reading and writing with the same
             * getUnit(). Example: R = 0.5 m²K/W gives U = 2 W/(m²K). For a zero value the double
             * division itself yields Infinity.
             */
            public Coefficient toCoefficient() {
                // setValue replaces the empty value on the next line.
                Coefficient coefficient = new Coefficient("");
                coefficient.setValue(1.0 / this.getValue(getUnit()).doubleValue(), getUnit());
                return coefficient;
            }
        }

        /**
         * Supports units:
         *
         * SI: W/(K*m^2)
         * IP: Btu/(h*ft^2*F)
         *
         *
         * Unit-name: heatTransferCoefficient
         *
         */
        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Coefficient extends ResistanceCoefficient<Coefficient> {

            private static final long serialVersionUID = -1118938069700978972L;


            /**
             *
             * @param value The value as a string
             */
            public Coefficient(@NotNull String value) {
                this(value, SystemUnits.SI);
            }

            /**
             *
             * @param value The value as a string
             * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
             */
            public Coefficient(@NotNull String value, final SystemUnits unit) {
                // Heat.DENOM and Heat.NUM are swapped here, turning m²·K/W into W/(m²·K).
                super(value, Heat.DENOM, Heat.NUM, unit, "heatTransferCoefficient");
            }

            /**
             * Inverse of toCoefficient: U = 4 W/(m²K) gives R = 0.25 m²K/W. A zero value again
             * yields Infinity from the division.
             */
            public Resistance toResistance() {
                Resistance resistance = new Resistance("");
                resistance.setValue(1.0 / this.getValue(getUnit()).doubleValue(), getUnit());
                return resistance;
            }
        }
    }

    /**
     * Supports units:
     *
     * SI/IP: Diff. Feuchteleitkoeffizient
     *
     *
     * Unit-name: vaporTransferCoefficient
     *
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Vapor {
        private Vapor() {
            //Util class constructor

        }
        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Coefficient extends GuiUnitValue<Coefficient> {


            private static final Collection<Unit> NUM = new ArrayList<>();
            private static final Collection<Unit> DENOM = new ArrayList<>();

            static {
                NUM.add(new Unit.Builder<>(Mass.KILOGRAM).build());
                // Seconds in SI and hours in IP.
                DENOM.add(new Unit.Builder<>(Time.SECOND).unitIP(Time.HOUR).unitSI(Time.SECOND).build());
                DENOM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.SQUARE).unitIP(Length.FEET).build());
                // Together with the kilogram above, the SI unit is kg/(s·m²·Pa). No IP unit is
                // named for the pascal.
                DENOM.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Pressure.PASCAL).build());
            }

            private static final long serialVersionUID = -2463237129828469234L;

            /**
             *
             * @param value The value as a string
             */
            public Coefficient(@NotNull String value) {
                this(value, SystemUnits.SI);
            }

            /**
             *
             * @param value The value as a string
             * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
             */
            public Coefficient(@NotNull String value, final SystemUnits unit) {
                super(value, NUM, DENOM, unit, "vaporTransferCoefficient");
            }
        }
    }
}
