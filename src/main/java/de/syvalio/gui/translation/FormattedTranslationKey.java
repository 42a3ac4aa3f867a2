package de.syvalio.gui.translation;

import java.util.ResourceBundle;

import org.jetbrains.annotations.NotNull;

/**
 * A text built by {@link String#format(String, Object...)}; arguments that are {@link Translatable} are translated first.
 */
public class FormattedTranslationKey implements Translatable {
	private final String format;
	private final Object[] args;

	public FormattedTranslationKey(@NotNull String format, Object... args) {
		this.format = format;
		this.args = args.clone();
	}

	@Override
	@NotNull
	public String translate(@NotNull ResourceBundle bundle) {
		final Object[] texts = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			texts[i] = args[i] instanceof Translatable ? ((Translatable) args[i]).translate(bundle) : args[i];
		}
		return String.format(format, texts);
	}
}
