package de.syvalio.unit.helper.units;

import org.jetbrains.annotations.NotNull;

/**
 * Decimal prefixes of SI units.
 */
public enum Prefix {
	NONE("", 0),
	NANO("n", -9),
	MILLI("m", -3),
	HECTO("h", 2),
	KILO("k", 3),
	MEGA("M", 6);

	private final String symbol;
	private final int power;

	Prefix(String symbol, int power) {
		this.symbol = symbol;
		this.power = power;
	}

	@NotNull
	public String getSymbol() {
		return symbol;
	}

	/**
	 * @param value A value given with this prefix.
	 * @param to The prefix of the result.
	 * @return <code>value</code> given with the prefix <code>to</code>.
	 */
	public double convert(double value, @NotNull Prefix to) {
		return value * Math.pow(10, power - to.power);
	}
}
