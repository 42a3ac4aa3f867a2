/*
 * Holds heat quantities as nested value types, and Heat cannot be instantiated. Balance, in
 * megajoules, and Flux, in watts, share the outer square-meter denominator, which has feet as its
 * IP unit, so both are per area. Capacity uses its own joules over kilogram times kelvin.
 * Transfer.Coefficient only forwards to the coefficient defined under the top-level Transfer
 * class.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Energy;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Mass;
import de.syvalio.unit.helper.units.Power;
import de.syvalio.unit.helper.units.Prefix;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

public class Heat {
	/**
	 * Balance and Flux share this list. Reading it from a nested class triggers Heat's class
	 * initialization first, so the static block has filled it before either uses it.
	 */
	private static final Collection<Unit> DENOM = new ArrayList<>();

	static {
		DENOM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).exponent(Exponent.SQUARE).build());
	}

	private Heat() {
		// NOP
	}

	@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
	public static class Balance extends GuiUnitValue<Balance> {
		private static final Collection<Unit> NUM   = new ArrayList<>();
		private static final long serialVersionUID  = 2520397062123902244L;

		static {
			// The MEGA prefix on joules makes the numerator megajoules.
			NUM.add(new Unit.Builder<>(Energy.JOULE).prefix(Prefix.MEGA).build());
		}

		public Balance(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Balance(@NotNull String value, SystemUnits unit) {
			super(value, NUM, DENOM, unit, "heatBalance");
		}
	}

	@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
	public static class Flux extends GuiUnitValue<Flux> {
		private static final Collection<Unit> NUM   = new ArrayList<>();
		private static final long serialVersionUID  = -141170213279175290L;

		static {
			NUM.add(new Unit.Builder<>(Power.WATT).build());
		}

		public Flux(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Flux(@NotNull String value, SystemUnits unit) {
			super(value, NUM, DENOM, unit, "heatFlux");
		}
	}

	@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
	public static class Transfer {
		private Transfer() {
			// NOP
		}

		@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
		public static class Coefficient extends de.syvalio.unit.Transfer.Heat.Coefficient {
			private static final long serialVersionUID = -6208929676228837096L;

			public Coefficient(@NotNull String value) {
				this(value, SystemUnits.SI);
			}

			/**
			 * Adds nothing here; every unit and key choice is left to the parent constructor.
			 */
			public Coefficient(@NotNull String value, SystemUnits unit) {
				super(value, unit);
			}
		}
	}

	@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
	public static class Capacity extends GuiUnitValue<Capacity> {
		private static final Collection<Unit> NUM   = new ArrayList<>();
		/**
		 * Shadows the outer DENOM, because capacity is per kilogram and kelvin, not per area.
		 */
		private static final Collection<Unit> DENOM = new ArrayList<>();
		private static final long serialVersionUID  = -3635664693696231086L;

		static {
			NUM.add(new Unit.Builder<>(Energy.JOULE).build());
			DENOM.add(new Unit.Builder<>(Mass.KILOGRAM).build());
			DENOM.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Temperature.Combined.KELVIN).build());
		}

		public Capacity(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Capacity(@NotNull String value, SystemUnits unit) {
			super(value, NUM, DENOM, unit, "specHeatCapacity");
		}
	}
}
