package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Prefix;
import de.syvalio.unit.helper.units.Time;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Supports the units {@link de.syvalio.unit.helper.units.Length}:
 * SI: mm
 * IP: inch
 *
 */
@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public final class Rain extends GuiUnitValue<Rain> {

    /**
     * Millimetre unit shared by Rain, Normal and Measured, and used as the numerator of Rate. No
     * IP unit is named here: the builder takes inches, the IP counterpart of metres, which Sum
     * names outright.
     */
    private static final Unit UNIT = new Unit.Builder<>(Length.METER).prefix(Prefix.MILLI).build();

    /**
     * Changing any serialVersionUID in this file breaks reading of instances serialized before the
     * change.
     */
    private static final long serialVersionUID = -6282986509806234058L;

    /**
     *
     * @param value The value as a string
     */
    public Rain(@NotNull String value) {
        this(value, SystemUnits.SI);
    }

    /**
     *
     * @param value The value as a string
     * @param u {@link SystemUnits#SI} or {@link SystemUnits#IP}
     */
    public Rain(@NotNull String value, final SystemUnits u) {
        // Passes the same key as both the long and the short name.
        super(value, UNIT, u, "rain", "rain");
    }

    /**
     * The SI label reads litres per square metre instead of millimetres. 1 mm of water over 1 m²
     * is 0.001 m³, which is 1 litre, so the number stays the same.
     */
    @Override
    @NotNull
    public String getSISymbol() {
        return "Ltr/m²";
    }


    /**
     * Supports the units {@link de.syvalio.unit.helper.units.Length}:
     * SI: mm
     * IP: inch
     *
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Normal extends GuiUnitValue<Normal> {

        private static final long serialVersionUID = -6291375654860612116L;

        /**
         *
         * @param value The value as a string
         */
        public Normal(@NotNull String value) {
            this(value, SystemUnits.SI);
        }

        /**
         *
         * @param value The value as a string
         * @param u {@link SystemUnits#SI} or {@link SystemUnits#IP}
         */
        public Normal(@NotNull String value, final SystemUnits u) {
            super(value, UNIT, u, "rain.normal", "rain.normal");
        }

        @Override
        @NotNull
        public String getSISymbol() {
            return "Ltr/m²";
        }

    }

    /**
     * Supports the units {@link de.syvalio.unit.helper.units.Length}:
     * SI: mm
     * IP: inch
     *
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Measured extends GuiUnitValue<Measured> {

        private static final long serialVersionUID = -5887199749090742978L;

        /**
         *
         * @param value The value as a string
         */
        public Measured(@NotNull String value) {
            this(value, SystemUnits.SI);
        }

        /**
         *
         * @param value The value as a string
         * @param u {@link SystemUnits#SI} or {@link SystemUnits#IP}
         */
        public Measured(@NotNull String value, final SystemUnits u) {
            super(value, UNIT, u, "rain.measured", "rain.measured");
        }

        @Override
        @NotNull
        public String getSISymbol() {
            return "Ltr/m²";
        }

    }
    /**
     * Supports the units {@link de.syvalio.unit.helper.units.Length} for the numerator and {@link de.syvalio.unit.helper.units.Time} for the denominator:
     * SI: Ltr/m²h
     * IP: inch/h
     *
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Rate extends GuiUnitValue<Rate> {
        private static final Collection<Unit> NUM = new ArrayList<>();
        private static final Collection<Unit> DENOM = new ArrayList<>();

        static {
            // The same Unit object as the static field, so Rate in SI is millimetres per hour,
            // labelled Ltr/m²h.
            NUM.add(UNIT);
            DENOM.add(new Unit.Builder<>(Time.HOUR).build());
        }

        private static final long serialVersionUID = 4606101530426894833L;

        /**
         *
         * @param value The value as a string
         */
        public Rate(@NotNull String value) {
            this(value, SystemUnits.SI);
        }

        /**
         *
         * @param value The value as a string
         * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
         */
        public Rate(@NotNull String value, final SystemUnits unit) {
            super(value, NUM, DENOM, unit, "rain");
        }

        @Override
        @NotNull
        public String getSISymbol() {
            return "Ltr/m²h";
        }

    }

    /**
     * Supports the units {@link de.syvalio.unit.helper.units.Time} for the numerator and {@link de.syvalio.unit.helper.units.Length} for the denominator:
     * SI: s/m
     * IP: s/ft
     *
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Factor extends GuiUnitValue<Factor> {
        private static final Collection<Unit> NUM = new ArrayList<>();
        private static final Collection<Unit> DENOM = new ArrayList<>();

        static {
            NUM.add(new Unit.Builder<>(Time.SECOND).build());
            // Metres in SI and feet in IP. Factor overrides no symbol, so the base one is shown.
            DENOM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).build());
        }

        private static final long serialVersionUID = 7520680669433497190L;

        /**
         *
         * @param value The value as a string
         */
        public Factor(@NotNull String value) {
            this(value, SystemUnits.SI);
        }

        /**
         *
         * @param value The value as a string
         * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
         */
        public Factor(@NotNull String value, final SystemUnits unit) {
            super(value, NUM, DENOM, unit, "rainFactor");
        }

    }
    /**
     * Supports the units {@link Length} and {@link de.syvalio.unit.helper.units.Time}:
     * SI: l/m²a
     * IP: inch/a
     *
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Sum extends GuiUnitValue<Sum> {
        private static final Collection<Unit> NUM = new ArrayList<>();
        private static final Collection<Unit> DENOM = new ArrayList<>();

        static {
            // Sum builds its own millimetre with inches as the IP unit instead of reusing the
            // shared field.
            NUM.add(new Unit.Builder<>(Length.METER).prefix(Prefix.MILLI).unitIP(Length.INCH).build());
            DENOM.add(new Unit.Builder<>(Time.YEAR).build());
        }

        private static final long serialVersionUID = 2429956521278453571L;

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
            super(value, NUM, DENOM, unit, "normalRainSum");
        }

    }

}
