package de.syvalio.api.unit.interfaces;

import de.syvalio.api.unit.SystemUnits;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * A value with a unit that is read and set in SI or IP units.
 */
public interface UnitValue extends Serializable {
	/**
	 * @param unit The unit system of the symbol.
	 * @return The symbol of this value's unit, never <code>null</code>.
	 */
	@NotNull
	String getSymbol(SystemUnits unit);
}
