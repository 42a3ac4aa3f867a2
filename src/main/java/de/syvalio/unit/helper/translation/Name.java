/*
 * Holds two translation keys and translates them on every get through Translator's shared bundle,
 * so the text follows the bundle rather than being fixed at construction. Equality and hash use
 * the keys, not the translated texts.
 */
package de.syvalio.unit.helper.translation;

import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import java.io.Serializable;
import java.util.Objects;

import net.jcip.annotations.Immutable;

import org.jetbrains.annotations.NotNull;

/**
 * The translation keys of a quantity's long and short name.
 */
@Immutable
public final class Name implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String longName;
	private final String shortName;

	/**
	 * @param name The key of both the long and the short name.
	 */
	public Name(@NotNull String name) {
		// Passing the key twice makes both getters look up the same text.
		this(name, name);
	}

	public Name(@NotNull String longName, @NotNull String shortName) {
		this.longName = longName;
		this.shortName = shortName;
	}

	@NotNull
	public String getLongName() {
		// A key missing from the bundle comes back unchanged as the text.
		return Translator.translate(new TranslationKey(longName));
	}

	@NotNull
	public String getShortName() {
		return Translator.translate(new TranslationKey(shortName));
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Name)) return false;
		final Name that = (Name) o;
		return longName.equals(that.longName) && shortName.equals(that.shortName);
	}

	@Override
	public int hashCode() {
		return Objects.hash(longName, shortName);
	}
}
