/*
 * Power units as counts per watt; BTU_PER_HOUR multiplies Btu per joule by 3600 seconds, so 1 W is
 * about 3.412 Btu/h.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

/**
 * Units of power; the SI unit is the watt.
 */
public enum Power implements IUnitEnum<Power> {
	WATT("W", 1),
	BTU_PER_HOUR("Btu/h", 3600 / 1055.05585262);

	private final String symbol;
	private final double factor;

	Power(String symbol, double factor) {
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
