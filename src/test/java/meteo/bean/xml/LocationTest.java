/*
 * Checks with JUnit that Location sorts by the area of its rectangle, largest first, and ignores
 * shape. It also checks that a Location counts as empty until it holds a forecast or an exception,
 * and that its text ends with its name detail, or N/D when there is none.
 */
package meteo.bean.xml;

import static org.junit.Assert.*;

import java.awt.geom.Rectangle2D;
import java.util.Arrays;

import org.junit.Test;

public class LocationTest {

	/**
	 * Only width and height vary, so each area the tests compare is simply w times h.
	 */
	private static Location box(double w, double h) {
		return new Location(Location.TYPE_COMUNE, 1, new Rectangle2D.Double(12, 41, w, h), 5);
	}

	@Test
	public void sortPutsLargestAreaFirst() {
		// The areas are 1, 6 and 4, so the descending sort gives large (6), then middle (4), then
		// small (1).
		Location small = box(1, 1), large = box(3, 2), middle = box(2, 2);
		Location[] all = { small, large, middle };
		Arrays.sort(all);
		assertArrayEquals(new Location[] { large, middle, small }, all);
		// A 1 by 4 box also has area 4, so it ties with the 2 by 2 box.
		assertEquals(0, box(1, 4).compareTo(middle));
	}

	@Test
	public void emptyUntilForecastOrException() {
		Location l = box(1, 1);
		assertTrue(l.isEmpty());
		l.setForecast(new Forecast());
		assertFalse(l.isEmpty());
		l = box(1, 1);
		l.setExc(new Exception("down"));
		assertFalse(l.isEmpty());
	}

	@Test
	public void toStringEndsWithNameOrND() {
		Location l = box(1, 1);
		assertTrue(l.toString().endsWith("--> N/D"));
		// An empty name still ends in N/D, just like a missing one.
		l.getDetails().addDetail("name", "");
		assertTrue(l.toString().endsWith("--> N/D"));
		l.getDetails().addDetail("name", "Roma");
		assertTrue(l.toString().endsWith("--> Roma"));
	}
}
