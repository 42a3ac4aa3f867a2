package de.syvalio.api.unit;

/**
 * The unit systems a value can be read and set in.
 */
public enum SystemUnits {
	/**
	 * The metric system (Système international).
	 */
	SI,
	/**
	 * The inch-pound system.
	 */
	IP
}
