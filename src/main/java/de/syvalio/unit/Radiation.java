package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Power;
import de.syvalio.unit.helper.units.Prefix;
import de.syvalio.unit.helper.units.Time;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Supports the units {@link de.syvalio.unit.helper.units.Power} for the numerator and {@link de.syvalio.unit.helper.units.Length} for the denominator:
 * SI: W/m^2
 * IP: Btu/ft^2h
 *
 */
@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public final class Radiation extends GuiUnitValue<Radiation> {
    /**
     * Shared by every nested type below except Solar.Sum, which declares its own pair. A change
     * here alters the unit of all of them at once.
     */
    private static final Collection<Unit> NUM = new ArrayList<>();
    private static final Collection<Unit> DENOM = new ArrayList<>();

    static {
        // Only the SI unit is given for the numerator. The IP text is not built from it; each type
        // fixes it in getIPSymbol.
        NUM.add(new Unit.Builder<>(Power.WATT).build());
        // The area is metres squared in SI and feet squared in IP.
        DENOM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.SQUARE).unitIP(Length.FEET).build());
    }

    /**
     * Single IP label for all power-per-area types. Solar.Sum builds its own label by cutting off
     * the last character, so this text must keep ending in the time letter.
     */
    private static final String BTU_FT_H = "Btu/ft²h";

    /**
     * Changing this breaks reading of instances serialized before the change. The same holds for
     * every serialVersionUID in this file.
     */
    private static final long serialVersionUID = -5776735985554295460L;

    /**
     *
     * @param value The value as a string
     */
    public Radiation(@NotNull String value) {
        // Without a unit system the value is taken as SI.
        this(value, SystemUnits.SI);
    }

    /**
     *
     * @param value The value as a string
     * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
     */
    public Radiation(@NotNull String value, final SystemUnits unit) {
        // The last argument is the name key of this quantity. The nested types share these unit
        // lists but pass their own key.
        super(value, NUM, DENOM, unit, "radiation");
    }

    /**
     * Overrides the base IP symbol with the fixed label, so the text does not depend on the IP
     * units of the lists.
     */
    @Override
    @NotNull
    public String getIPSymbol() {
        return BTU_FT_H;
    }

    /**
     * Supports the units {@link de.syvalio.unit.helper.units.Power} for the numerator and {@link de.syvalio.unit.helper.units.Length} for the denominator:
     * SI: W/m^2
     * IP: Btu/ft^2h
     *
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static final class Counter extends GuiUnitValue<Counter> {

        private static final long serialVersionUID = 2128874698741686971L;

        /**
         *
         * @param value The value as a string
         */
        public Counter(@NotNull String value) {
            this(value, SystemUnits.SI);
        }

        /**
         *
         * @param value The value as a string
         * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
         */
        public Counter(@NotNull String value, final SystemUnits unit) {
            // Qualified names point at the outer W/m² lists. Counter and its nested Atmospheric
            // and Ground all use them and differ only in their key.
            super(value, Radiation.NUM, Radiation.DENOM, unit, "radiationCounter");
        }

        @Override
        @NotNull
        public String getIPSymbol() {
            return BTU_FT_H;
        }


        /**
         * Supports the units {@link de.syvalio.unit.helper.units.Power} for the numerator and {@link de.syvalio.unit.helper.units.Length} for the denominator:
         * SI: W/m^2
         * IP: Btu/ft^2h
         *
         */
        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Atmospheric extends GuiUnitValue<Atmospheric> {

            private static final long serialVersionUID = -1814151854262689582L;

            /**
             *
             * @param value The value as a string
             */
            public Atmospheric(@NotNull String value) {
                this(value, SystemUnits.SI);
            }

            /**
             *
             * @param value The value as a string
             * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
             */
            public Atmospheric(@NotNull String value, final SystemUnits unit) {
                // Same lists as Counter; only the key differs.
                super(value, Radiation.NUM, Radiation.DENOM, unit, "radiationCounterAtmospheric");
            }

            @Override
            @NotNull
            public String getIPSymbol() {
                return BTU_FT_H;
            }
        }


        /**
         * Supports the units {@link de.syvalio.unit.helper.units.Power} for the numerator and {@link de.syvalio.unit.helper.units.Length} for the denominator:
         * SI: W/m^2
         * IP: Btu/ft^2h
         *
         */
        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Ground extends GuiUnitValue<Ground> {

            private static final long serialVersionUID = -6825201949779112066L;

            /**
             *
             * @param value The value as a string
             */
            public Ground(@NotNull String value) {
                this(value, SystemUnits.SI);
            }

            /**
             *
             * @param value The value as a string
             * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
             */
            public Ground(@NotNull String value, final SystemUnits unit) {
                // Same lists as Counter; only the key differs.
                super(value, Radiation.NUM, Radiation.DENOM, unit, "radiationCounterGround");
            }

            @Override
            @NotNull
            public String getIPSymbol() {
                return BTU_FT_H;
            }
        }
    }

    /**
     * Supports the units {@link de.syvalio.unit.helper.units.Power} for the numerator and {@link de.syvalio.unit.helper.units.Length} for the denominator:
     * SI: W/m^2
     * IP: Btu/ft^2h
     *
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Solar {
        /**
         * Private constructor, so Solar cannot be created from outside Radiation. It only groups
         * Diffuse, Direct and Sum.
         */
        private Solar() {
            //util class constructor
        }

        /**
         * Supports the units {@link de.syvalio.unit.helper.units.Power} for the numerator and {@link de.syvalio.unit.helper.units.Length} for the denominator:
         * SI: W/m^2
         * IP: Btu/ft^2h
         *
         */
        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Diffuse extends GuiUnitValue<Diffuse> {

            private static final long serialVersionUID = -6210784561011622995L;

            /**
             *
             * @param value The value as a string
             */
            public Diffuse(@NotNull String value) {
                this(value, SystemUnits.SI);
            }

            /**
             *
             * @param value The value as a string
             * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
             */
            public Diffuse(@NotNull String value, final SystemUnits unit) {
                super(value, Radiation.NUM, Radiation.DENOM, unit, "radiationSolarDiffuse");
            }

            @Override
            @NotNull
            public String getIPSymbol() {
                return BTU_FT_H;
            }
        }

        /**
         * Supports the units {@link de.syvalio.unit.helper.units.Power} for the numerator and {@link de.syvalio.unit.helper.units.Length} for the denominator:
         * SI: W/m^2
         * IP: Btu/ft^2h
         *
         */
        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Direct extends GuiUnitValue<Direct> {

            private static final long serialVersionUID = -1222314439262765346L;

            /**
             *
             * @param value The value as a string
             */
            public Direct(@NotNull String value) {
                this(value, SystemUnits.SI);
            }

            /**
             *
             * @param value The value as a string
             * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
             */
            public Direct(@NotNull String value, final SystemUnits unit) {
                super(value, Radiation.NUM, Radiation.DENOM, unit, "radiationSolarDirect");
            }

            @Override
            @NotNull
            public String getIPSymbol() {
                return BTU_FT_H;
            }
        }

        /**
         * Supports the units {@link de.syvalio.unit.helper.units.Power} and {@link de.syvalio.unit.helper.units.Time} for the numerator and
         * {@link de.syvalio.unit.helper.units.Length} and {@link de.syvalio.unit.helper.units.Time} for the denominator:
         * SI: kWh/m^2a
         * IP: 10^3 Btu/ft^2a
         *
         */
        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Sum extends GuiUnitValue<Sum> {

            /**
             * These hide Radiation.NUM and Radiation.DENOM inside Sum, so the unqualified names in
             * its constructor refer to this pair.
             */
            private static final Collection<Unit> NUM = new ArrayList<>();
            private static final Collection<Unit> DENOM = new ArrayList<>();

            static {
                // Kilowatt, multiplied by the hour on the next line, gives kWh in the numerator.
                NUM.add(new Unit.Builder<>(Power.WATT).prefix(Prefix.KILO).build());
                NUM.add(new Unit.Builder<>(Time.HOUR).build());
                DENOM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.SQUARE).unitIP(Length.FEET).build());
                // Dividing by year makes the full SI unit kWh/m²a.
                DENOM.add(new Unit.Builder<>(Time.YEAR).build());
            }

            private static final long serialVersionUID = 8907455614201725048L;

            /**
             *
             * @param value The value as a string
             */
            public Sum(@NotNull String value) {
                this(value, SystemUnits.SI);
            }

            /**
             *
             * @param value The value as a string
             * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
             */
            public Sum(@NotNull String value, final SystemUnits unit) {
                // Resolves to Sum's own lists, not the outer W/m² ones.
                super(value, NUM, DENOM, unit, "radiationSolarSum");
            }

            @Override
            @NotNull
            public String getIPSymbol() {
                // Example: "Btu/ft²h" has 8 characters. Keeping the first 7 gives "Btu/ft²", and
                // appending "a" yields "10³ Btu/ft²a", which matches the year in the denominator.
                return "10³ " + BTU_FT_H.substring(0, BTU_FT_H.length() - 1) + "a";
            }
        }
    }

    /**
     * Supports the units {@link de.syvalio.unit.helper.units.Power} for the numerator and {@link de.syvalio.unit.helper.units.Length} for the denominator:
     * SI: W/m^2
     * IP: Btu/ft^2h
     *
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Measured {
        /**
         * Private constructor. Measured only groups Longwave and Shortwave.
         */
        private Measured() {
            //util class constructor
        }

        /**
         * Supports the units {@link de.syvalio.unit.helper.units.Power} for the numerator and {@link de.syvalio.unit.helper.units.Length} for the denominator:
         * SI: W/m^2
         * IP: Btu/ft^2h
         *
         */
        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Longwave extends GuiUnitValue<Longwave> {

            private static final long serialVersionUID = 4731251359269936282L;

            /**
             *
             * @param value The value as a string
             */
            public Longwave(@NotNull String value) {
                this(value, SystemUnits.SI);
            }

            /**
             *
             * @param value The value as a string
             * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
             */
            public Longwave(@NotNull String value, final SystemUnits unit) {
                super(value, Radiation.NUM, Radiation.DENOM, unit, "radiationMeasuredLongwave");
            }

            @Override
            @NotNull
            public String getIPSymbol() {
                return BTU_FT_H;
            }

        }

        /**
         * Supports the units {@link de.syvalio.unit.helper.units.Power} for the numerator and {@link de.syvalio.unit.helper.units.Length} for the denominator:
         * SI: W/m^2
         * IP: Btu/ft^2h
         *
         */
        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Shortwave extends GuiUnitValue<Shortwave> {

            private static final long serialVersionUID = 6957319193514814333L;

            /**
             *
             * @param value The value as a string
             */
            public Shortwave(@NotNull String value) {
                this(value, SystemUnits.SI);
            }

            /**
             *
             * @param value The value as a string
             * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
             */
            public Shortwave(@NotNull String value, final SystemUnits unit) {
                super(value, Radiation.NUM, Radiation.DENOM, unit, "radiationMeasuredShortwave");
            }

            @Override
            @NotNull
            public String getIPSymbol() {
                return BTU_FT_H;
            }
        }
    }

    /**
     * Supports the units {@link de.syvalio.unit.helper.units.Power} for the numerator and {@link de.syvalio.unit.helper.units.Length} for the denominator:
     * SI: W/m^2
     * IP: Btu/ft^2h
     *
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Global extends GuiUnitValue<Global> {

        private static final long serialVersionUID = 4313812324253435476L;

        /**
         *
         * @param value The value as a string
         */
        public Global(@NotNull String value) {
            this(value, SystemUnits.SI);
        }

        /**
         *
         * @param value The value as a string
         * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
         */
        public Global(@NotNull String value, final SystemUnits unit) {
            // Uses the same W/m² lists as the other radiation types; only the key differs.
            super(value, Radiation.NUM, Radiation.DENOM, unit, "radiationGlobal");
        }

        @Override
        @NotNull
        public String getIPSymbol() {
            return BTU_FT_H;
        }
    }
}
