/*
 * Models an inclination angle as a GuiUnitValue with one degree unit under the key inclination,
 * with no separate IP unit given. The one-argument constructor defaults to SystemUnits.SI.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Default;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class Inclination extends GuiUnitValue<Inclination> {

	private static final long serialVersionUID = -1713757158284704172L;

	public Inclination(@NotNull String value) {
		this(value, SystemUnits.SI);
	}

	public Inclination(@NotNull String value, SystemUnits unit) {
		// Builds a new degree unit for each instance.
		super(value, new Unit.Builder(Default.DEGREE).build(), unit, "inclination");
	}

}
