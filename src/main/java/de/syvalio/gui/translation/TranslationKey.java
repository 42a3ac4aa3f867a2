package de.syvalio.gui.translation;

import java.util.ResourceBundle;

import org.jetbrains.annotations.NotNull;

/**
 * The key of a translated text; a key with no text translates to itself.
 */
public class TranslationKey implements Translatable {
	private final String key;

	public TranslationKey(@NotNull String key) {
		this.key = key;
	}

	@Override
	@NotNull
	public String translate(@NotNull ResourceBundle bundle) {
		return bundle.containsKey(key) ? bundle.getString(key) : key;
	}
}
