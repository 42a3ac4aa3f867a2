/*
 * Groups two drying values, and Drying cannot be instantiated. Buffer is grams per year per square
 * meter, with feet as the IP length unit; its unit lists are filled once and shared by all
 * instances. Factor is a unitless value built from Default.NONE.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Default;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Mass;
import de.syvalio.unit.helper.units.Time;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

public class Drying {
	private Drying() {
		// NOP
	}

	@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
	public static class Buffer extends GuiUnitValue<Buffer> {
		private static final Collection<Unit> NUM   = new ArrayList<>();
		private static final Collection<Unit> DENOM = new ArrayList<>();
		private static final long serialVersionUID  = 7190215118879228891L;

		static {
			// GRAM is also passed as the SI unit, the same pattern Density's gram list and Air's
			// hour unit use.
			NUM.add(new Unit.Builder<>(Mass.GRAM).unitSI(Mass.GRAM).build());
			// The denominator holds two units, year and squared length, so the value reads as
			// grams per year and per area.
			DENOM.add(new Unit.Builder<>(Time.YEAR).build());
			DENOM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).exponent(Exponent.SQUARE).build());
		}

		public Buffer(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Buffer(@NotNull String value, SystemUnits unit) {
			super(value, NUM, DENOM, unit, "dryingBuffer");
		}
	}

	@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
	public static class Factor extends GuiUnitValue<Factor> {
		private static final long serialVersionUID  = -2424654273206558389L;

		public Factor(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Factor(@NotNull String value, SystemUnits unit) {

			//noinspection unchecked
			super(value, new Unit.Builder(Default.NONE).build(), unit, "dryingFactor");
		}
	}
}
