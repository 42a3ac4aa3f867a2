/*
 * Groups two air rates as nested value types, and Air itself cannot be instantiated. Each nested
 * type fills its numerator and denominator unit lists once in a static block. Every instance
 * passes those shared lists to the base class constructor, together with a translation key.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Time;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

public class Air {
	private Air() {
		// NOP
	}

	@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
	public static class ExchangeRate extends GuiUnitValue<ExchangeRate> {
		/**
		 * This list stays empty, so the rate has nothing over one hour in the denominator.
		 */
		private static final Collection<Unit> NUM   = new ArrayList<>();
		private static final Collection<Unit> DENOM = new ArrayList<>();
		private static final long serialVersionUID  = -8517143316201006950L;

		static {
			DENOM.add(new Unit.Builder<>(Time.HOUR).build());
		}

		public ExchangeRate(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public ExchangeRate(@NotNull String value, SystemUnits unit) {
			super(value, NUM, DENOM, unit, "airExchangeRate");
		}
	}

	@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
	public static class ChangeRate extends GuiUnitValue<ChangeRate> {
		private static final Collection<Unit> NUM   = new ArrayList<>();
		private static final Collection<Unit> DENOM = new ArrayList<>();
		private static final long serialVersionUID  = -813343040074797123L;

		static {
			// Cubic meters over square meters per hour; feet and minutes are passed as the IP
			// length and time units.
			NUM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).exponent(Exponent.CUBE).build());
			DENOM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).exponent(Exponent.SQUARE).build());
			DENOM.add(new Unit.Builder<>(Time.HOUR).unitSI(Time.HOUR).unitIP(Time.MINUTE).build());
		}

		public ChangeRate(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public ChangeRate(@NotNull String value, SystemUnits unit) {
			super(value, NUM, DENOM, unit, "airChangeRate");
		}

		/**
		 * Replaces whatever IP symbol the base class would report with this fixed text, which is
		 * then shown for every IP display of the rate.
		 */
		@SuppressWarnings("SameReturnValue") // getIPSymbol can't return different values
		@Override
		@NotNull
		public String getIPSymbol() {
			return "CFM/ft\u00b2";
		}
	}
}
