package de.syvalio.api.unit.interfaces;

import de.syvalio.api.unit.SystemUnits;

import org.jetbrains.annotations.NotNull;

/**
 * Describes a quantity by its translated name and its unit symbol.
 */
public interface UnitDescription {
	/**
	 * @param unit The unit system.
	 * @return The translated long name, never <code>null</code>.
	 */
	@NotNull
	String getLongName(SystemUnits unit);

	/**
	 * @param unit The unit system.
	 * @return The unit symbol, never <code>null</code>.
	 */
	@NotNull
	String getSymbol(SystemUnits unit);
}
