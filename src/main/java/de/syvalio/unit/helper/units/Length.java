/*
 * Length units as counts per metre; an inch is 0.0254 m, so 1 m is about 39.37 in and 5 mm is
 * 0.19685 in.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

/**
 * Units of length; the SI unit is the metre.
 */
public enum Length implements IUnitEnum<Length> {
	METER("m", 1),
	INCH("in", 1 / 0.0254),
	FEET("ft", 1 / 0.3048);

	private final String symbol;
	private final double factor;

	Length(String symbol, double factor) {
		this.symbol = symbol;
		this.factor = factor;
	}

	@Override
	@NotNull
	public String getSymbol() {
		return symbol;
	}

	@Override
	public double getFactor() {
		return factor;
	}
}
