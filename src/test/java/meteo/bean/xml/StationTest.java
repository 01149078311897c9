/*
 * Checks with JUnit three things about Station. It is valid only when built with a time limit
 * rather than an exception. It expires once that limit has passed. Stations with the same id are
 * equal and hash alike, whatever else they were built with.
 */
package meteo.bean.xml;

import static org.junit.Assert.*;

import org.junit.Test;

public class StationTest {

	@Test
	public void invalidWhenMadeWithException() {
		assertTrue(new Station(Station.PROVIDER_CML, "a", 1000).isValid());
		assertFalse(new Station(Station.PROVIDER_CML, "a", new Exception("down")).isValid());
	}

	@Test
	public void expiredOnceTimeLimitHasPassed() throws InterruptedException {
		Station s = new Station(Station.PROVIDER_CML, "a", 200);
		assertFalse(s.isExpired());
		// Sleeping 100 ms past the 200 limit leaves a margin, so the check does not race the
		// clock.
		Thread.sleep(300);
		assertTrue(s.isExpired());
	}

	@Test
	public void equalById() {
		Station a = new Station(Station.PROVIDER_CML, "a", 1000);
		// This station holds an exception instead of a limit and still equals a, so validity plays
		// no part in equality.
		assertEquals(a, new Station(Station.PROVIDER_CML, "a", new Exception()));
		assertEquals(a.hashCode(), new Station(Station.PROVIDER_CML, "a", 5).hashCode());
		assertFalse(a.equals(new Station(Station.PROVIDER_CML, "b", 1000)));
	}
}
