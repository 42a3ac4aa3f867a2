/*
 * Defines moisture quantities whose numerator is a mass. Flux is per second and square meter, its
 * perHour variant is grams per hour and square meter, and GenerationRate is per second. The
 * kilogram numerator list NUM belongs to the outer class and is shared by Flux and GenerationRate,
 * while each nested type fills its own denominator list in a static block. One-argument
 * constructors default to SystemUnits.SI.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Mass;
import de.syvalio.unit.helper.units.Time;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

public class Moisture {
	/**
	 * Shared kilogram numerator; perHour declares its own NUM, which hides this one.
	 */
	private static final Collection<Unit> NUM = new ArrayList<>();

	static {
		NUM.add(new Unit.Builder<>(Mass.KILOGRAM).build());
	}

	private Moisture() {

	}

	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class Flux extends GuiUnitValue<Flux> {
		private static final long serialVersionUID = 1L;

		private static final Collection<Unit> DENOM = new ArrayList<>();
		static {
			// SI keeps seconds while the IP denominator uses hours.
			DENOM.add(new Unit.Builder<>(Time.SECOND).unitIP(Time.HOUR).unitSI(Time.SECOND).build());
			DENOM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).exponent(Exponent.SQUARE).build());
		}

		public Flux(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Flux(@NotNull String value, SystemUnits unit) {
			this(value, NUM, DENOM, unit);
		}

		/**
		 * Lets subclasses pass other unit lists while keeping the moistureFlux key.
		 */
		protected Flux(String value, Collection<Unit> num, Collection<Unit> denom, SystemUnits unit) {
			super(value, num, denom, unit, "moistureFlux");
		}

		@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
		public static class perHour extends GuiUnitValue<Flux> {

			private static final Collection<Unit> NUM = new ArrayList<>();
			private static final Collection<Unit> DENOM = new ArrayList<>();
			static {
				NUM.add(new Unit.Builder<>(Mass.GRAM).unitSI(Mass.GRAM).build());
				// Hour is set as base, IP and SI unit alike.
				DENOM.add(new Unit.Builder<>(Time.HOUR).unitIP(Time.HOUR).unitSI(Time.HOUR).build());
				DENOM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).exponent(Exponent.SQUARE).build());
			}
			private static final long serialVersionUID = -7224508704822655040L;

			public perHour(@NotNull String value) {
				this(value, SystemUnits.SI);
			}

			public perHour(@NotNull String value, SystemUnits unit) {
				super(value, NUM, DENOM, unit, "moistureFlux");
			}
		}
	}

	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class GenerationRate extends GuiUnitValue<GenerationRate> {

		private static final Collection<Unit> DENOM = new ArrayList<>();
		static {
			DENOM.add(new Unit.Builder<>(Time.SECOND).unitIP(Time.HOUR).unitSI(Time.SECOND).build());
		}
		private static final long serialVersionUID = 6459534590071835157L;

		public GenerationRate(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public GenerationRate(@NotNull String value, SystemUnits unit) {
			super(value, NUM, DENOM, unit, "moistureGenerationRate");
		}
	}

}
