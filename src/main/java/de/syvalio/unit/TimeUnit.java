package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Time;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Supports the units {@link de.syvalio.unit.helper.units.Time}:
 * SI/IP: h
 *
 */
@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class TimeUnit extends GuiUnitValue<TimeUnit> {

    private static final long serialVersionUID = 8758628394744333310L;

    /**
     *
     * @param value The value as a string
     */
    public TimeUnit(@NotNull String value) {
        this(value, SystemUnits.SI);
    }

    /**
     *
     * @param time {@link Time} Time-unit of this {@link TimeUnit}. Default is {@link Time#HOUR}.
     */
    public TimeUnit(final Time time) {
        // Starts at "0" in the given time unit, with SI as the unit system.
        this("0", time, SystemUnits.SI);
    }

    /**
     *
     * @param value The value as a string
     * @param time {@link Time} Time-unit of this {@link TimeUnit}. Default is {@link Time#HOUR}.
     */
    public TimeUnit(@NotNull String value, final Time time) {
        this(value, time, SystemUnits.SI);
    }

    /**
     *
     * @param value The value as a string
     * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
     */
    public TimeUnit(@NotNull String value, final SystemUnits unit) {
        // Without a time unit, hours are used.
        this(value, Time.HOUR, unit);
    }

    /**
     *
     * @param value The value as a string
     * @param time {@link Time} Time-unit of this {@link TimeUnit}. Default is {@link Time#HOUR}.
     * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
     */
    public TimeUnit(@NotNull String value, final Time time, final SystemUnits unit) {
        // Builds a new Unit from the given time for each instance, with no separate IP unit. The
        // same key serves as both the long and the short name.
        super(value, new Unit.Builder(time).build(), unit, "time", "time");
    }

}
