package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.IUnit;
import de.syvalio.gui.translation.Translator;
import de.syvalio.unit.helper.translation.Name;

import java.util.Collection;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Extends a {@link CombinedUnitValue} with long and short names for both unit systems.
 *
 */
@XmlJavaTypeAdapter(value = GuiUnitValueAdapter.class)
public abstract class GuiUnitValue<E extends GuiUnitValue> extends CombinedUnitValue<E> implements
	IUnit
{
	private static final long serialVersionUID = -7867587987531884571L;
	private final Name nameSI;
	private final Name nameIP;

	/**
	 * Creates an instance for the specified parameters.
	 * @param value The initial value in the unit system <code>unit</code>.
	 * @param numerator The only unit of the numerator.
	 * @param unit The unit system in which <code>value</code> is given.
	 * @param translation The name of the long name for both unit systems; the short name uses <code>translation + ".short"</code>.
	 */
	protected GuiUnitValue(@NotNull String value, Unit numerator, SystemUnits unit, @NotNull String translation)
	{
		// For a translation "x" the short name is "x.short".
		this(value, numerator, unit, translation, translation + ".short");
	}

	/**
	 * Creates an instance for the specified parameters.
	 * @param value The initial value in the unit system <code>unit</code>.
	 * @param numerator The only unit of the numerator.
	 * @param unit The unit system in which <code>value</code> is given.
	 * @param translation The name used for the long name in both unit systems.
	 * @param translationShort The name used for the short name in both unit systems.
	 */
	protected GuiUnitValue(@NotNull String value, Unit numerator, SystemUnits unit, @NotNull String translation, @NotNull String translationShort)
	{
		// Two equal Name objects, so SI and IP share the same names.
		this(value, numerator, unit, new Name(translation, translationShort), new Name(translation, translationShort));
	}

	/**
	 * Creates an instance for the specified parameters.
	 * @param value The initial value in the unit system <code>unit</code>.
	 * @param numerator The only unit of the numerator.
	 * @param unit The unit system in which <code>value</code> is given.
	 * @param nameSI The name used for {@link SystemUnits#SI}.
	 * @param nameIP The name used for {@link SystemUnits#IP}.
	 */
	protected GuiUnitValue(@NotNull String value, Unit numerator, SystemUnits unit, @NotNull Name nameSI, @NotNull Name nameIP)
	{
		// Single numerator unit, empty denominator.
		super(value, numerator, unit);
		this.nameSI = nameSI;
		this.nameIP = nameIP;
	}

	/**
	 * Creates an instance for the specified parameters.
	 * @param value The initial value in the unit system <code>unit</code>.
	 * @param numerator The units of the numerator.
	 * @param denominator The units of the denominator.
	 * @param unit The unit system in which <code>value</code> is given.
	 * @param nameSI The name used for {@link SystemUnits#SI}.
	 * @param nameIP The name used for {@link SystemUnits#IP}.
	 */
	public GuiUnitValue(@NotNull String value, Collection<Unit> numerator, Collection<Unit> denominator, SystemUnits unit, @NotNull Name nameSI, @NotNull Name nameIP)
	{
		super(value, numerator, denominator, unit);
		this.nameSI = nameSI;
		this.nameIP = nameIP;
	}

	/**
	 * Creates an instance for the specified parameters.
	 * @param value The initial value in the unit system <code>unit</code>.
	 * @param numerator The units of the numerator.
	 * @param denominator The units of the denominator.
	 * @param unit The unit system in which <code>value</code> is given.
	 * @param longName The long name used for both unit systems.
	 */
	public GuiUnitValue(@NotNull String value, Collection<Unit> numerator, Collection<Unit> denominator, SystemUnits unit, String longName)
	{
		this(value, numerator, denominator, unit, new Name(longName), new Name(longName));
	}

	@NotNull
	@Override
	public String getLongName(SystemUnits unit)
	{
		// Any unit other than SI, null included, selects the IP names.
		if (unit == SystemUnits.SI)
		{
			return nameSI.getLongName();
		}
		return nameIP.getLongName();
	}

	@NotNull
	public String getShortName(SystemUnits unit)
	{
		if (unit == SystemUnits.SI)
		{
			return nameSI.getShortName();
		}
		return nameIP.getShortName();
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// Although instanceof accepts subclasses, super.equals still demands the exact same class.
		if (!(o instanceof GuiUnitValue))
		{
			return false;
		}

		GuiUnitValue that = (GuiUnitValue) o;

		if (!nameIP.equals(that.nameIP))
		{
			return false;
		}
		if (!nameSI.equals(that.nameSI))
		{
			return false;
		}
		return super.equals(o);
	}

	@Override
	public int hashCode()
	{
		// Combines the names with the superclass hash, matching the fields compared in equals.
		int result = nameSI.hashCode();
		result = 31 * result + nameIP.hashCode();
		result = 31 * result + super.hashCode();
		return result;
	}

	@Override
	public String toString()
	{
		// The label follows Translator.unit(), while value and symbol follow the unit system the
		// value was set in, so the two may differ.
		final StringBuilder sb = new StringBuilder(getLongName(Translator.unit()));
		sb.append(": ");
		sb.append(super.toString());
		return sb.toString();
	}
}
