/*
 * Holds densities and related masses per volume or per area. Density is kilograms per cubic meter
 * under the key "bulkDensity". Gram reuses the cubic-meter denominator with grams under
 * "moistureLoad". Mass is kilograms per square meter under "balance". The unit lists are built
 * once in static blocks and shared by all instances.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
public final class Density extends GuiUnitValue<Density> {
	private static final long serialVersionUID          = 1L;
	private static final Collection<Unit> NUM_KG        = new ArrayList<>();
	private static final Collection<Unit> NUM_G         = new ArrayList<>();
	private static final Collection<Unit> DENOM         = new ArrayList<>();

	static {
		// Mass is written fully qualified because the nested class Density.Mass would otherwise
		// shadow the simple name of the unit type.
		NUM_KG.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Mass.KILOGRAM).build());
		NUM_G.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Mass.GRAM).unitSI(de.syvalio.unit.helper.units.Mass.GRAM)
				.build());
		DENOM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.CUBE).build());
	}

	public Density(@NotNull String value) {
		this(value, SystemUnits.SI);
	}

	public Density(@NotNull String value, SystemUnits unit) {
		this(value, unit, "bulkDensity");
	}

	/**
	 * Lets subclasses keep the kilogram numerator and the cubic-meter denominator while choosing
	 * their own translation key.
	 */
	protected Density(@NotNull String value, SystemUnits unit, @NotNull String translation) {
		this(value, NUM_KG, DENOM, unit, translation);
	}

	/**
	 * Forwards unchanged, so subclasses can pass other unit lists here.
	 */
	protected Density(String value, Collection<Unit> numerator, Collection<Unit> denominator, SystemUnits unit, String translation) {
		super(value, numerator, denominator, unit, translation);
	}

	@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
	public static class Gram extends GuiUnitValue<Gram> {
		private static final long serialVersionUID = 7761937177163907516L;

		public Gram(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Gram(@NotNull String value, SystemUnits unit) {
			// Gram extends GuiUnitValue directly, not Density, yet it reads the outer class's
			// private NUM_G and DENOM, which nested classes may access.
			super(value, NUM_G, DENOM, unit, "moistureLoad");
		}
	}

	@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
	public static class Mass extends GuiUnitValue<Mass> {
		/**
		 * These shadow the outer lists; this denominator is square meters, not cubic.
		 */
		private static final Collection<Unit> NUM   = new ArrayList<>();
		private static final Collection<Unit> DENOM = new ArrayList<>();
		private static final long serialVersionUID  = 4292849351904086873L;

		static {
			NUM.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Mass.KILOGRAM).build());
			DENOM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.SQUARE).build());
		}

		public Mass(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Mass(@NotNull String value, SystemUnits unit) {
			super(value, NUM, DENOM, unit, "balance");
		}
	}
}
