package de.syvalio.api.unit.interfaces;

/**
 * A quantity that describes itself by name and symbol.
 */
public interface IUnit extends UnitDescription {
}
