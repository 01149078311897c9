/*
 * Runs MeteoService against MeteoServer on a free local port, with user meteo and password secret.
 * The same server also acts as the HTTP proxy in the proxy tests. The service is one shared
 * instance, so every test resets its proxy settings afterwards. The tests cover a box query, a
 * proxied query with and without a password, and the refusal of serialized classes outside the
 * beans.
 */
package proxy;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import meteo.bean.xml.Day;
import meteo.bean.xml.Location;

public class MeteoServiceTest {

	private static HttpServer server;

	private static MeteoService service;

	@BeforeClass
	public static void startStandIn() throws Exception {
		// MeteoServer sits in the default package, which a named package cannot import, so it is
		// found and started by reflection. Port 0 picks any free port, and the user and password
		// make proxied requests need Basic credentials.
		server = (HttpServer) Class.forName("MeteoServer").getMethod("start", String[].class)
				.invoke(null, (Object) new String[] { "0", "meteo", "secret" });
		// The port is known only after the server has started, so the service URL is built here.
		System.setProperty("meteo.url", "http://localhost:" + server.getAddress().getPort() + "/WS-Meteo/forecast");
		service = MeteoService.getInstance();
	}

	@AfterClass
	public static void stopStandIn() {
		server.stop(0);
	}

	/**
	 * Proxy settings on the shared service would otherwise leak into the next test.
	 */
	@After
	public void noProxy() {
		service.setProxy(Proxy.NO_PROXY);
		service.setProxyUser(null);
		service.setProxyPass(null);
	}

	private void useProxy(String user, String pass) {
		// The server's own address serves as the proxy, so it receives absolute-URI requests and
		// checks their credentials.
		service.setProxy(new Proxy(Proxy.Type.HTTP, server.getAddress()));
		service.setProxyUser(user);
		service.setProxyPass(pass);
	}

	private static Set names(Location[] locations) {
		Set names = new HashSet();
		for (int i = 0; i < locations.length; i++)
			names.add(locations[i].getDetails().getDetail("name"));
		return names;
	}

	private static final Set LAZIO = new HashSet(Arrays.asList(new String[] { "Roma", "Latina", "Frosinone" }));

	@Test
	public void forecastForABox() throws Exception {
		// This box at z 3 is expected to meet exactly the three Lazio rows of the server's data.
		Location[] locations = service.getForecast(12, 41.3, 13.5, 42.2, 3);
		assertEquals(LAZIO, names(locations));
		// Sorting fixes which location is first, the largest by area, whatever order the server
		// sent them in.
		Arrays.sort(locations);
		Day today = locations[0].getForecast().getDay(0);
		assertEquals(LocalDate.now().toString(), new SimpleDateFormat("yyyy-MM-dd").format(today.getDate()));
		assertEquals(8.0, today.getTmin(), 0);
		assertEquals(16.0, today.getTmax(), 0);
		// A box away from every row is expected to give an empty array, not null.
		assertEquals(0, service.getForecast(0, 0, 1, 1, 10).length);
	}

	@Test
	public void forecastThroughProxy() throws Exception {
		useProxy("meteo", "secret");
		assertEquals(LAZIO, names(service.getForecast(12, 41.3, 13.5, 42.2, 3)));
	}

	@Test(expected = IOException.class)
	public void proxyRefusesUserWithoutPassword() throws Exception {
		// A user with no password should not yield matching credentials, so the server answers
		// 407, which is expected to surface as IOException.
		useProxy("meteo", null);
		service.getForecast(12, 41.3, 13.5, 42.2, 3);
	}

	@Test(expected = InvalidClassException.class)
	public void refusesClassesOutsideTheBeans() throws Exception {
		// This extra server poses as a proxy and returns a serialized File array, a class outside
		// meteo.bean, which the service is expected to reject with InvalidClassException.
		HttpServer other = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		other.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			ObjectOutputStream out = new ObjectOutputStream(exchange.getResponseBody());
			out.writeObject(new File[] { new File("rain") });
			out.close();
		});
		other.start();
		try {
			service.setProxy(new Proxy(Proxy.Type.HTTP, other.getAddress()));
			service.getForecast(12, 41.3, 13.5, 42.2, 3);
		} finally {
			other.stop(0);
		}
	}
}
