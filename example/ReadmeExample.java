/*
 * Shows the unit values in use: a temperature printed in IP units, a heat resistance printed with
 * its IP reading and turned into a coefficient, and a room whose temperature is set in IP units,
 * written to XML with JAXB, read back and printed in °C.
 */
import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.Temperature;
import de.syvalio.unit.Transfer;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXB;
import javax.xml.bind.annotation.XmlRootElement;

public class ReadmeExample {
	/**
	 * JAXB.marshal needs a root element to write Room directly.
	 */
	@XmlRootElement
	public static class Room {
		public Temperature temperature;
	}

	public static void main(String[] args) {
		final Temperature temperature = new Temperature("20");
		System.out.println(temperature.getValue(SystemUnits.IP, null) + " " + temperature.getSymbol(SystemUnits.IP));

		final Transfer.Heat.Resistance resistance = new Transfer.Heat.Resistance("0.5");
		System.out.println(resistance + " = " + resistance.getValue(SystemUnits.IP, null) + " " + resistance.getSymbol(SystemUnits.IP));
		System.out.println(resistance.toCoefficient());

		final Room room = new Room();
		room.temperature = new Temperature("68", SystemUnits.IP);
		final StringWriter xml = new StringWriter();
		JAXB.marshal(room, xml);
		System.out.print(xml);
		final Room read = JAXB.unmarshal(new StringReader(xml.toString()), Room.class);
		System.out.println(read.temperature + " = " + read.temperature.getValue(SystemUnits.SI, null) + " °C");
	}
}
