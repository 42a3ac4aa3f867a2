package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitDescription;
import de.syvalio.gui.translation.FormattedTranslationKey;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;
import de.syvalio.unit.helper.units.Default;
import de.syvalio.unit.helper.units.Time;

/**
 * This class holds some generic unit descriptions, that may need to be used in the gui.
 */
public class UnitDescriptions {

    /**
     * Describes the type (long and short string) to display
     */
    private enum DescriptionType {
        /**
         * FULL has no case of its own in the switch below; it is handled by the default branch.
         */
        FULL, NAME, SYMBOL, UNIT
    }

    /**
     * Returns the long name version together with the symbol e.g. Temperature [°C]
     *
     * @param unitDescription The unit description
     * @return Long name version together with the symbol
     */
    public static String full(UnitDescription unitDescription) {
        // The overloads without a unit system read it from Translator.unit() on every call, so the
        // text follows the system set at that moment.
        return full(unitDescription, Translator.unit());
    }

    /**
     * Returns the long name version together with the symbol e.g. Temperature [°C]
     *
     * @param unitDescription The unit description
     * @param unit            The unit system
     * @return Long name version together with the symbol
     */
    public static String full(UnitDescription unitDescription, SystemUnits unit) {
        return describe(unitDescription, DescriptionType.FULL, unit);
    }

    /**
     * Returns only the name in long version e.g. Temperature
     *
     * @param unitDescription The unit description
     * @return Name in long version
     */
    public static String name(UnitDescription unitDescription) {
        return name(unitDescription, Translator.unit());
    }

    /**
     * Returns only the name in long version e.g. Temperature
     *
     * @param unitDescription The unit description
     * @param unit            The unit system
     * @return Name in long version
     */
    public static String name(UnitDescription unitDescription, SystemUnits unit) {
        return describe(unitDescription, DescriptionType.NAME, unit);
    }

    /**
     * Returns only the symbol e.g. °C
     *
     * @param unitDescription The unit description
     * @return Symbol
     */
    public static String symbol(UnitDescription unitDescription) {
        return symbol(unitDescription, Translator.unit());
    }

    /**
     * Returns only the symbol e.g. °C
     *
     * @param unitDescription The unit description
     * @param unit            The unit system
     * @return Symbol
     */
    public static String symbol(UnitDescription unitDescription, SystemUnits unit) {
        return describe(unitDescription, DescriptionType.SYMBOL, unit);
    }

    /**
     * Returns only the symbol in brackets e.g. [W/(mK)]
     *
     * @param unitDescription The unit description
     * @return Symbol in brackets
     */
    public static String unit(UnitDescription unitDescription) {
        return unit(unitDescription, Translator.unit());
    }

    /**
     * Returns only the symbol in brackets e.g. [W/(mK)]
     *
     * @param unitDescription The unit description
     * @param unit            The unit system
     * @return Symbol in brackets
     */
    public static String unit(UnitDescription unitDescription, SystemUnits unit) {
        return describe(unitDescription, DescriptionType.UNIT, unit);
    }

    /**
     * To concentrate all methods into one static method
     */
    private static String describe(UnitDescription unitDescription, DescriptionType type, SystemUnits unit) {
        // Any type without its own case, including FULL and any constant added later, gets the
        // long name followed by the bracketed symbol.
        switch (type) {
            case NAME:
                return unitDescription.getLongName(unit);
            case SYMBOL:
                return unitDescription.getSymbol(unit);
            case UNIT:
                // Same symbol as SYMBOL, only wrapped in brackets, e.g. °C becomes [°C].
                return "[" + unitDescription.getSymbol(unit) + "]";
            default:
                return unitDescription.getLongName(unit) + " [" + unitDescription.getSymbol(unit) + "]";
        }
    }

    /**
     * Static finals are set at class initialisation, so these constants exist before any method
     * above is called on them.
     */
    public static final UnitDescription TEMPERATURE = new Temperature("0");
    public static final UnitDescription RELATIVE_HUMIDITY = new Humidity.Relative("0");
    public static final UnitDescription RELATIVE_HUMIDITY_PERCENT = new Humidity.Relative.Percent("0");
    public static final UnitDescription HOUR = new TimeUnit(Time.HOUR);
    public static final UnitDescription WATER_CONTENT = new Water.Content("0");
    public static final UnitDescription NONE = new DefaultUnitDescription("", Default.NONE.getSymbol());
    public static final UnitDescription MILLI_METER = new DefaultUnitDescription(null, "mm");
    /**
     * The symbol is built from the format "%s/%s": "mm", a slash, then the text for the key
     * unit.year.
     */
    public static final UnitDescription MILLI_METER_PER_YEAR = new DefaultUnitDescription(null,
            new FormattedTranslationKey("%s/%s", "mm", new TranslationKey("unit.year")));
}
