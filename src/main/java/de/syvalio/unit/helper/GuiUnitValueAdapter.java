package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.gui.translation.Translator;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Provides a XML-Adapter that enables marshalling GuiUnitValues into XML.
 *
 */
public class GuiUnitValueAdapter<X extends GuiUnitValue> extends XmlAdapter<GuiUnitValueAdapter.AdaptedGuiUnitValue, X>
{
	/**
	 * Whether the translation unit shall be used when marshalling.
	 * <p>When <code>true</code> the value is stored in the unit system {@link Translator#unit()}.</p>
	 * <p>When <code>false</code> the value is stored in the unit system of the marshalled instance.</p>
	 * @see #marshal(GuiUnitValue)
	 */
	public static boolean useTranslationUnit = false;

	/**
	 * XML form: class name and unit system as attributes, value as element text.
	 */
	static class AdaptedGuiUnitValue
	{
		@XmlAttribute
		private String name;
		@XmlAttribute
		private SystemUnits unit;
		@XmlValue
		private String value;
	}

	@Override
	public X unmarshal(AdaptedGuiUnitValue adapted) throws Exception
	{
		// only GuiUnitValue subclasses may be loaded and instantiated from the XML
		final GuiUnitValue value = Class.forName(adapted.name, false, GuiUnitValueAdapter.class.getClassLoader())
			.asSubclass(GuiUnitValue.class).getConstructor(String.class).newInstance("");
		// The instance starts from an empty string and is then set in the stored system, so its
		// value is held in adapted.unit; the class needs a public constructor taking one String.
		value.setValue(adapted.value, adapted.unit);
		return (X) value;
	}

	@Override
	public AdaptedGuiUnitValue marshal(X unitValue) throws Exception
	{
		final AdaptedGuiUnitValue adapted = new AdaptedGuiUnitValue();
		adapted.name = unitValue.getClass().getName();
		final AValue aValue = unitValue.aValue();
		// Converted only when the systems differ; the number is then written with Double.toString,
		// so the original text is not kept.
		if (useTranslationUnit && aValue.unit != Translator.unit())
		{
			adapted.unit = Translator.unit();
			adapted.value = Double.toString(unitValue.getValue(adapted.unit).doubleValue());
		}
		else
		{
			adapted.unit = aValue.unit;
			adapted.value = aValue.asString();
		}
		return adapted;
	}
}
