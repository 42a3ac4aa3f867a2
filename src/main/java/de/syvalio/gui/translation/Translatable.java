package de.syvalio.gui.translation;

import java.util.ResourceBundle;

import org.jetbrains.annotations.NotNull;

/**
 * A text that is shown translated.
 */
public interface Translatable {
	/**
	 * @param bundle The texts to translate with.
	 * @return This text translated, never <code>null</code>.
	 */
	@NotNull
	String translate(@NotNull ResourceBundle bundle);
}
