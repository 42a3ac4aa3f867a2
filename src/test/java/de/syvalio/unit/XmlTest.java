/*
 * Round-trips a Wall holding three quantity fields through a JAXB marshaller and unmarshaller from
 * one shared context, checking that each quantity is written with its class name and unit system
 * as attributes and its value as text. One test sets the translator's unit and the adapter's
 * static flag to change the stored system, then restores both. Another swaps a stored class name
 * for a non-quantity class and checks that the field stays null and that the class is never
 * constructed.
 */
package de.syvalio.unit;

import de.syvalio.gui.translation.Translator;
import de.syvalio.unit.helper.GuiUnitValueAdapter;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.junit.jupiter.api.Test;

import static de.syvalio.api.unit.SystemUnits.IP;
import static de.syvalio.api.unit.SystemUnits.SI;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class XmlTest {

	/**
	 * FIELD access makes JAXB bind these package-private fields directly, so Wall needs no getters
	 * or setters.
	 */
	@XmlRootElement
	@XmlAccessorType(XmlAccessType.FIELD)
	static class Wall {
		Temperature temperature;
		Dimension thickness;
		Transfer.Heat.Resistance resistance;
	}

	/**
	 * Not a quantity, though it has the public (String) constructor the adapter calls.
	 */
	public static class Intruder {
		/**
		 * Static so the refusal test can see afterwards whether the adapter ever called the
		 * constructor.
		 */
		static boolean created;

		public Intruder(String value) {
			created = true;
		}
	}

	private static final JAXBContext CONTEXT = newContext();

	/**
	 * Wraps the checked JAXBException so the static field initializer can call it.
	 */
	private static JAXBContext newContext() {
		try {
			return JAXBContext.newInstance(Wall.class);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String write(Wall wall) throws Exception {
		final StringWriter xml = new StringWriter();
		CONTEXT.createMarshaller().marshal(wall, xml);
		return xml.toString();
	}

	private static Wall read(String xml) throws Exception {
		return (Wall) CONTEXT.createUnmarshaller().unmarshal(new StringReader(xml));
	}

	private static Wall wall() {
		final Wall wall = new Wall();
		wall.temperature = new Temperature("70", IP);
		wall.thickness = new Dimension("0.2");
		wall.resistance = new Transfer.Heat.Resistance("2.5");
		return wall;
	}

	@Test
	void quantitiesAreStoredAndReadBack() throws Exception {
		final Wall wall = wall();
		final String xml = write(wall);
		assertTrue(xml.contains("<temperature name=\"de.syvalio.unit.Temperature\" unit=\"IP\">70</temperature>"), xml);
		final Wall read = read(xml);
		assertEquals(wall.temperature, read.temperature);
		assertEquals(wall.thickness, read.thickness);
		assertEquals(wall.resistance, read.resistance);
		assertEquals("70", read.temperature.getValue(IP, null));
		assertEquals("0.2", read.thickness.getValue(SI, null));
		assertEquals("Temperature: 70 °F", read.temperature.toString());
	}

	@Test
	void translationUnitDecidesTheStoredSystem() throws Exception {
		Translator.setUnit(IP);
		try {
			GuiUnitValueAdapter.useTranslationUnit = true;
			final String converted = write(wall());
			// With the flag set, the 0.2 SI thickness is written in IP: 0.2 / 0.0254 gives
			// 7.874015748031..., and reading it back yields 0.2 again within 1E-12.
			assertTrue(converted.contains("<thickness name=\"de.syvalio.unit.Dimension\" unit=\"IP\">7.874015748031"), converted);
			assertEquals(new Dimension("0.2").getValue(SI).doubleValue(), read(converted).thickness.getValue(SI).doubleValue(), 1E-12);
			GuiUnitValueAdapter.useTranslationUnit = false;
			assertTrue(write(wall()).contains("unit=\"SI\">0.2</thickness>"));
		} finally {
			// Reset in finally so a failed assertion cannot leave the static flag or translator
			// unit changed for other tests.
			GuiUnitValueAdapter.useTranslationUnit = false;
			Translator.setUnit(SI);
		}
	}

	@Test
	void otherClassesAreRefused() throws Exception {
		// Only the thickness element's name attribute holds that class name, so temperature still
		// decodes as before.
		final String xml = write(wall()).replace("de.syvalio.unit.Dimension", Intruder.class.getName());
		final Wall read = read(xml);
		assertNull(read.thickness);
		assertFalse(Intruder.created);
		assertEquals(wall().temperature, read.temperature);
	}
}
