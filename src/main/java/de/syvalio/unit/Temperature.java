package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Supports the units {@link de.syvalio.unit.helper.units.Temperature}:
 * SI/IP: °C
 *
 */
@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public final class Temperature extends GuiUnitValue<Temperature> {

    private static final long serialVersionUID = 1L;
    /**
     * Celsius is set as both the base and the SI unit, and no IP unit is named. This class and
     * Dewpoint share this one Unit.
     */
    private static final Unit UNIT = new Unit.Builder<>(de.syvalio.unit.helper.units.Temperature.CELSIUS)
            .unitSI(de.syvalio.unit.helper.units.Temperature.CELSIUS).build();

    /**
     *
     * @param value The value as a string
     */
    public Temperature(@NotNull String value) {
        this(value, SystemUnits.SI);
    }

    /**
     *
     * @param value The value as a string
     * @param u {@link SystemUnits#SI} or {@link SystemUnits#IP}
     */
    public Temperature(@NotNull String value, final SystemUnits u) {
        // Every public constructor passes through a private one that adds UNIT, so callers never
        // supply a Unit.
        this(value, "temperature", u);
    }

    private Temperature(@NotNull String value, @NotNull final String translation, final SystemUnits u) {
        this(value, UNIT, translation, u);
    }

    /**
     * Four-argument super with a single key and no short key.
     */
    private Temperature(@NotNull String value, final Unit unit, @NotNull final String translation, final SystemUnits u) {
            super(value, unit, u, translation);

    }

    /**
     *
     * @param value The value as a string
     * @param translation The translation key
     * @param translationShort The short translation key
     */
    public Temperature(@NotNull String value, @NotNull final String translation, @NotNull final String translationShort) {
        // Lets callers reuse the Celsius unit under their own keys. Without a unit system the
        // value is taken as SI.
        this(value, translation, translationShort, SystemUnits.SI);
    }

    /**
     *
     * @param value The value as a string
     * @param translation The translation key
     * @param translationShort The short translation key
     * @param u {@link SystemUnits#SI} or {@link SystemUnits#IP}
     */
    public Temperature(@NotNull String value, @NotNull final String translation, @NotNull final String translationShort,
                       final SystemUnits u) {
        this(value, UNIT, translation, translationShort, u);
    }

    /**
     * Five-argument super with both a long and a short key.
     */
    private Temperature(@NotNull String value, final Unit unit, @NotNull final String translation,
                        @NotNull final String translationShort, final SystemUnits u) {
        super(value, unit, u, translation, translationShort);

    }

    /**
     * Supports the units {@link de.syvalio.unit.helper.units.Temperature}:
     * SI/IP: K
     *
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Interval extends GuiUnitValue<Interval> {

        private static final long serialVersionUID = 363204011986347035L;

        /**
         * Uses the Combined Celsius unit rather than the plain one that the outer class uses.
         */
        private static final Unit UNIT_INTERVAL = new Unit.Builder<>(de.syvalio.unit.helper.units.Temperature.Combined.CELSIUS)
            .unitSI(de.syvalio.unit.helper.units.Temperature.Combined.CELSIUS).build();

        /**
         *
         * @param value The value as a string
         */
        public Interval(@NotNull String value) {
            this(value, SystemUnits.SI);
        }

        /**
         *
         * @param value The value as a string
         * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
         */
        public Interval(@NotNull String value, final SystemUnits unit) {
            super(value, UNIT_INTERVAL, unit, "temperatureInterval");
        }

        /**
         * The SI label reads kelvin. A difference of 1 °C equals 1 K, so the number needs no
         * shift.
         */
        @Override
        @NotNull
        public String getSISymbol() {
            return de.syvalio.unit.helper.units.Temperature.Combined.KELVIN.getSymbol();
        }
    }

    /**
     * Supports the units {@link de.syvalio.unit.helper.units.Temperature}:
     * SI/IP: °C
     *
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Dewpoint extends GuiUnitValue<Dewpoint> {

        private static final long serialVersionUID = 2973597162305131991L;

        /**
         *
         * @param value The value as a string
         */
        public Dewpoint(@NotNull String value) {
            this(value, SystemUnits.SI);
        }

        /**
         *
         * @param value The value as a string
         * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
         */
        public Dewpoint(@NotNull String value, final SystemUnits unit) {
            // Reuses the outer UNIT and passes the same key as both the long and the short name.
            super(value, UNIT, unit, "dewpoint", "dewpoint");
        }

    }


}
