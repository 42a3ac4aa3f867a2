package de.syvalio.unit.helper;

import org.jetbrains.annotations.NotNull;

/**
 * A unit of one kind (length, mass, ...), given by its symbol and its relation to the SI unit of that kind.
 * @param <T> The enum of the units of this kind.
 */
public interface IUnitEnum<T extends IUnitEnum<T>> {
	@NotNull
	String getSymbol();

	/**
	 * @return How many of this unit make one SI unit of its kind.
	 */
	double getFactor();

	/**
	 * @return The reading in this unit at the zero of the SI unit of its kind; only a temperature scale has one.
	 */
	default double getOffset() {
		return 0;
	}
}
