/*
 * Holds a number given in IP units: IP reads return it as stored, while SI reads convert it
 * through the converter and lock passed in, which CombinedUnitValue supplies as itself and its own
 * lock.
 */
package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;

import java.text.NumberFormat;
import java.util.concurrent.locks.StampedLock;

import net.jcip.annotations.ThreadSafe;

import org.jetbrains.annotations.NotNull;

@ThreadSafe
class IPNumberValue extends ANumberValue
{
	IPNumberValue()
	{
		super(SystemUnits.IP);
	}

	public IPNumberValue(Number value, @NotNull Converter converter, @NotNull StampedLock lock)
	{
		super(SystemUnits.IP, value, converter, lock);
	}

	@Override
	public String getIPValue(NumberFormat format)
	{
		return getStringValue(format);
	}

	@Override
	public Number getIPNumber()
	{
		return getValue();
	}

	@Override
	public String getSIValue(NumberFormat format)
	{
		// Passing true selects the IP-to-SI direction; the SI-held classes pass false for the
		// opposite one.
		return getConvertedValue(format, getValue().doubleValue(), true);
	}

	@Override
	public Number getSINumber()
	{
		return getConvertedNumber(getValue().doubleValue(), true);
	}
}
