/*
 * Defines pressure quantities as GuiUnitValue types. The outer final Pressure and its nested
 * SeaLevel and Station share one hectopascal unit, while Difference builds its own pascal unit
 * with pascal also set for IP. The nested classes are separate value types, not subclasses of
 * Pressure. Each one-argument constructor defaults to SystemUnits.SI.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Prefix;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public final class Pressure extends GuiUnitValue<Pressure> {
	/**
	 * Built once and shared by three types, so a change here alters Pressure, SeaLevel and Station
	 * together.
	 */
	private static final Unit UNIT = new Unit.Builder<>(
			de.syvalio.unit.helper.units.Pressure.PASCAL).prefix(Prefix.HECTO).build();
	private static final long serialVersionUID = 5429223470744523003L;

	public Pressure(@NotNull String value) {
		this(value, SystemUnits.SI);
	}

	public Pressure(@NotNull String value, SystemUnits u) {
		super(value, UNIT, u, "pressure");
	}

	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class Difference extends GuiUnitValue<Difference> {

		private static final long serialVersionUID = -7529446804457338050L;

		public Difference(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Difference(@NotNull String value, SystemUnits unit) {
			// Pascal is set for IP too, so the difference uses pascal in both unit systems.
			super(value, new Unit.Builder(de.syvalio.unit.helper.units.Pressure.PASCAL).unitIP(de.syvalio.unit.helper.units.Pressure.PASCAL).build(), unit,
					"pressureDifference");
		}
	}

	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class SeaLevel extends GuiUnitValue<SeaLevel> {

		private static final long serialVersionUID = 644435160191419489L;

		public SeaLevel(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public SeaLevel(@NotNull String value, SystemUnits u) {
			// Passes the same key for both name arguments, unlike the single-key outer Pressure
			// constructor.
			super(value, UNIT, u, "pressure.seaLevel", "pressure.seaLevel");
		}
	}

	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class Station extends GuiUnitValue<Station> {

		private static final long serialVersionUID = 8336691673095730167L;

		public Station(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Station(@NotNull String value, SystemUnits u) {
			super(value, UNIT, u, "pressure.station", "pressure.station");
		}
	}

}
