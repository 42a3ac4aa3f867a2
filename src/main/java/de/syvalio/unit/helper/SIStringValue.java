/*
 * Mirror of IPStringValue for text entered in SI units: SI reads return the text or its number as
 * is, and IP reads convert that number, passing false for the SI-to-IP direction.
 */
package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;

import java.text.NumberFormat;
import java.util.concurrent.locks.StampedLock;

import net.jcip.annotations.ThreadSafe;

import org.jetbrains.annotations.NotNull;

@ThreadSafe
class SIStringValue extends AStringValue
{
	SIStringValue()
	{
		super(SystemUnits.SI);
	}

	public SIStringValue(@NotNull String value, @NotNull Converter converter, @NotNull StampedLock lock)
	{
		super(SystemUnits.SI, value, converter, lock);
	}

	@Override
	public String getIPValue(NumberFormat format)
	{
		final double result = getNumber().doubleValue();
		// NaN skips conversion: the IP text is empty here and getIPNumber returns NaN as is.
		if (Double.isNaN(result))
		{
			return "";
		}
		return getConvertedValue(format, result, false);
	}

	@Override
	public Number getIPNumber()
	{
		double result = getNumber().doubleValue();
		if (Double.isNaN(result))
		{
			return result;
		}
		return getConvertedNumber(result, false);
	}

	@Override
	public Number getSINumber()
	{
		return getNumber();
	}

	@Override
	public String getSIValue(NumberFormat format)
	{
		// The format is ignored; the text is returned exactly as it was set.
		return getValue();
	}
}
