package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;
import de.syvalio.api.unit.interfaces.UnitListener;
import de.syvalio.api.unit.interfaces.UnitValue;
import de.syvalio.unit.helper.units.Energy;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Mass;
import de.syvalio.unit.helper.units.Prefix;
import de.syvalio.unit.helper.units.Pressure;
import de.syvalio.unit.helper.units.Temperature;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.StampedLock;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provides a generic unit value implementation.
 * <p>The unit is composed of numerator and denominator units; the value can be read and set in SI or IP units
 * and is converted between both systems.</p>
 * <p>If you want to implement your own unit value, have a closer look at {@link GuiUnitValue}.</p>
 */
public class CombinedUnitValue<E extends CombinedUnitValue> implements UnitValue, Converter, Cloneable, Comparable<E>
{
	private static final long serialVersionUID = -4413038247319532181L;

	/**
	 * Units in the numerator of this value's unit.
	 * <p>Assigned only in the constructor; might be empty but never <code>null</code>.</p>
	 */
	private final Collection<Unit> numerator;
	/**
	 * Units in the denominator of this value's unit.
	 * <p>Assigned only in the constructor; might be empty but never <code>null</code>.</p>
	 */
	private final Collection<Unit> denominator;

	/**
	 * Lock guarding the replacement of {@link #value}; it is shared with the value objects.
	 */
	private StampedLock lock = new StampedLock();

	/**
	 * <p>The value of this object together with the unit system it is given in.</p>
	 * <p>This field can be modified by {@link #setValue(String, SystemUnits)} and the other setters.</p>
	 * <p><code>value</code> is never <code>null</code>.</p>
	 */
	private AValue value;

	/**
	 * Strongly referenced listeners of this instance.
	 */
	private transient List<UnitListener> listeners = new CopyOnWriteArrayList<>();
	/**
	 * Weakly referenced listeners of this instance; cleared references are removed when listeners are notified.
	 */
	private transient List<WeakReference<UnitListener>> weakListeners = new CopyOnWriteArrayList<>();

	/**
	 * Creates a new <code>CombinedUnitValue</code> with a single numerator unit.
	 * @param value The initial value of this <code>CombinedUnitValue</code>.
	 * @param numerator The only unit of the numerator.
	 * @param unit The unit system in which <code>value</code> is given.
	 */
	public CombinedUnitValue(@NotNull String value, Unit numerator, SystemUnits unit)
	{
		// The denominator is passed as null, which the main constructor turns into an empty list.
		this(value, Collections.singletonList(numerator), null, unit);
	}

	/**
	 * Creates a new <code>CombinedUnitValue</code> with the specified parameter values.
	 * @param value The initial value of this <code>CombinedUnitValue</code>.
	 * @param numerator The units of the numerator; <code>null</code> is treated as empty.
	 * @param denominator The units of the denominator; <code>null</code> is treated as empty.
	 * @param unit The unit system in which <code>value</code> is given.
	 */
	public CombinedUnitValue(@NotNull String value, @Nullable Collection<Unit> numerator, @Nullable Collection<Unit> denominator, SystemUnits unit)
	{
		// Any unit other than SI, null included, starts the value as an IP string.
		if (unit == SystemUnits.SI)
		{
			// This instance becomes the value's converter before numerator and denominator are
			// assigned below, so no conversion may run until the constructor finishes.
			this.value = new SIStringValue(value, this, lock);
		}
		else
		{
			this.value = new IPStringValue(value, this, lock);
		}
		// Copies are kept, so later changes to the caller's collections do not alter this unit.
		this.numerator = copyOrEmpty(numerator);
		this.denominator = copyOrEmpty(denominator);
	}

	AValue aValue()
	{
		return value;
	}

	/**
	 * The override lives on the current value object only; a setter that creates a new value
	 * object passes this instance as converter again, which drops the override.
	 */
	public void setConverterOverride(Converter converter)
	{
		value.converter = converter;
	}

	/**
	 * Returns the symbol of this value's unit in the given unit system.
	 * <p>Built from the numerator and denominator units as <code>N1N2.../D1D2...</code>; "1" is used for an empty numerator.</p>
	 * @param unit The unit system of the symbol.
	 * @return The symbol, never <code>null</code>.
	 */
	@Override
	@NotNull
	public String getSymbol(SystemUnits unit)
	{
		if (unit == SystemUnits.SI)
		{
			return getSISymbol();
		}
		return getIPSymbol();
	}

	@NotNull
	protected String getSISymbol()
	{
		return composeSymbol(true);
	}

	@NotNull
	protected String getIPSymbol()
	{
		return composeSymbol(false);
	}

	@NotNull
	private String composeSymbol(boolean isSI)
	{
		final StringBuilder sbNum = new StringBuilder(16);
		final StringBuilder sbDenom = new StringBuilder(16);
		// An empty numerator gives a symbol such as "1/x".
		if (numerator.isEmpty())
		{
			sbNum.append('1');
		}
		else
		{
			for (final Unit unit : numerator)
			{
				appendSymbol(isSI, unit, sbNum, sbDenom);
			}
		}
		// The builders are swapped for denominator units, so the part after '/' of a compound
		// symbol lands back in the numerator.
		for (final Unit unit : denominator)
		{
			appendSymbol(isSI, unit, sbDenom, sbNum);
		}
		// The slash is written only when some unit put text into the denominator.
		if (sbDenom.length() != 0)
		{
			sbNum.append('/').append(sbDenom);
		}
		return sbNum.toString();
	}

	/**
	 * Appends one unit's symbol to numerator; for a compound symbol "a/b" the "b" is put in front
	 * of denominator. The exponent symbol goes before the prefix when prependSymbol() is true,
	 * otherwise after the unit symbol.
	 */
	private void appendSymbol(boolean isSI, Unit unit, StringBuilder numerator, StringBuilder denominator)
	{
		final Exponent exponent = unit.getExponent();
		if (exponent.prependSymbol())
		{
			numerator.append(exponent.getSymbol());
		}
		String symbol;
		if (isSI)
		{
			symbol = unit.getSIUnit().getSymbol();
			numerator.append(unit.getPrefix().getSymbol());
		}
		else
		{
			final IUnitEnum u = unit.getIPUnit();
			symbol = u.getSymbol();
			// IP symbols of length, mass, pressure and energy drop the prefix; convert folds that
			// prefix into the numeric factor instead.
			if (!removePrefix(u))
			{
				numerator.append(unit.getPrefix().getSymbol());
			}
		}
		if (exponent.prependSymbol())
		{
			numerator.append(symbol);
		}
		else
		{
			// a compound symbol like "a/b" is split: the part after '/' goes to the other side
			final int pos = symbol.indexOf('/');
			if (pos == -1)
			{
				numerator.append(symbol);
			}
			else
			{
				numerator.append(symbol.substring(0, pos));
				// Inserted at the front so it comes before units already collected on that side.
				denominator.insert(0, symbol.substring(pos + 1));
			}
			// With a compound symbol the exponent follows only the part before '/'.
			numerator.append(exponent.getSymbol());
		}
	}

	/**
	 * Converts the given <code>value</code> between SI and IP units.
	 * <p>Temperatures are converted directly; otherwise the value is scaled by the factors of all numerator and denominator units.</p>
	 * @param value The value to convert.
	 * @param reciprocal Selects the inverse conversion direction.
	 * @return The converted value.
	 */
	@Override
	public double convert(double value, boolean reciprocal)
	{
		// num and denom collect scale factors starting from 1; the value itself is applied once at
		// the end.
		double num = 1.0;
		double denom = 1.0;
		boolean shouldMultiply = true;
		for (Unit unit : numerator)
		{
			IUnitEnum<?> u = unit.getIPUnit();
			// A temperature is converted as the value itself rather than as a factor, so
			// shouldMultiply keeps the value from being multiplied in again at the end.
			if (u instanceof Temperature)
			{
				shouldMultiply = false;
				final double temperature = unit.convert(value, u, reciprocal);
				// A lone temperature unit is returned as converted; otherwise the converted
				// temperature becomes part of the factor.
				if (numerator.size() == 1 && denominator.isEmpty())
				{
					return temperature;
				}
				num *= temperature;
			}
			else
			{
				// The direction is not passed here; reciprocal is applied at the end by swapping
				// num and denom.
				num = unit.convert(num, u);
			}
			// The prefix is folded in to match the IP symbol, which omits it for these unit types.
			if (removePrefix(u))
			{
				num = unit.getPrefix().convert(num, Prefix.NONE);
			}
		}
		for (Unit unit : denominator)
		{
			IUnitEnum<?> u = unit.getIPUnit();
			denom = unit.convert(denom, u);
			if (removePrefix(u))
			{
				denom = unit.getPrefix().convert(denom, Prefix.NONE);
			}
		}
		// Example: value 10, num 2 and denom 4 give 5 forward and 20 with reciprocal.
		final double scaled = shouldMultiply ? value : 1.0;
		if (reciprocal)
		{
			return scaled * denom / num;
		}
		return scaled * num / denom;
	}

	@NotNull
	public Number getValue(SystemUnits unit)
	{
		// Read without blocking first; if a setter swapped the value object meanwhile, the stamp
		// fails and the read is repeated under the read lock.
		long stamp = lock.tryOptimisticRead();
		Number val;
		if (unit == SystemUnits.SI)
		{
			val = value.getSINumber();
		}
		else
		{
			val = value.getIPNumber();
		}
		if (!lock.validate(stamp))
		{
			stamp = lock.readLock();
			try
			{
				if (unit == SystemUnits.SI)
				{
					val = value.getSINumber();
				}
				else
				{
					val = value.getIPNumber();
				}
			}
			finally
			{
				lock.unlockRead(stamp);
			}
		}
		return val;
	}

	@NotNull
	public String getValue(SystemUnits unit, NumberFormat format)
	{
		// A number-backed value with a format is formatted from its number. String-backed values
		// return their stored text for their own unit system and use format only for the converted
		// side.
		if (format != null && !(value instanceof AStringValue))
		{
			return format.format(getValue(unit).doubleValue());
		}
		long stamp = lock.tryOptimisticRead();
		String val;
		if (unit == SystemUnits.SI)
		{
			val = value.getSIValue(format);
		}
		else
		{
			val = value.getIPValue(format);
		}
		if (!lock.validate(stamp))
		{
			stamp = lock.readLock();
			try
			{
				if (unit == SystemUnits.SI)
				{
					val = value.getSIValue(format);
				}
				else
				{
					val = value.getIPValue(format);
				}
			}
			finally
			{
				lock.unlockRead(stamp);
			}
		}
		return val;
	}

	/**
	 * The unit system the value was last set in.
	 */
	protected SystemUnits getUnit()
	{
		return aValue().unit;
	}

	private void setSIValue(@NotNull Number value)
	{
		final SystemUnits before = getUnit();
		this.value.getSINumber();
		// An existing SI number holder is updated in place; any other holder is replaced.
		if (this.value instanceof SINumberValue)
		{
			((SINumberValue) this.value).setValue(value);
		}
		else
		{
			// Swapping the field under the write lock invalidates stamps taken by optimistic
			// readers in getValue.
			final long stamp = lock.writeLock();
			this.value = new SINumberValue(value, this, lock);
			lock.unlockWrite(stamp);
		}
		// Listeners run after the swap, outside the lock.
		fireValueChanged(before);
	}

	private void setSIValue(@NotNull String value)
	{
		final SystemUnits before = getUnit();
		this.value.getSINumber();
		if (this.value instanceof SIStringValue)
		{
			((SIStringValue) this.value).setValue(value);
		}
		else
		{
			final long stamp = lock.writeLock();
			this.value = new SIStringValue(value, this, lock);
			lock.unlockWrite(stamp);
		}
		fireValueChanged(before);
	}

	private void setIPValue(@NotNull String value)
	{
		final SystemUnits before = getUnit();
		this.value.getIPNumber();
		if (this.value instanceof IPStringValue)
		{
			((IPStringValue) this.value).setValue(value);
		}
		else
		{
			final long stamp = lock.writeLock();
			this.value = new IPStringValue(value, this, lock);
			lock.unlockWrite(stamp);
		}
		fireValueChanged(before);
	}

	private void setIPValue(@NotNull Number value)
	{
		final SystemUnits before = getUnit();
		this.value.getIPNumber();
		if (this.value instanceof IPNumberValue)
		{
			((IPNumberValue) this.value).setValue(value);
		}
		else
		{
			final long stamp = lock.writeLock();
			this.value = new IPNumberValue(value, this, lock);
			lock.unlockWrite(stamp);
		}
		fireValueChanged(before);
	}

	/**
	 * <p>Sets the value and returns it as a string in the requested unit system.</p>
	 * <p>This is <code>setValue(value, setUnit)</code> followed by <code>getValue(getUnit, nf)</code>, synchronized on this instance.</p>
	 * @param value The value to set.
	 * @param setUnit The unit system of <code>value</code>.
	 * @param getUnit The unit system of the returned value.
	 * @param nf The <code>NumberFormat</code> used for the returned value; may be <code>null</code>.
	 * @return The value in the unit system <code>getUnit</code>.
	 */
	public synchronized String setAndGet(@NotNull String value, SystemUnits setUnit, SystemUnits getUnit, NumberFormat nf)
	{
		// Only other synchronized calls on this instance are held off; a plain setValue from
		// another thread can still run between these two lines.
		setValue(value, setUnit);
		return getValue(getUnit, nf);
	}

	/**
	 * <p>Sets the value and returns it as a number in the requested unit system.</p>
	 * <p>This is <code>setValue(value, setUnit)</code> followed by <code>getValue(getUnit)</code>, synchronized on this instance.</p>
	 * @param value The value to set.
	 * @param setUnit The unit system of <code>value</code>.
	 * @param getUnit The unit system of the returned value.
	 * @return The value in the unit system <code>getUnit</code>.
	 */
	public synchronized Number setAndGet(@NotNull Number value, SystemUnits setUnit, SystemUnits getUnit)
	{
		setValue(value, setUnit);
		return getValue(getUnit);
	}

	/**
	 * <p>Sets the value of this instance given in the unit system <code>unit</code> and notifies the listeners.</p>
	 * <p>Any unit other than {@link SystemUnits#SI} is treated as IP.</p>
	 *
	 * @param value The new value.
	 * @param unit The unit system of <code>value</code>.
	 */
	public void setValue(@NotNull Number value, SystemUnits unit)
	{
		if (unit == SystemUnits.SI)
		{
			setSIValue(value);
		}
		else
		{
			setIPValue(value);
		}
	}

	/**
	 * <p>Sets the value of this instance given in the unit system <code>unit</code> and notifies the listeners.</p>
	 * <p>Any unit other than {@link SystemUnits#SI} is treated as IP.</p>
	 *
	 * @param value The new value.
	 * @param unit The unit system of <code>value</code>.
	 */
	public void setValue(@NotNull String value, SystemUnits unit)
	{
		if (unit == SystemUnits.SI)
		{
			setSIValue(value);
		}
		else
		{
			setIPValue(value);
		}
	}

	/**
	 * Only the value object is copied, as a clone; numerator, denominator and listeners remain
	 * this instance's own.
	 */
	public void setValue(E other)
	{
		final SystemUnits before = getUnit();
		CombinedUnitValue copy = other;
		final long stamp = lock.writeLock();
		this.value = copy.value.clone();
		lock.unlockWrite(stamp);
		fireValueChanged(before);
	}


	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// Exact class comparison, so an instance never equals one of a subclass or superclass.
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		CombinedUnitValue that = (CombinedUnitValue) o;

		if (!denominator.equals(that.denominator))
		{
			return false;
		}
		if (!numerator.equals(that.numerator))
		{
			return false;
		}
		if (!value.equals(that.value))
		{
			return false;
		}

		return true;
	}

	@Override
	public int hashCode()
	{
		// Uses the same three fields as equals.
		int result = numerator.hashCode();
		result = 31 * result + denominator.hashCode();
		result = 31 * result + value.hashCode();
		return result;
	}

	@Override
	public String toString()
	{
		// The value is shown in the unit system it was set in, followed by that system's symbol.
		StringBuilder sb = new StringBuilder(value.asString());
		sb.append(' ');
		sb.append(getSymbol(value.unit));
		return sb.toString();
	}

	@Override
	public CombinedUnitValue clone()
	{
		CombinedUnitValue clone = null;
		try
		{
			clone = (CombinedUnitValue) super.clone();
			// A fresh lock keeps the clone's writers from invalidating the original's readers; the
			// unit collections are shared, which works because they are never changed after
			// construction.
			clone.lock = new StampedLock();
			clone.value = value.clone();
			// Listener lists are copied, so listeners of the original also hear changes of the
			// clone, while later registrations stay separate.
			clone.listeners = new CopyOnWriteArrayList<>(listeners);
			clone.weakListeners = new CopyOnWriteArrayList<>(weakListeners);
		}
		catch (CloneNotSupportedException e)
		{
			//That error is impossible
		}
		return clone;
	}

	private boolean removePrefix(IUnitEnum<?> unit)
	{
		// isAssignableFrom lets subclasses of these types count as well.
		return Length.class.isAssignableFrom(unit.getClass()) || Mass.class.isAssignableFrom(unit.getClass())
			|| Pressure.class.isAssignableFrom(unit.getClass()) || Energy.class.isAssignableFrom(unit.getClass());
	}

	/**
	 * <p>Adds the <code>UnitListener</code> <code>l</code> to this instance.</p>
	 * <p>If <code>l</code> is <code>null</code> this method does nothing.</p>
	 * <p>If <code>l</code> is already contained in this instance, <code>l</code> is added twice.</p>
	 *
	 * @param l The <code>UnitListener</code> that shall be added.
	 */
	public void addLocaleListener(UnitListener l)
	{
		if (l != null)
		{
			this.listeners.add(l);
		}
	}

	/**
	 * <p>Removes the first occurrence of the <code>UnitListener</code> <code>l</code> from the strongly referenced listeners.</p>
	 * @param l The <code>UnitListener</code> that shall be removed.
	 */
	public void removeLocaleListener(UnitListener l)
	{
		this.listeners.remove(l);
	}

	/**
	 * Adds the <code>UnitListener</code> <code>l</code> as a weakly referenced listener.
	 * <p>If <code>l</code> is <code>null</code> this method does nothing.</p>
	 * <p>If <code>l</code> is contained in <code>listeners</code> its first occurrence is removed from it.</p>
	 * @param l The <code>UnitListener</code> that shall be added.
	 */
	public void addWeakLocaleListener(UnitListener l)
	{
		if (l != null)
		{
			this.weakListeners.add(new WeakReference<>(l));
			this.listeners.remove(l);
		}
	}

	/**
	 * Notifies valueChanged, then unitChanged if the value is no longer held in <code>before</code>.
	 */
	private void fireValueChanged(SystemUnits before)
	{
		fireListenersAndCleanWeakReferences(UnitListener::valueChanged);
		if (getUnit() != before)
		{
			fireUnitChanged(getUnit());
		}
	}

	/**
	 * <p>Adds the <code>UnitListener</code> <code>l</code> as a weakly referenced listener.</p>
	 * <p>If <code>l</code> is <code>null</code> this method does nothing.</p>
	 * <p>If <code>l</code> is contained in <code>listeners</code> its first occurrence is removed from it.</p>
	 * @param l The <code>UnitListener</code> that shall be added.
	 */
	public void addWeakUnitListener(UnitListener l)
	{
		if (l != null)
		{
			this.weakListeners.add(new WeakReference<>(l));
			this.listeners.remove(l);
		}
	}

	/**
	 * <p>Removes the first occurrence of the <code>UnitListener</code> <code>l</code> from the strongly referenced listeners.</p>
	 * <p>If <code>l</code> is <code>null</code> this method does nothing.</p>
	 * @param l The <code>UnitListener</code> that shall be removed.
	 */
	public void removeUnitListener(UnitListener l)
	{
		if (l != null)
		{
			this.listeners.remove(l);
		}
	}

	private void fireUnitChanged(SystemUnits unit)
	{
		fireListenersAndCleanWeakReferences(listener -> listener.unitChanged(unit));
	}

	/**
	 * Strong listeners are called first, then live weak ones. Iteration runs over snapshots of the
	 * copy-on-write lists, so listeners added during notification wait for the next event.
	 */
	private void fireListenersAndCleanWeakReferences(Consumer<UnitListener> consumer)
	{
		listeners.forEach(consumer);
		List<WeakReference<UnitListener>> remove = new ArrayList<>();
		for (WeakReference<UnitListener> listener : weakListeners)
		{
			UnitListener unitListener = listener.get();
			if (unitListener == null)
			{
				remove.add(listener);
			}
			else
			{
				consumer.accept(unitListener);
			}
		}
		// Cleared references are removed after the loop; WeakReference uses identity equality, so
		// only these exact entries go.
		weakListeners.removeAll(remove);
	}

	/**
	 * The transient listener lists are not serialized; a value read back starts with empty ones.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		listeners = new CopyOnWriteArrayList<>();
		weakListeners = new CopyOnWriteArrayList<>();
	}

	/**
	 * Null becomes an immutable empty list; anything else a fresh ArrayList copy.
	 */
	private static Collection<Unit> copyOrEmpty(@Nullable Collection<Unit> copy)
	{
		if (copy == null)
		{
			return Collections.emptyList();
		}
		return new ArrayList<>(copy);
	}

	@Override
	public int compareTo(@NotNull E o)
	{
		// Only the value objects are compared; units are ignored.
		return aValue().compareTo(o.aValue());
	}
}
