/*
 * Defines humidity quantities as GuiUnitValue subclasses, each constructor passing its unit list
 * or single unit and a name key to the base class. Ratio divides kilograms by kilograms. Relative
 * has no unit, and its nested Percent uses Relative's private constructor to put in a percent unit
 * instead. Every one-argument constructor delegates with SystemUnits.SI.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Default;
import de.syvalio.unit.helper.units.Mass;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

public class Humidity {
	/**
	 * Humidity only holds the nested types; the private constructor stops instances of it.
	 */
	private Humidity() {

	}

	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class Ratio extends GuiUnitValue<Ratio> {
		/**
		 * Used as both numerator and denominator, so the ratio is kilogram per kilogram.
		 */
		private static final Collection<Unit> NUM = new ArrayList<>();
		static {
			NUM.add(new Unit.Builder<>(Mass.KILOGRAM).build());
		}

		private static final long serialVersionUID = 6605137686326531920L;

		public Ratio(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Ratio(@NotNull String value, SystemUnits unit) {
			super(value, NUM, NUM, unit, "humidityRatio");
		}
	}

	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class Relative extends GuiUnitValue<Relative> {
		private static final long serialVersionUID = 1L;

		public Relative(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Relative(@NotNull String value, SystemUnits unit) {
			this(value, new Unit.Builder(Default.NONE).build(), unit);
		}

		/**
		 * Percent is a nested class, so it may call this private constructor; the public
		 * constructors always pass the unitless unit.
		 */
		private Relative(@NotNull String value, @NotNull Unit unit, SystemUnits u) {
			super(value, unit, u, "relativeHumidity");
		}

		@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
		public static class Percent extends Relative {
			private static final long serialVersionUID = 8410590138208141066L;

			public Percent(@NotNull String value) {
				this(value, SystemUnits.SI);
			}

			public Percent(@NotNull String value, SystemUnits unit) {
				super(value, new Unit.Builder(Default.PERCENT).build(), unit);
			}
		}
	}

}
