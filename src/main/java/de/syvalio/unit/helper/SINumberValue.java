/*
 * Mirror of IPNumberValue for numbers given in SI units: SI reads return the stored number, and IP
 * reads convert it, passing false to select the direction opposite to the one IP-held values use.
 */
package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;

import java.text.NumberFormat;
import java.util.concurrent.locks.StampedLock;

import net.jcip.annotations.ThreadSafe;

import org.jetbrains.annotations.NotNull;

@ThreadSafe
class SINumberValue extends ANumberValue
{
	SINumberValue()
	{
		super(SystemUnits.SI);
	}

	public SINumberValue(@NotNull Number value, @NotNull Converter converter, @NotNull StampedLock lock)
	{
		super(SystemUnits.SI, value, converter, lock);
	}

	@Override
	public String getIPValue(NumberFormat format)
	{
		// The stored number is converted through its double form, whatever Number subtype it is.
		return getConvertedValue(format, getValue().doubleValue(), false);
	}

	@Override
	public Number getIPNumber()
	{
		return getConvertedNumber(getValue().doubleValue(), false);
	}

	@Override
	public Number getSINumber()
	{
		return getValue();
	}

	@Override
	public String getSIValue(NumberFormat format)
	{
		return getStringValue(format);
	}
}
