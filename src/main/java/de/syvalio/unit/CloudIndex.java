/*
 * CloudIndex wraps a text value with one unitless unit built from Default.NONE, read in SI by
 * default and labelled by the translation key "cloudIndex".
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
public class CloudIndex extends GuiUnitValue<CloudIndex> {
	public CloudIndex(@NotNull String value) {
		this(value, SystemUnits.SI);
	}

	/**
	 * The builder is used raw, hence the suppressed unchecked warning.
	 */
	public CloudIndex(@NotNull String value, SystemUnits unit) {

		//noinspection unchecked
		super(value, new Unit.Builder(Default.NONE).build(), unit, "cloudIndex");
	}
}
