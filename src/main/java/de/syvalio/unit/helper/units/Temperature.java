package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

/**
 * Temperature scales, converted as readings; the SI unit is the degree Celsius.
 */
public enum Temperature implements IUnitEnum<Temperature> {
	CELSIUS("°C", 1, 0),
	FAHRENHEIT("°F", 1.8, 32);

	private final String symbol;
	private final double factor;
	private final double offset;

	Temperature(String symbol, double factor, double offset) {
		this.symbol = symbol;
		this.factor = factor;
		this.offset = offset;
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

	@Override
	public double getOffset() {
		return offset;
	}

	/**
	 * Temperature intervals, used where a temperature is combined with other units; the SI unit is the kelvin.
	 */
	public enum Combined implements IUnitEnum<Combined> {
		CELSIUS("°C", 1),
		KELVIN("K", 1),
		FAHRENHEIT("°F", 1.8);

		private final String symbol;
		private final double factor;

		Combined(String symbol, double factor) {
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
}
