/*
 * Groups three location quantities as nested GuiUnitValue types: altitude in meters with feet for
 * IP, and latitude and longitude in degrees. Each builds a new unit per instance and passes its
 * own name key to the base class. The one-argument constructors default to SystemUnits.SI.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Default;
import de.syvalio.unit.helper.units.Length;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

public class Location {
	/**
	 * Location itself is never instantiated; it only nests the value types.
	 */
	private Location() {

	}

	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class Altitude extends GuiUnitValue<Altitude> {

		private static final long serialVersionUID = 2066887066865118979L;

		public Altitude(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Altitude(@NotNull String value, SystemUnits unit) {
			// Of the three, only Altitude sets a separate IP unit, feet.
			super(value, new Unit.Builder(Length.METER).unitIP(Length.FEET).build(), unit, "altitude");
		}

	}

	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class Latitude extends GuiUnitValue<Latitude> {

		private static final long serialVersionUID = -3680078377175343265L;

		public Latitude(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Latitude(@NotNull String value, SystemUnits unit) {
			// Latitude and Longitude set up the same unit and differ only in their key.
			super(value, new Unit.Builder(Default.DEGREE).build(), unit, "latitude");
		}

	}

	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class Longitude extends GuiUnitValue<Longitude> {

		private static final long serialVersionUID = 9087084812988086479L;

		public Longitude(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Longitude(@NotNull String value, SystemUnits unit) {
			super(value, new Unit.Builder(Default.DEGREE).build(), unit, "longitude");
		}

	}

}
