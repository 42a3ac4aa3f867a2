/*
 * Checks listener notification, dropping of collected weak listeners, Java serialization, equality
 * across unit systems and cloning of unit values. A Recorder logs each callback as a string, so
 * the order of value and unit-system events can be compared as one list. Weak-listener cleanup is
 * seen by reading CombinedUnitValue's private weakListeners field through reflection.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitListener;
import de.syvalio.unit.helper.CombinedUnitValue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static de.syvalio.api.unit.SystemUnits.IP;
import static de.syvalio.api.unit.SystemUnits.SI;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ValueTest {

	/**
	 * Records what it hears: "value" for valueChanged, the system's name for unitChanged.
	 */
	private static class Recorder implements UnitListener {
		final List<String> heard = new ArrayList<>();

		@Override
		public void valueChanged() {
			heard.add("value");
		}

		@Override
		public void unitChanged(SystemUnits unit) {
			heard.add(unit.name());
		}
	}

	@Test
	void listenersHearEveryChange() {
		final Temperature temperature = new Temperature("20");
		final Recorder strong = new Recorder();
		final Recorder weak = new Recorder();
		final Recorder removed = new Recorder();
		temperature.addLocaleListener(strong);
		temperature.addWeakUnitListener(weak);
		temperature.addLocaleListener(removed);
		// A listener added by addLocaleListener and then passed to removeUnitListener must hear
		// nothing afterwards.
		temperature.removeUnitListener(removed);

		temperature.setValue("21", SI);
		temperature.setAndGet(22, SI, IP);
		temperature.setValue(new Temperature("23"));
		// Three setters give three value events and no unit event, because each one sets in SI,
		// the system the value already has.
		assertEquals(List.of("value", "value", "value"), strong.heard);
		assertEquals(strong.heard, weak.heard);
		assertTrue(removed.heard.isEmpty());

		temperature.removeLocaleListener(strong);
		temperature.addWeakLocaleListener(strong);
		temperature.setValue("24", SI);
		// After moving from the strong to the weak list, the next set adds exactly one event, so
		// the listener is registered only once.
		assertEquals(4, strong.heard.size());
	}

	@Test
	void unitChangedOnlyWhenTheSystemChanges() {
		final Temperature temperature = new Temperature("20");
		final Recorder recorder = new Recorder();
		temperature.addLocaleListener(recorder);
		temperature.setValue("70", IP);
		temperature.setValue("71", IP);
		temperature.setValue(new Temperature("20"));
		temperature.setValue(new Temperature("21"));
		// When the system changes, valueChanged comes before unitChanged; setting again in the
		// same system reports only the value.
		assertEquals(List.of("value", "IP", "value", "value", "SI", "value"), recorder.heard);
	}

	@Test
	void collectedWeakListenerIsDropped() throws Exception {
		final Temperature temperature = new Temperature("20");
		Recorder recorder = new Recorder();
		final WeakReference<Recorder> watch = new WeakReference<>(recorder);
		temperature.addWeakLocaleListener(recorder);
		recorder = null;
		// System.gc is only a request, so it is repeated for up to about half a second until the
		// reference is cleared.
		for (int i = 0; i < 50 && watch.get() != null; i++) {
			System.gc();
			Thread.sleep(10);
		}
		// A set is made before the check, because dead weak entries are expected to be pruned
		// while notifying.
		temperature.setValue("21", SI);
		final Field weakListeners = CombinedUnitValue.class.getDeclaredField("weakListeners");
		weakListeners.setAccessible(true);
		assertTrue(((List<?>) weakListeners.get(temperature)).isEmpty());
	}

	@SuppressWarnings("unchecked")
	private static <T> T copy(T value) throws Exception {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(value);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			return (T) in.readObject();
		}
	}

	@Test
	void valuesSurviveSerialization() throws Exception {
		final Temperature temperature = new Temperature("70", IP);
		final Temperature temperatureRead = copy(temperature);
		assertEquals(temperature, temperatureRead);
		assertEquals("70 °F", temperatureRead.getValue(IP, null) + " " + temperatureRead.getSymbol(IP));
		assertEquals(temperature.getValue(SI), temperatureRead.getValue(SI));
		assertEquals("Temperature: 70 °F", temperatureRead.toString());

		final Transfer.Heat.Coefficient coefficient = new Transfer.Heat.Coefficient("2");
		final Transfer.Heat.Coefficient coefficientRead = copy(coefficient);
		assertEquals(coefficient, coefficientRead);
		assertEquals(coefficient.getValue(IP, null), coefficientRead.getValue(IP, null));

		final Recorder recorder = new Recorder();
		// The copy must still accept and notify listeners, so listener storage has to work after
		// deserialization.
		coefficientRead.addLocaleListener(recorder);
		coefficientRead.setValue("3", SI);
		assertEquals(List.of("value"), recorder.heard);
		assertEquals(1 / 3.0, coefficientRead.toResistance().getValue(SI).doubleValue(), 1E-12);
	}

	@Test
	void valuesCompareAcrossSystemsAndCloneApart() {
		final Temperature celsius = new Temperature("20");
		final Temperature fahrenheit = new Temperature("68", IP);
		// 20 °C and 68 °F are equal with equal hash codes and compare as 0, so equality goes by
		// the converted value, not by the system it was given in.
		assertEquals(celsius, fahrenheit);
		assertEquals(celsius.hashCode(), fahrenheit.hashCode());
		assertEquals(0, celsius.compareTo(fahrenheit));
		assertTrue(new Temperature("69", IP).compareTo(celsius) > 0);
		// The same reading in a different class is not equal.
		assertNotEquals(new Temperature("20"), new Temperature.Dewpoint("20"));

		final Temperature clone = (Temperature) celsius.clone();
		// Setting the clone must leave the original at 20, so the two share no value.
		clone.setValue("30", SI);
		assertEquals("20", celsius.getValue(SI, null));
		assertEquals("30", clone.getValue(SI, null));

		// setAndGet sets in the first system and returns the reading in the second: 100 °C gives
		// "212", and 122 °F gives 50 °C.
		assertEquals("212", celsius.setAndGet("100", SI, IP, null));
		assertEquals(50.0, celsius.setAndGet(122, IP, SI).doubleValue(), 1E-9);
	}
}
