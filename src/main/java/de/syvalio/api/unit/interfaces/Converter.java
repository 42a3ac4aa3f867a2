package de.syvalio.api.unit.interfaces;

/**
 * Converts a value between the SI and the IP unit system.
 */
@FunctionalInterface
public interface Converter {
	/**
	 * @param value The value to convert.
	 * @param reciprocal <code>false</code> converts SI to IP, <code>true</code> IP to SI.
	 * @return The converted value.
	 */
	double convert(double value, boolean reciprocal);
}
