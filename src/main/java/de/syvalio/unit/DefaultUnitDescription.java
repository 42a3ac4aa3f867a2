/*
 * Describes a unit by three translatable texts: short name, long name and symbol, each translated
 * through Translator on every getter call. The String constructors wrap each key in a
 * TranslationKey. The getters ignore their SystemUnits argument, so SI and IP get the same text.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitDescription;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DefaultUnitDescription implements UnitDescription {
	private final Translatable shortName;
	private final Translatable longName;
	private final Translatable symbol;

	/**
	 * Uses one name as both the short and the long name.
	 */
	public DefaultUnitDescription(String name, String symbol) {
		this(name, name, symbol);
	}

	public DefaultUnitDescription(Translatable name, Translatable symbol) {
		this(name, name, symbol);
	}

	public DefaultUnitDescription(String shortName, String longName, String symbol) {
		this(getTranslationKey(shortName), getTranslationKey(longName), getTranslationKey(symbol));
	}

	public DefaultUnitDescription(Translatable shortName, Translatable longName, Translatable symbol) {
		this.shortName = shortName;
		this.longName = longName;
		this.symbol = symbol;
	}

	@Nullable
	private static Translatable getTranslationKey(@Nullable String key) {
		if (key != null && !key.isEmpty()) {
			return new TranslationKey(key);
		}
		return null;
	}

	@Override
	@NotNull
	public String getLongName(SystemUnits unit) {
		return Translator.translate(longName);
	}

	@NotNull
	public String getShortName(SystemUnits unit) {
		return Translator.translate(shortName);
	}

	@Override
	@NotNull
	public String getSymbol(SystemUnits unit) {
		return Translator.translate(symbol);
	}
}
