/*
 * Groups two empty marker interfaces, Cube and Square, under a dimension interface that extends
 * IUnit.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.interfaces.IUnit;

public interface IDimension extends IUnit {
	public interface Cube extends IUnit {
	}

	public interface Square extends IUnit {
	}
}
