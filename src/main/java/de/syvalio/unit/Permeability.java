/*
 * Models a vapour permeability with its own conversion. Its units are nanograms per second, meter
 * and pascal in SI, and grains per hour, foot and inch of mercury in IP. The instance registers
 * itself as converter override in the constructor and again after each setValue call, and convert
 * maps a value v to 128.8 / v. It also overrides both unit symbols and passes two Name objects to
 * the base class instead of one key.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.translation.Name;
import de.syvalio.unit.helper.units.Default;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Mass;
import de.syvalio.unit.helper.units.Prefix;
import de.syvalio.unit.helper.units.Time;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class Permeability extends GuiUnitValue<Permeability>
		implements Converter {

	private static final Collection<Unit> NUM = new ArrayList<>();
	private static final Collection<Unit> DENOM = new ArrayList<>();
	/**
	 * Numerator of the reciprocal conversion: a value of 2 converts to 128.8 / 2 = 64.4.
	 */
	private static final double CONVERT_FACTOR = 128.8;

	static {
		NUM.add(new Unit.Builder<>(Mass.GRAM).prefix(Prefix.NANO).unitIP(Mass.GRAIN)
				.unitSI(Mass.GRAM).build());
		DENOM.add(new Unit.Builder<>(Time.SECOND).unitIP(Time.HOUR).unitSI(Time.SECOND).build());
		DENOM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).build());
		DENOM.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Pressure.PASCAL)
				.unitIP(de.syvalio.unit.helper.units.Pressure.INCH_OF_MERCURY).build());
	}

	private static final long serialVersionUID = -9135725418978055629L;

	public Permeability(@NotNull String value) {
		this(value, SystemUnits.SI);
	}

	public Permeability(@NotNull String value, SystemUnits unit) {
		this(value, NUM, DENOM, unit);
	}

	private Permeability(@NotNull String value, Collection<Unit> numerator, Collection<Unit> denominator,
			SystemUnits unit) {
		super(value, numerator, denominator, unit, new Name("waterVapourDiffusionResistanceFactor"),
				new Name("permeability.ip"));
		this.setConverterOverride(this);
	}

	public double convert(double value, boolean reciprocal) {
		// Zero, values within 1E-16 of zero, infinities and NaN all give 0 instead of a quotient.
		if (Double.isFinite(value) && Math.abs(value) > 1E-16) {
			return CONVERT_FACTOR / value;
		} else {
			return 0d;
		}
	}

	@Override
	public @NotNull String getSISymbol() {
		return Default.NONE.getSymbol();
	}

	@Override
	protected @NotNull String getIPSymbol() {
		return "perm in";
	}

	@Override
	public void setValue(@NotNull Number value, SystemUnits unit) {
		// The base setter runs first, and the override is registered again afterwards, so it is in
		// place when setValue returns.
		super.setValue(value, unit);
		setConverterOverride(this);
	}

	@Override
	public void setValue(@NotNull String value, SystemUnits unit) {
		super.setValue(value, unit);
		setConverterOverride(this);
	}

}
