package de.syvalio.unit.helper;

import de.syvalio.unit.helper.units.Energy;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Mass;
import de.syvalio.unit.helper.units.Power;
import de.syvalio.unit.helper.units.Prefix;
import de.syvalio.unit.helper.units.Pressure;
import de.syvalio.unit.helper.units.Temperature;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.NotThreadSafe;

import org.jetbrains.annotations.NotNull;

/**
 * One part of a value's unit: its SI and IP unit, the prefix and the exponent.
 */
@Immutable
public final class Unit implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The IP counterparts of the SI units; a unit not listed is its own counterpart.
	 */
	private static final Map<IUnitEnum<?>, IUnitEnum<?>> IP_UNITS = Map.of(Length.METER, Length.INCH,
			Mass.KILOGRAM, Mass.POUND, Mass.GRAM, Mass.GRAIN, Energy.JOULE, Energy.BTU, Power.WATT, Power.BTU_PER_HOUR,
			Pressure.PASCAL, Pressure.INCH_OF_MERCURY, Temperature.CELSIUS, Temperature.FAHRENHEIT,
			Temperature.Combined.CELSIUS, Temperature.Combined.FAHRENHEIT,
			Temperature.Combined.KELVIN, Temperature.Combined.FAHRENHEIT);

	private final IUnitEnum<?> unitSI;
	private final IUnitEnum<?> unitIP;
	private final Prefix prefix;
	private final Exponent exponent;

	private Unit(IUnitEnum<?> unitSI, IUnitEnum<?> unitIP, Prefix prefix, Exponent exponent) {
		this.unitSI = unitSI;
		this.unitIP = unitIP;
		this.prefix = prefix;
		this.exponent = exponent;
	}

	@NotNull
	public IUnitEnum<?> getSIUnit() {
		return unitSI;
	}

	@NotNull
	public IUnitEnum<?> getIPUnit() {
		return unitIP;
	}

	@NotNull
	public Prefix getPrefix() {
		return prefix;
	}

	@NotNull
	public Exponent getExponent() {
		return exponent;
	}

	/**
	 * Converts <code>value</code> from the SI unit into <code>target</code>, raised to the exponent; the prefix is left out.
	 */
	public double convert(double value, IUnitEnum<?> target) {
		return convert(value, target, false);
	}

	/**
	 * Like {@link #convert(double, IUnitEnum)}; with <code>reciprocal</code> the value is converted from
	 * <code>target</code> back into the SI unit.
	 */
	public double convert(double value, IUnitEnum<?> target, boolean reciprocal) {
		final double ratio = Math.pow(target.getFactor() / unitSI.getFactor(), exponent.getPower());
		final double offset = target.getOffset() - unitSI.getOffset() * ratio;
		return reciprocal ? (value - offset) / ratio : value * ratio + offset;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Unit)) return false;
		final Unit that = (Unit) o;
		return unitSI == that.unitSI && unitIP == that.unitIP && prefix == that.prefix && exponent == that.exponent;
	}

	@Override
	public int hashCode() {
		return Objects.hash(unitSI, unitIP, prefix, exponent);
	}

	/**
	 * Builds units; every setter returns this builder and every {@link #build()} gives a new unit.
	 * @param <T> The kind of the units.
	 */
	@NotThreadSafe
	public static class Builder<T extends IUnitEnum<T>> {
		private T unitSI;
		private T unitIP;
		private Prefix prefix = Prefix.NONE;
		private Exponent exponent = Exponent.ONE;

		/**
		 * @param base The SI unit, whose IP counterpart becomes the IP unit.
		 */
		@SuppressWarnings("unchecked")
		public Builder(@NotNull T base) {
			this.unitSI = base;
			this.unitIP = (T) IP_UNITS.getOrDefault(base, base);
		}

		public Builder<T> unitSI(@NotNull T unit) {
			this.unitSI = unit;
			return this;
		}

		public Builder<T> unitIP(@NotNull T unit) {
			this.unitIP = unit;
			return this;
		}

		public Builder<T> prefix(@NotNull Prefix prefix) {
			this.prefix = prefix;
			return this;
		}

		public Builder<T> exponent(@NotNull Exponent exponent) {
			this.exponent = exponent;
			return this;
		}

		@NotNull
		public Unit build() {
			return new Unit(unitSI, unitIP, prefix, exponent);
		}
	}
}
