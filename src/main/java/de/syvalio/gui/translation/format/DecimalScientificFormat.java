/*
 * Formats doubles with a dot and at most six fraction digits, switching to scientific notation
 * outside the range from 0.001 up to below ten million. Parses back with a regular expression
 * instead of DecimalFormat parsing. The two DecimalFormat fields hold state, so one instance must
 * not be shared across threads.
 */
package de.syvalio.gui.translation.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.jcip.annotations.NotThreadSafe;

/**
 * Formats ordinary magnitudes as plain decimals and very small or large ones in scientific notation;
 * parses both forms and <code>NaN</code>.
 */
@NotThreadSafe
public class DecimalScientificFormat extends NumberFormat {
	private static final long serialVersionUID = 1L;

	/**
	 * Takes an optional sign, then NaN, Infinity, ∞ or a decimal with an optional exponent; "1."
	 * and ".5" match, a lone "." does not.
	 */
	private static final Pattern NUMBER = Pattern.compile("[+-]?(NaN|Infinity|∞|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)");

	private final DecimalFormat decimal = new DecimalFormat("0.######", DecimalFormatSymbols.getInstance(Locale.ROOT));
	private final DecimalFormat scientific = new DecimalFormat("0.######E0", DecimalFormatSymbols.getInstance(Locale.ROOT));

	@Override
	public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
		final double abs = Math.abs(number);
		// Zero, NaN and infinities stay plain; 1.5E-5 is below 1E-3 and gives "1.5E-5", while
		// -1234.5 stays "-1234.5".
		final boolean plain = abs == 0 || !Double.isFinite(abs) || (abs >= 1E-3 && abs < 1E7);
		return (plain ? decimal : scientific).format(number, toAppendTo, pos);
	}

	@Override
	public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
		return format((double) number, toAppendTo, pos);
	}

	@Override
	public Number parse(String source, ParsePosition pos) {
		final Matcher matcher = NUMBER.matcher(source).region(pos.getIndex(), source.length());
		if (!matcher.lookingAt()) {
			pos.setErrorIndex(pos.getIndex());
			return null;
		}
		pos.setIndex(matcher.end());
		// ∞ is rewritten because Double.valueOf understands only "Infinity"; Locale.ROOT symbols
		// print infinity as ∞, so formatting and parsing round-trip.
		return Double.valueOf(matcher.group().replace("∞", "Infinity"));
	}

	/**
	 * Parses the whole <code>source</code>.
	 * @throws ParseException if <code>source</code> is no number.
	 */
	@Override
	public Number parse(String source) throws ParseException {
		final ParsePosition pos = new ParsePosition(0);
		final Number number = parse(source, pos);
		// A prefix match such as "12abc" stops short of the end and is refused, so only a
		// whole-string number passes.
		if (number == null || pos.getIndex() != source.length()) {
			throw new ParseException("Not a number: \"" + source + "\"", pos.getIndex());
		}
		return number;
	}
}
