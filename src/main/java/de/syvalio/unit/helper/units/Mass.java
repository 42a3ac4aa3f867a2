/*
 * Mass units as counts per kilogram; gram and grain are paired as IP counterparts, and 1 g
 * converts to about 15.43 gr (1000 g per kg against about 15432 gr per kg).
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

/**
 * Units of mass; the SI unit is the kilogram.
 */
public enum Mass implements IUnitEnum<Mass> {
	KILOGRAM("kg", 1),
	GRAM("g", 1000),
	GRAIN("gr", 1 / 6.479891E-5),
	POUND("lb", 1 / 0.45359237);

	private final String symbol;
	private final double factor;

	Mass(String symbol, double factor) {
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
