/*
 * Checks conversions, composed symbols, translated names and input handling of the unit values
 * against fixed numbers and texts. Translator's unit system is static, so the test that switches
 * it to IP sets SI back in a finally block to keep later tests on SI. One test scans the compiled
 * classes of the unit package by reflection so that every concrete quantity with a String
 * constructor is checked for bundle texts.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.gui.translation.Translator;
import de.syvalio.gui.translation.format.DecimalScientificFormat;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.units.Prefix;

import java.io.File;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import static de.syvalio.api.unit.SystemUnits.IP;
import static de.syvalio.api.unit.SystemUnits.SI;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConversionTest {

	/**
	 * Allows a relative error of 0.1 percent, as expected values such as 5.678 are rounded; an
	 * expected 0 would demand an exact match.
	 */
	private static void assertIP(double expected, GuiUnitValue<?> value) {
		assertEquals(expected, value.getValue(IP).doubleValue(), Math.abs(expected) * 1E-3);
	}

	@Test
	void valuesConvertBetweenSIAndIP() {
		final Temperature warm = new Temperature("20");
		// 20 °C times 1.8 plus 32 gives 68 °F; 212 °F minus 32, divided by 1.8, gives 100 °C
		// below.
		assertEquals(68, warm.getValue(IP).doubleValue(), 1E-9);
		assertEquals("68", warm.getValue(IP, null));
		final Temperature boiling = new Temperature("212", IP);
		assertEquals(100, boiling.getValue(SI).doubleValue(), 1E-9);
		assertEquals("100", boiling.getValue(SI, null));

		// 5 mm is 0.005 m, divided by 0.0254 m per inch gives 0.19685 in.
		final Dimension thickness = new Dimension("5", Prefix.MILLI);
		assertEquals("0.19685", thickness.getValue(IP, null));
		assertEquals("mm", thickness.getSymbol(SI));
		// 1 m² is (1/0.0254)², about 1550 in², because Unit.convert raises the factor ratio to the
		// exponent.
		assertIP(1550, new Dimension.Square("1"));
		assertIP(0.578, new Conductivity("1"));
		assertIP(0.317, new Radiation("1"));
		assertIP(5.678, new Transfer.Heat.Resistance("1"));
		assertIP(88.05, new Heat.Balance("1"));
		assertIP(29.92, new Pressure("1013.25"));
		assertIP(1, new Rain("25.4"));
		assertIP(64.4, new Permeability("2"));
		assertEquals("perm in", new Permeability("2").getSymbol(IP));
		// A resistance of 0.5 and a coefficient of 2 are reciprocals; the next line checks the
		// same relation in IP units.
		assertEquals(2, new Transfer.Heat.Resistance("0.5").toCoefficient().getValue(SI).doubleValue(), 1E-12);
		assertEquals(0.5, new Transfer.Heat.Coefficient("2", IP).toResistance().getValue(IP).doubleValue(), 1E-12);
	}

	@Test
	void symbolsCompose() {
		assertEquals("kg/m²√s", new Water.AbsorptionCoefficient("1").getSymbol(SI));
		final Temperature.Interval interval = new Temperature.Interval("1");
		assertEquals("K", interval.getSymbol(SI));
		assertEquals("°F", interval.getSymbol(IP));
		assertIP(1.8, interval);
		assertEquals("Btu/hft°F", new Conductivity("1").getSymbol(IP));
		assertEquals("hft²°F/Btu", new Transfer.Heat.Resistance("1").getSymbol(IP));
		assertEquals("Btu/ft²h", new Radiation("1").getSymbol(IP));
		assertEquals("1/h", new Air.ExchangeRate("1").getSymbol(SI));
	}

	@Test
	void namesAndDescriptionsAreTranslated() {
		final Temperature temperature = new Temperature("20");
		assertEquals("Temperature", temperature.getLongName(SI));
		assertEquals("T", temperature.getShortName(IP));
		assertEquals("Temperature: 20 °C", temperature.toString());
		assertEquals("Temperature [°C]", UnitDescriptions.full(UnitDescriptions.TEMPERATURE));
		// The NONE description is expected to have an empty name, which leaves the leading space
		// before the bracketed symbol.
		assertEquals(" [-]", UnitDescriptions.full(UnitDescriptions.NONE));
		assertEquals("[mm]", UnitDescriptions.unit(UnitDescriptions.MILLI_METER));
		assertEquals("mm/a", UnitDescriptions.symbol(UnitDescriptions.MILLI_METER_PER_YEAR));
		assertEquals("Time", UnitDescriptions.name(UnitDescriptions.HOUR));
		assertEquals("h", UnitDescriptions.symbol(UnitDescriptions.HOUR));
		final Permeability permeability = new Permeability("1");
		// The finally block restores SI even when an assertion fails.
		Translator.setUnit(IP);
		try {
			assertEquals("Temperature [°F]", UnitDescriptions.full(UnitDescriptions.TEMPERATURE));
			assertEquals("Permeability: 1 -", permeability.toString());
		} finally {
			Translator.setUnit(SI);
		}
		// Read after the reset, so the SI long name is expected.
		assertEquals("Water vapour diffusion resistance factor", permeability.getLongName(Translator.unit()));
	}

	/**
	 * Every quantity with a public (String) constructor names itself with texts of the bundle, in both systems.
	 */
	@Test
	void everyQuantityHasItsTexts() throws Exception {
		final ResourceBundle texts = ResourceBundle.getBundle("de.syvalio.gui.translation.texts");
		// Collects the bundle's texts, not its keys, because the names compared below are already
		// translated.
		final List<String> known = texts.keySet().stream().map(texts::getString).collect(Collectors.toList());
		// Finds the root the compiled Temperature class was loaded from, so the walk below reads
		// this package's class files.
		final Path classes = new File(Temperature.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toPath();
		final List<Path> files;
		// Depth 1 keeps to the package itself; nested classes still show up as Outer$Inner files,
		// and Class.forName accepts their names with the $.
		try (Stream<Path> walk = Files.walk(classes.resolve("de/syvalio/unit"), 1)) {
			files = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
		}
		int checked = 0;
		for (Path file : files) {
			final String name = classes.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
			final Class<?> type = Class.forName(name);
			final boolean quantity = GuiUnitValue.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers());
			// Skips interfaces, abstract types, non-values and types without a constructor taking
			// exactly one String, because each value is built from "1".
			if (!quantity || Stream.of(type.getConstructors()).noneMatch(c -> List.of(c.getParameterTypes()).equals(List.of(String.class)))) {
				continue;
			}
			final GuiUnitValue<?> value = (GuiUnitValue<?>) type.getConstructor(String.class).newInstance("1");
			for (SystemUnits unit : SystemUnits.values()) {
				assertTrue(known.contains(value.getLongName(unit)), name + " " + value.getLongName(unit));
				assertTrue(known.contains(value.getShortName(unit)), name + " " + value.getShortName(unit));
			}
			checked++;
		}
		// A floor on the count keeps the test from passing when the scan finds nothing.
		assertTrue(checked > 60, "quantities found: " + checked);
	}

	@Test
	void badInputIsRefused() throws ParseException {
		final Temperature temperature = new Temperature("20");
		// Unparseable text keeps the old 20, and "12abc" is refused as a whole; an empty string
		// sets NaN, which reads back as an empty text.
		temperature.setValue("abc", SI);
		assertEquals(20, temperature.getValue(SI).doubleValue());
		temperature.setValue("12abc", SI);
		assertEquals("20", temperature.getValue(SI, null));
		temperature.setValue("", SI);
		assertTrue(Double.isNaN(temperature.getValue(IP).doubleValue()));
		assertEquals("", temperature.getValue(IP, null));

		final DecimalScientificFormat format = new DecimalScientificFormat();
		assertEquals(1.5E-5, format.parse("1.5E-5").doubleValue());
		assertTrue(Double.isNaN(format.parse("NaN").doubleValue()));
		// Infinity is formatted as ∞ and must parse back to positive infinity.
		assertEquals(Double.POSITIVE_INFINITY, format.parse(format.format(Double.POSITIVE_INFINITY)).doubleValue());
		assertThrows(ParseException.class, () -> format.parse("abc"));
		assertEquals("1.5E-5", format.format(1.5E-5));
		assertEquals("2.5E7", format.format(2.5E7));
		assertEquals("-1234.5", format.format(-1234.5));
		// 1E-5 m is about 3.937E-4 in, which is below 1E-3 and so printed in scientific form.
		assertEquals("3.937008E-4", new Dimension("1E-5").getValue(IP, null));
	}
}
