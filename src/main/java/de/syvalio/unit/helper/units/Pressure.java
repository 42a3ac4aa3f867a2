/*
 * Pressure units as counts per pascal; 1013.25 hPa is 101325 Pa, which times 1/3386.389 gives
 * about 29.92 inHg, the value the tests expect.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

/**
 * Units of pressure; the SI unit is the pascal.
 */
public enum Pressure implements IUnitEnum<Pressure> {
	PASCAL("Pa", 1),
	INCH_OF_MERCURY("inHg", 1 / 3386.389);

	private final String symbol;
	private final double factor;

	Pressure(String symbol, double factor) {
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
