/*
 * Absorption is a unitless value: the text value is paired with one unit built from Default.NONE
 * and labelled with the key "absorption", which is passed twice.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Default;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
public class Absorption extends GuiUnitValue<Absorption> {
	private static final long serialVersionUID = 8758628394744333310L;

	/**
	 * Reads the value in SI; the two-argument constructor lets callers choose another system.
	 */
	public Absorption(@NotNull String value) {
		this(value, SystemUnits.SI);
	}

	public Absorption(@NotNull String value, SystemUnits unit) {

		//noinspection unchecked
		super(value, new Unit.Builder(Default.NONE).build(), unit, "absorption", "absorption");
	}
}
