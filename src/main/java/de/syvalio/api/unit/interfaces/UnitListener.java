package de.syvalio.api.unit.interfaces;

import de.syvalio.api.unit.SystemUnits;

/**
 * Hears the changes of a unit value.
 */
public interface UnitListener {
	/**
	 * Called after the value was set.
	 */
	void valueChanged();

	/**
	 * Called after the value moved to another unit system.
	 * @param unit The unit system the value is held in now.
	 */
	void unitChanged(SystemUnits unit);
}
