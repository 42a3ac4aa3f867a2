/*
 * Dimensionless units; each factor is 1 and there is no offset, so a conversion leaves the value
 * unchanged and only the symbol differs.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

/**
 * Units of values without a physical dimension.
 */
public enum Default implements IUnitEnum<Default> {
	NONE("-", 1),
	PERCENT("%", 1),
	DEGREE("°", 1);

	private final String symbol;
	private final double factor;

	Default(String symbol, double factor) {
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
