package de.syvalio.unit.helper.units;

import org.jetbrains.annotations.NotNull;

/**
 * The power a unit is raised to.
 */
public enum Exponent {
	ONE("", 1, false),
	SQUARE("²", 2, false),
	CUBE("³", 3, false),
	SQRT("√", 0.5, true);

	private final String symbol;
	private final double power;
	private final boolean prepend;

	Exponent(String symbol, double power, boolean prepend) {
		this.symbol = symbol;
		this.power = power;
		this.prepend = prepend;
	}

	@NotNull
	public String getSymbol() {
		return symbol;
	}

	public double getPower() {
		return power;
	}

	/**
	 * @return <code>true</code> if the symbol stands before the unit's symbol, as the root sign does.
	 */
	public boolean prependSymbol() {
		return prepend;
	}
}
