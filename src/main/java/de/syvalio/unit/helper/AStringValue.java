/*
 * Holds a number as its text. Before storing non-empty text, it checks that the thread-local df
 * can parse it, and it parses again on each getNumber call. Writes take the exclusive lock of
 * SET_GET_LOCK, and reads use an optimistic read with a read-lock fallback.
 */
package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;

import java.text.ParseException;
import java.util.concurrent.locks.StampedLock;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

import org.jetbrains.annotations.NotNull;

@ThreadSafe
abstract class AStringValue extends AValue {

    private volatile String value;

    AStringValue(SystemUnits unit) {
        super(unit);
        this.value = "NaN";
    }

    AStringValue(SystemUnits unit, @NotNull String value, @NotNull Converter converter, @NotNull StampedLock lock) {
        super(unit, converter, lock);
        // The constructor stores the text before the parse check and keeps it even if the check
        // fails. The failure is only printed, so unparseable text can stay in the field.
        this.value = value;
        // Test the parsing
        if (!value.isEmpty()) {
            try {
                df.get().parse(value);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    Number getNumber() {
        final String val = getValue();
        // Empty text and text df cannot parse both give Double.NaN, so callers get a number rather
        // than an exception.
        if (val.isEmpty()) return Double.NaN;
        try {
            return df.get().parse(val);
        } catch (ParseException e) {
            e.printStackTrace();
            return Double.NaN;
        }
    }

    @GuardedBy("SET_GET_LOCK")
    void setValue(@NotNull String value) {
        // test parsing if not empty
        boolean validNumber = false;
        // Parsing runs before the write lock is taken, so only the assignment holds the lock.
        if (!value.isEmpty()) {
            try {
                df.get().parse(value);
                validNumber = true;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // if empty or a valid number was found - set the value
        if (value.isEmpty() || validNumber) {
            long stamp = SET_GET_LOCK.writeLock();
            try {
                this.value = value;
            } finally {
                SET_GET_LOCK.unlockWrite(stamp);
            }
        }
    }

    @GuardedBy("SET_GET_LOCK")
    String getValue() {
        long stamp = SET_GET_LOCK.tryOptimisticRead();
        String val = this.value;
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
        // Returns the raw text without taking the lock.
        return value;
    }
}
