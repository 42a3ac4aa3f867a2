/*
 * Base for number and string unit values. It keeps the unit system, a Converter applied when
 * values are read in SI or IP form, and a StampedLock that subclasses use around their getters and
 * setters. Ordering and hashing always use the SI number, while equality uses IP numbers only when
 * both sides share a non-SI unit. Formatting goes through a per-thread DecimalScientificFormat
 * unless a format is passed in.
 */
package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;
import de.syvalio.gui.translation.format.DecimalScientificFormat;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Objects;
import java.util.concurrent.locks.StampedLock;

import net.jcip.annotations.ThreadSafe;

import org.jetbrains.annotations.NotNull;

/**
 * An abstract class to implement the inherent methods and attributes of GuiUnitValues and GuiStringValues.
 */
@ThreadSafe
abstract class AValue implements Serializable, Comparable<AValue>, Cloneable {

    private static final long serialVersionUID = 1316198963947165276L;

    final SystemUnits unit;
    Converter converter;

    StampedLock SET_GET_LOCK;

    /**
     * Gives each thread its own formatter, because NumberFormat instances are not synchronized and
     * this field is shared by every value.
     */
    static final ThreadLocal<DecimalScientificFormat> df = new ThreadLocal<DecimalScientificFormat>() {
        @Override
        protected DecimalScientificFormat initialValue() {
            return new DecimalScientificFormat();
        }
    };

    AValue(SystemUnits unit) {
        this.unit = unit;
        // The identity lambda returns the value unchanged for both SI and IP.
        this.converter = (v, i) -> v;
        this.SET_GET_LOCK = new StampedLock();
    }

    AValue(SystemUnits unit, Converter converter, StampedLock lock) {
        this.unit = unit;
        this.converter = converter;
        // Taking the lock from the caller lets several values guard their reads and writes with
        // one shared lock.
        this.SET_GET_LOCK = lock;
    }

    abstract String getIPValue(NumberFormat format);

    abstract Number getIPNumber();

    abstract String getSIValue(NumberFormat format);

    abstract Number getSINumber();

    String getConvertedValue(NumberFormat format, double value, boolean ip) {
        // convert value
        double val = converter.convert(value, ip);
        if (format != null) {
            return format.format(val);
        } else {
            return df.get().format(val);
        }
    }

    Number getConvertedNumber(double value, boolean ip) {
        return converter.convert(value, ip);
    }

    @Override
    public int compareTo(@NotNull AValue v) {
        // Double.compare places NaN above every other value and -0.0 below 0.0.
        return Double.compare(getSINumber().doubleValue(), v.getSINumber().doubleValue());
    }

    @Override
    protected AValue clone() {
        AValue clone = null;
        try {
            clone = (AValue) super.clone();
            // super.clone copies fields shallowly, so the converter is shared. The clone gets its
            // own lock so it neither blocks nor invalidates reads on the original. If cloning
            // fails, null is returned.
            clone.SET_GET_LOCK = new StampedLock();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AValue)) return false;
        AValue that = (AValue) o;
        // Example: two values with the same non-SI unit compare by getIPNumber, while an SI value
        // and an IP value compare by getSINumber. Boxed Double equality counts NaN as equal to NaN
        // and 0.0 as unequal to -0.0.
        if (unit == that.unit && unit != SystemUnits.SI) {
            return Objects.equals(this.getIPNumber().doubleValue(), that.getIPNumber().doubleValue());
        } else {
            return Objects.equals(this.getSINumber().doubleValue(), that.getSINumber().doubleValue());
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(getSINumber().doubleValue());
    }

    abstract String asString();

    @Override
    public final String toString() {
        // Being final, toString always prints through each subclass's asString.
        return asString();
    }
}
