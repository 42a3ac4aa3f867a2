/*
 * Holds an IP value as the text it was set from, so an IP read gives back exactly that text, while
 * SI reads take its number and convert it with the owner's converter.
 */
package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;

import java.text.NumberFormat;
import java.util.concurrent.locks.StampedLock;

import net.jcip.annotations.ThreadSafe;

import org.jetbrains.annotations.NotNull;

@ThreadSafe
class IPStringValue extends AStringValue
{
	IPStringValue()
	{
		super(SystemUnits.IP);
	}

	public IPStringValue(@NotNull String value, @NotNull Converter converter, @NotNull StampedLock lock)
	{
		super(SystemUnits.IP, value, converter, lock);
	}

	@Override
	public String getIPValue(NumberFormat format)
	{
		return getValue();
	}

	@Override
	public Number getIPNumber()
	{
		return getNumber();
	}

	@Override
	public String getSIValue(NumberFormat format)
	{
		final double result = getNumber().doubleValue();
		// A NaN number is not converted: the SI text becomes empty here, while getSINumber below
		// hands NaN back unchanged.
		if (Double.isNaN(result))
		{
			return "";
		}
		return getConvertedValue(format, result, true);
	}

	@Override
	public Number getSINumber()
	{
		double result = getNumber().doubleValue();
		if (Double.isNaN(result))
		{
			return result;
		}
		return getConvertedNumber(result, true);
	}
}
