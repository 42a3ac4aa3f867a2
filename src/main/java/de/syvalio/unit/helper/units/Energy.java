/*
 * Energy units as counts per joule; BTU's factor is one over the joules in a Btu, so 1055.05585262
 * J converts to 1 Btu.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

/**
 * Units of energy; the SI unit is the joule.
 */
public enum Energy implements IUnitEnum<Energy> {
	JOULE("J", 1),
	BTU("Btu", 1 / 1055.05585262);

	private final String symbol;
	private final double factor;

	Energy(String symbol, double factor) {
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
