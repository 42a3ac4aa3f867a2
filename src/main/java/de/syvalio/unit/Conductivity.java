/*
 * Holds thermal conductivity values and two supplement types. Conductivity is watts over meter
 * times kelvin, with feet as the IP length unit. Supplement is a percentage whose SI and IP
 * symbols are the same fixed text. Supplement.Thermal is watts over meter times kelvin squared.
 * Each type's unit lists are filled once in a static block and shared by all of its instances.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Default;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Power;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
public final class Conductivity extends GuiUnitValue<Conductivity> {
	/**
	 * These lists are declared before the static block, so both exist when it adds to them; class
	 * initialization runs in textual order.
	 */
	private static final Collection<Unit> NUM   = new ArrayList<>();
	private static final Collection<Unit> DENOM = new ArrayList<>();
	private static final long serialVersionUID  = 8985965523123289456L;

	static {
		NUM.add(new Unit.Builder<>(Power.WATT).build());
		DENOM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).build());
		DENOM.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Temperature.Combined.KELVIN).build());
	}

	public Conductivity(@NotNull String value) {
		this(value, SystemUnits.SI);
	}

	public Conductivity(@NotNull String value, SystemUnits unit) {
		super(value, NUM, DENOM, unit, "thermalConductivity");
	}

	@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
	public static class Supplement extends GuiUnitValue<Supplement> {
		private static final long serialVersionUID = 5040351732404559319L;

		public Supplement(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Supplement(@NotNull String value, SystemUnits unit) {

			//noinspection unchecked
			super(value, new Unit.Builder(Default.PERCENT).build(), unit, "thermalConductivitySupplement");
		}

		@SuppressWarnings("SameReturnValue") // getIPSymbol can't return different values
		@Override
		@NotNull
		protected String getIPSymbol() {
			return "%/M.-%";
		}

		/**
		 * Returns the IP symbol so that both unit systems show the same text for this percentage.
		 */
		@Override
		@NotNull
		protected String getSISymbol() {
			return getIPSymbol();
		}

		@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
		public static class Thermal extends GuiUnitValue<Thermal> {
			/**
			 * These shadow the outer Conductivity lists; the only difference is the squared kelvin
			 * in the denominator.
			 */
			private static final Collection<Unit> NUM   = new ArrayList<>();
			private static final Collection<Unit> DENOM = new ArrayList<>();
			private static final long serialVersionUID  = -867715285309037552L;

			static {
				NUM.add(new Unit.Builder<>(Power.WATT).build());
				DENOM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).build());
				DENOM.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Temperature.Combined.KELVIN)
						.exponent(Exponent.SQUARE).build());
			}

			public Thermal(@NotNull String value) {
				this(value, SystemUnits.SI);
			}

			public Thermal(@NotNull String value, SystemUnits unit) {
				// Shares the translation key "thermalConductivitySupplement" with Supplement.
				super(value, NUM, DENOM, unit, "thermalConductivitySupplement");
			}
		}
	}
}
