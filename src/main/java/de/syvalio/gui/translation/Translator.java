package de.syvalio.gui.translation;

import de.syvalio.api.unit.SystemUnits;

import java.util.ResourceBundle;

import net.jcip.annotations.ThreadSafe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Translates texts and holds the unit system the GUI shows.
 */
@ThreadSafe
public final class Translator {
	private static final ResourceBundle TEXTS = ResourceBundle.getBundle("de.syvalio.gui.translation.texts");

	private static volatile SystemUnits unit = SystemUnits.SI;

	private Translator() {
		// util class constructor
	}

	/**
	 * @return The unit system the GUI shows; {@link SystemUnits#SI} until {@link #setUnit(SystemUnits)} is called.
	 */
	public static SystemUnits unit() {
		return unit;
	}

	public static void setUnit(@NotNull SystemUnits unit) {
		Translator.unit = unit;
	}

	/**
	 * @param text The text to translate.
	 * @return The translated text; "" for <code>null</code>.
	 */
	@NotNull
	public static String translate(@Nullable Translatable text) {
		return text == null ? "" : text.translate(TEXTS);
	}
}
