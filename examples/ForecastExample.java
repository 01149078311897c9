/*
 * The forecast for a map box, largest locations first. Build the library, then:
 *   java -cp target/classes [-Dmeteo.url=...] examples/ForecastExample.java xmin ymin xmax ymax z
 */
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Iterator;

import meteo.bean.xml.Day;
import meteo.bean.xml.Location;
import proxy.MeteoService;

public class ForecastExample {

	public static void main(String[] args) throws Exception {
		// The five arguments are parsed in the order xmin, ymin, xmax, ymax, z; a missing or
		// malformed one throws before any request is made.
		Location[] locations = MeteoService.getInstance().getForecast(Double.parseDouble(args[0]),
				Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]),
				Integer.parseInt(args[4]));
		// Location sorts by area, largest first.
		Arrays.sort(locations);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		for (int i = 0; i < locations.length; i++) {
			System.out.println(locations[i]);
			// A location may have no forecast; it is still printed, and only its days are skipped.
			if (locations[i].getForecast() == null)
				continue;
			// The iterator is raw, so each element is cast to Day.
			Iterator days = locations[i].getForecast().daysIterator();
			while (days.hasNext()) {
				Day day = (Day) days.next();
				System.out.println("\t" + format.format(day.getDate()) + "  weather " + day.getWheather()
						+ "  min " + day.getTmin() + "  max " + day.getTmax());
			}
		}
	}
}
