/*
 * Time units as counts per second; the year has 365 days of 86400 s, so 31536000 s equals 1 a, and
 * 7200 s reads 2 h.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

/**
 * Units of time; the SI unit is the second.
 */
public enum Time implements IUnitEnum<Time> {
	SECOND("s", 1),
	MINUTE("min", 1 / 60.0),
	HOUR("h", 1 / 3600.0),
	YEAR("a", 1 / 31536000.0);

	private final String symbol;
	private final double factor;

	Time(String symbol, double factor) {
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
