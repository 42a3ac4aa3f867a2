/*
 * Holds a numeric value for AValue subclasses in a volatile field. Writes take the exclusive lock
 * of SET_GET_LOCK. Reads try an optimistic read first and fall back to a read lock. Formatting
 * uses a format the caller supplies, or the thread-local df when none is given.
 */
package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;

import java.text.NumberFormat;
import java.util.concurrent.locks.StampedLock;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

import org.jetbrains.annotations.NotNull;

@ThreadSafe
abstract class ANumberValue extends AValue {

    private static final long serialVersionUID = -3796658645946293454L;

    private volatile Number value;

    ANumberValue(SystemUnits unit) {
        super(unit);
        // Without a given number the value starts as NaN, so getValue never returns null before a
        // setValue call.
        this.value = Double.NaN;
    }

    ANumberValue(SystemUnits unit, @NotNull Number value, @NotNull Converter converter,
                 @NotNull StampedLock lock) {
        // The converter and lock come from the caller, so several values can share one
        // StampedLock.
        super(unit, converter, lock);
        this.value = value;
    }

    /**
     * The conversion to string runs outside of the lock; only reading the value is guarded.
     */
    String getStringValue(NumberFormat format) {
        try {
            if (format != null) {
                return format.format(getValue());
            } else {
                return df.get().format(getValue());
            }
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
            return String.valueOf(Double.NaN);
        }
    }

    @GuardedBy("SET_GET_LOCK")
    void setValue(Number value) {
        long stamp = SET_GET_LOCK.writeLock();
        try {
            this.value = value;
        } finally {
            SET_GET_LOCK.unlockWrite(stamp);
        }
    }

    @GuardedBy("SET_GET_LOCK")
    Number getValue() {
        // tryOptimisticRead returns zero while a writer holds the lock, and validate then fails,
        // which sends the read to the locked path.
        long stamp = SET_GET_LOCK.tryOptimisticRead();
        Number val = this.value;
        if (!SET_GET_LOCK.validate(stamp)) {
            // A write happened during the optimistic read, so read again under the read lock
            stamp = SET_GET_LOCK.readLock();
            try {
                val = this.value;
            } finally {
                SET_GET_LOCK.unlockRead(stamp);
            }
        }
        return val;
    }

    @Override
    String asString() {
        // Reads the volatile field directly without the lock and returns the unformatted Number
        // text.
        return value.toString();
    }
}
