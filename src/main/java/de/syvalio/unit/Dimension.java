/*
 * Provides length, area and volume values built from two per-thread unit builders, both based on
 * meters, one with inch and one with feet as the IP length unit. Each constructor takes its
 * thread's builder, sets the exponent to one, square or cube, builds a Unit and hands it to the
 * base class with a translation key. The top-level Dimension also applies a prefix and resets it
 * afterwards, so later builds on that thread start with no prefix. The Inch and Feet subtypes pick
 * a builder, and some inherit from the plain Square or Cube to reuse that class's builder.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Prefix;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
public class Dimension extends GuiUnitValue<Dimension> implements IDimension {
	/**
	 * Shared by all nested classes, one builder per thread; the builder keeps whatever the last caller
	 * on that thread set, so every use sets the exponent before build().
	 */
	private static final ThreadLocal<Unit.Builder<Length>> INCH_BUILDER = ThreadLocal.withInitial(
			() -> new Unit.Builder<>(Length.METER).unitIP(Length.INCH));
	/**
	 * Follows the same pattern as INCH_BUILDER but with feet as the IP unit; Height, Cube and the
	 * Feet types use it.
	 */
	private static final ThreadLocal<Unit.Builder<Length>> FEET_BUILDER = ThreadLocal.withInitial(
			() -> new Unit.Builder<>(Length.METER).unitIP(Length.FEET));
	private static final long serialVersionUID = -6316071475514117531L;

	public Dimension(@NotNull String value) {
		this(value, SystemUnits.SI);
	}

	public Dimension(@NotNull String value, SystemUnits unit) {
		this(value, Prefix.NONE, unit);
	}

	public Dimension(@NotNull String value, Prefix prefix) {
		this(value, prefix, SystemUnits.SI);
	}

	/**
	 * Sets both prefix and exponent ONE before building, because Square or Inch.Cube may have left
	 * SQUARE or CUBE on this thread's builder. For example, right after Inch.Cube runs, building
	 * without setting ONE would give a cubic unit.
	 */
	public Dimension(@NotNull String value, Prefix prefix, SystemUnits unit) {

		//noinspection unchecked
		super(value, INCH_BUILDER.get().prefix(prefix).exponent(Exponent.ONE).build(), unit, "thickness");
		// the builder is shared, so reset the prefix for the next user
		INCH_BUILDER.get().prefix(Prefix.NONE);
	}

	@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
	public static class Height extends GuiUnitValue<Height> implements IDimension {
		private static final long serialVersionUID = 6589232283359308290L;

		public Height(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Height(@NotNull String value, SystemUnits unit) {
			// Height and Feet both build from the feet builder with exponent ONE; Height passes
			// "height" twice, while Feet passes "thickness" once.
			super(value, FEET_BUILDER.get().exponent(Exponent.ONE).build(), unit, "height", "height");
		}
	}

	@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
	public static class Square extends GuiUnitValue<Square> implements IDimension.Square {
		private static final long serialVersionUID = 2616385269481888906L;

		public Square(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Square(@NotNull String value, SystemUnits unit) {
			// Despite being the plain Square, this uses the inch builder, while Dimension.Cube
			// uses feet; it sets no prefix and relies on the reset done in Dimension's
			// constructor.
			super(value, INCH_BUILDER.get().exponent(Exponent.SQUARE).build(), unit, "area", "area");
		}
	}

	@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
	public static class Cube extends GuiUnitValue<Cube> implements IDimension.Cube {
		private static final long serialVersionUID = 729969635359722789L;

		public Cube(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Cube(@NotNull String value, SystemUnits unit) {
			super(value, FEET_BUILDER.get().exponent(Exponent.CUBE).build(), unit, "volume");
		}
	}

	@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
	public static class Feet extends GuiUnitValue<Feet> implements IDimension {
		private static final long serialVersionUID = 8274440865527039183L;

		public Feet(@NotNull String value) {
			this(value, SystemUnits.SI);
		}

		public Feet(@NotNull String value, SystemUnits unit) {

			//noinspection unchecked
			super(value, FEET_BUILDER.get().exponent(Exponent.ONE).build(), unit, "thickness");
		}

		@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
		public static class Square extends GuiUnitValue<Square> implements IDimension.Square {
			private static final long serialVersionUID = -2941593363687511412L;

			public Square(@NotNull String value) {
				this(value, SystemUnits.SI);
			}

			public Square(@NotNull String value, SystemUnits unit) {

				//noinspection unchecked
				super(value, FEET_BUILDER.get().exponent(Exponent.SQUARE).build(), unit, "area", "area");
			}
		}

		@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
		public static class Cube extends Dimension.Cube implements IDimension.Cube {
			private static final long serialVersionUID = 4824460710923587753L;

			public Cube(@NotNull String value) {
				super(value);
			}

			public Cube(@NotNull String value, SystemUnits unit) {
				super(value, unit);
			}
		}
	}

	@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
	public static class Inch extends Dimension implements IDimension {
		private static final long serialVersionUID = 5573203659294239357L;

		public Inch(@NotNull String value) {
			super(value);
		}

		public Inch(@NotNull String value, SystemUnits unit) {
			super(value, unit);
		}

		@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
		public static class Square extends Dimension.Square implements IDimension.Square {
			private static final long serialVersionUID = -2839011177226881020L;

			public Square(@NotNull String value) {
				super(value);
			}

			public Square(@NotNull String value, SystemUnits unit) {
				super(value, unit);
			}
		}

		@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
		public static class Cube extends GuiUnitValue<Cube> implements IDimension.Cube {
			private static final long serialVersionUID = -2087447334286361923L;

			public Cube(@NotNull String value) {
				this(value, SystemUnits.SI);
			}

			public Cube(@NotNull String value, SystemUnits unit) {
				super(value, INCH_BUILDER.get().exponent(Exponent.CUBE).build(), unit, "volume");
			}
		}
	}
}
