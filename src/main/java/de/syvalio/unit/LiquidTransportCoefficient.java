/*
 * Models a liquid transport coefficient as square meters per second, with feet set as the IP unit
 * of the squared numerator. Both unit lists are filled once in the static block and shared by
 * every instance, and the one-argument constructor defaults to SystemUnits.SI.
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

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class LiquidTransportCoefficient extends GuiUnitValue<LiquidTransportCoefficient> {
	/**
	 * Holds one squared meter unit whose IP unit is feet.
	 */
	private static final Collection<Unit> NUM = new ArrayList<>();
	private static final Collection<Unit> DENOM = new ArrayList<>();
	static {
		NUM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.SQUARE).unitIP(Length.FEET).build());
		DENOM.add(new Unit.Builder<>(Time.SECOND).build());
	}
	private static final long serialVersionUID = -3759313187187236405L;

	public LiquidTransportCoefficient(@NotNull String value) {
		this(value, SystemUnits.SI);
	}

	/**
	 * Hands the shared static lists to the base class with the key liquidTransportCoefficient.
	 */
	public LiquidTransportCoefficient(@NotNull String value, SystemUnits unit) {
		super(value, NUM, DENOM, unit, "liquidTransportCoefficient");
	}
}
