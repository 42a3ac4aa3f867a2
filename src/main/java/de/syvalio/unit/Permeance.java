/*
 * Models vapour permeance in nanograms per second, square meter and pascal for SI, and in grains
 * per hour, square foot and inch of mercury for IP, with its own reciprocal conversion. The
 * constructor registers the instance as its own converter override, and both setValue overloads
 * register it again after the base setter. convert maps v to 3.28 / v.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Mass;
import de.syvalio.unit.helper.units.Prefix;
import de.syvalio.unit.helper.units.Time;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class Permeance extends GuiUnitValue<Permeance> implements Converter {

	private static final Collection<Unit> NUM = new ArrayList<>();
	private static final Collection<Unit> DENOM = new ArrayList<>();
	/**
	 * For example, 1.64 converts to 3.28 / 1.64 = 2.0.
	 */
	private static final double CONVERT_FACTOR = 3.28;

	static {
		NUM.add(new Unit.Builder<>(Mass.GRAM).prefix(Prefix.NANO).unitIP(Mass.GRAIN)
				.unitSI(Mass.GRAM).build());
		DENOM.add(new Unit.Builder<>(Time.SECOND).unitIP(Time.HOUR).unitSI(Time.SECOND).build());
		DENOM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.SQUARE).unitIP(Length.FEET).build());
		DENOM.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Pressure.PASCAL)
				.unitIP(de.syvalio.unit.helper.units.Pressure.INCH_OF_MERCURY).build());
	}

	private static final long serialVersionUID = -8038895448815304047L;

	public Permeance(@NotNull String value) {
		this(value, SystemUnits.SI);
	}

	public Permeance(@NotNull String value, SystemUnits unit) {
		super(value, NUM, DENOM, unit, "permeance");
		// Set only after the base constructor has finished, since the instance passes itself.
		this.setConverterOverride(this);
	}

	public double convert(double value, boolean reciprocal) {
		// Any value that is zero, within 1E-16 of it, infinite or NaN converts to 0.
		if (Double.isFinite(value) && Math.abs(value) > 1E-16) {
			return CONVERT_FACTOR / value;
		} else {
			return 0d;
		}
	}

	/**
	 * Stays protected, whereas Permeability widens its SI symbol getter to public.
	 */
	@Override
	protected @NotNull String getSISymbol() {
		return "m";
	}

	@Override
	protected @NotNull String getIPSymbol() {
		return "perm";
	}

	@Override
	public void setValue(@NotNull Number value, SystemUnits unit) {
		super.setValue(value, unit);
		setConverterOverride(this);
	}

	@Override
	public void setValue(@NotNull String value, SystemUnits unit) {
		super.setValue(value, unit);
		setConverterOverride(this);
	}
}
