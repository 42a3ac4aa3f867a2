package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Length;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Supports the units {@link de.syvalio.unit.helper.units.Length}:
 * SI: m
 * IP: inch
 *
 */
@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class SdValue extends GuiUnitValue<SdValue> {

    private static final long serialVersionUID = 3400481540501771512L;

    /**
     *
     * @param value The value as a string
     */
    public SdValue(@NotNull String value) {
        this(value, SystemUnits.SI);
    }

    /**
     *
     * @param value The value as a string
     * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
     */
    public SdValue(@NotNull String value, final SystemUnits unit) {
        // Builds a new Unit for each instance, with metres in SI and inches in IP, under the key
        // "sdValue".
        super(value, new Unit.Builder<>(Length.METER).unitIP(Length.INCH).build(), unit, "sdValue");
    }
}
