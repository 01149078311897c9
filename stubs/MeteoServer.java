/*
 * A stand-in for the outside forecast service, and for an HTTP proxy in front of it,
 * so that MeteoService can run and be tested here. JDK only.
 * POST /WS-Meteo/forecast with x1, y1, x2, y2 and z is answered with a Java-serialized
 * Location[] of the rows of stubs/locations.csv whose bounds meet that box and whose
 * zlevel is at most z. A request for an absolute URI came through it as a proxy: when it
 * was started with a user and a password, that request must carry them as Basic
 * Proxy-Authorization, or it gets 407.
 *
 *   java -cp target/classes stubs/MeteoServer.java <port, 0 for any free one> [user pass]
 */
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import meteo.bean.xml.Day;
import meteo.bean.xml.Forecast;
import meteo.bean.xml.Location;

public class MeteoServer {

	public static void main(String[] args) throws Exception {
		System.out.println("MeteoServer listening on port " + start(args).getAddress().getPort());
	}

	public static HttpServer start(String[] args) throws Exception {
		List rows = new ArrayList();
		for (String line : Files.readAllLines(Paths.get("stubs/locations.csv")))
			if (!line.startsWith("#") && !line.trim().isEmpty())
				rows.add(line.split(","));
		String auth = args.length > 2 ? "Basic " + Base64.getEncoder().encodeToString((args[1] + ":" + args[2]).getBytes()) : null;
		Constructor make = Location.class.getDeclaredConstructor(int.class, int.class, Rectangle2D.class, int.class);
		make.setAccessible(true);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/WS-Meteo/forecast", exchange -> {
			try {
				answer(exchange, rows, auth, make);
			} catch (ReflectiveOperationException e) {
				throw new IOException(e);
			} finally {
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, List rows, String auth, Constructor make)
			throws IOException, ReflectiveOperationException {
		// A real HTTP proxy forwards an absolute-URI request to its target; this stub only checks
		// the credentials and then answers the request itself.
		if (auth != null && exchange.getRequestURI().isAbsolute()
				&& !auth.equals(exchange.getRequestHeaders().getFirst("Proxy-Authorization"))) {
			exchange.getResponseHeaders().set("Proxy-Authenticate", "Basic realm=\"meteo\"");
			exchange.sendResponseHeaders(407, -1);
			return;
		}
		if (!"POST".equals(exchange.getRequestMethod())) {
			exchange.sendResponseHeaders(405, -1);
			return;
		}
		Map form = new HashMap();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
		}
		Rectangle2D box = box(form.get("x1"), form.get("y1"), form.get("x2"), form.get("y2"));
		int z = Integer.parseInt((String) form.get("z"));
		List found = new ArrayList();
		for (Object row : rows) {
			String[] r = (String[]) row;
			Rectangle2D bounds = box(r[3], r[4], r[5], r[6]);
			int zlevel = Integer.parseInt(r[2]);
			if (zlevel > z || !bounds.intersects(box))
				continue;
			Location location = (Location) make.newInstance(Integer.valueOf(r[1]), Integer.valueOf(r[0]), bounds, zlevel);
			location.getDetails().addDetail("name", r[7]);
			Forecast forecast = new Forecast();
			for (int i = 8; i + 2 < r.length; i += 3) {
				Day day = new Day(java.sql.Date.valueOf(LocalDate.now().plusDays((i - 8) / 3)));
				day.setWheather(Integer.parseInt(r[i]));
				day.setTmin(Double.valueOf(r[i + 1]));
				day.setTmax(Double.valueOf(r[i + 2]));
				forecast.addDay(day);
			}
			location.setForecast(forecast);
			found.add(location);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(found.toArray(new Location[found.size()]));
		out.close();
		exchange.sendResponseHeaders(200, bytes.size());
		exchange.getResponseBody().write(bytes.toByteArray());
	}

	private static Rectangle2D box(Object minX, Object minY, Object maxX, Object maxY) {
		double x = Double.parseDouble((String) minX), y = Double.parseDouble((String) minY);
		return new Rectangle2D.Double(x, y, Double.parseDouble((String) maxX) - x, Double.parseDouble((String) maxY) - y);
	}
}
