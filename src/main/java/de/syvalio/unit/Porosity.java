/*
 * Models porosity as cubic meters per cubic meter, a ratio of volumes. It uses identical numerator
 * and denominator lists, built once in the static block and shared by all instances. The
 * one-argument constructor defaults to SystemUnits.SI, and the key passed to the base class is
 * porosity.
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

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class Porosity extends GuiUnitValue<Porosity> {

	private static final Collection<Unit> NUM = new ArrayList<>();
	private static final Collection<Unit> DENOM = new ArrayList<>();
	static {
		// Neither side gives an IP unit.
		NUM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.CUBE).build());
		DENOM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.CUBE).build());
	}
	private static final long serialVersionUID = -2503574074351013063L;

	public Porosity(@NotNull String value) {
		this(value, SystemUnits.SI);
	}

	public Porosity(@NotNull String value, SystemUnits unit) {
		super(value, NUM, DENOM, unit, "porosity");
	}

}
