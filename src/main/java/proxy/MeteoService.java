/*
 * Fetches Location arrays for a bounding box and zoom level from one HTTP endpoint, through a
 * single shared instance created on the first getInstance call. getForecast posts the box as form
 * parameters, adds a proxy authorization header when a proxy and both credential strings are set,
 * and reads the reply as one serialized Java object. The endpoint comes from the meteo.url system
 * property when present, read once when the class loads.
 */
package proxy;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;

import meteo.bean.xml.Location;

public class MeteoService {
	private static final String SERVER_URL = System.getProperty("meteo.url", "http://wbs.paginegialle.it/WS-Meteo/forecast");

	/**
	 * Accepts classes from the listed packages plus java.awt.Rectangle, and rejects every other
	 * class through the final !* pattern.
	 */
	private static final ObjectInputFilter FORECAST_CLASSES = ObjectInputFilter.Config.createFilter(
			"meteo.bean.xml.*;java.lang.*;java.util.*;java.sql.*;java.awt.geom.*;java.awt.Rectangle;!*");

	private static MeteoService meteoService;

	private URL meteoUrl;

	private Proxy proxy;

	private String proxyUser, proxyPass;

	private MeteoService(URL meteoUrl, Proxy proxy) {
		this.meteoUrl = meteoUrl;
		this.proxy = proxy;
	}

	public void setProxy(Proxy proxy) {
		this.proxy = proxy;
	}

	public Proxy getProxy() {
		return proxy;
	}

	public String getProxyPass() {
		return proxyPass;
	}

	public void setProxyPass(String proxyPass) {
		this.proxyPass = proxyPass;
	}

	public String getProxyUser() {
		return proxyUser;
	}

	public void setProxyUser(String proxyUser) {
		this.proxyUser = proxyUser;
	}

	public Location[] getForecast(double xmin, double ymin, double xmax, double ymax, int z)
			throws IOException, ClassNotFoundException {
		String data = "x1=" + xmin + "&y1=" + ymin + "&x2=" + xmax + "&y2=" + ymax + "&z=" + z + "&type=java";
		HttpURLConnection con = (HttpURLConnection) meteoUrl.openConnection(proxy);
		if (proxy != Proxy.NO_PROXY && proxyUser != null && proxyPass != null) {
			String s = proxyUser + ":" + proxyPass;
			String proxyAuthString = "Basic " + String.valueOf(Base64Codec.encode(s.getBytes()));
			con.setRequestProperty("Proxy-Authorization", proxyAuthString);
		}
		con.setDoOutput(true);
		OutputStreamWriter out = new OutputStreamWriter(con.getOutputStream());
		out.write(data);
		out.flush();
		out.close();
		con.connect();
		// The filter must be installed before readObject runs; the cast assumes the top-level
		// object is a Location array and throws ClassCastException otherwise.
		ObjectInputStream ois = new ObjectInputStream(con.getInputStream());
		try {
			ois.setObjectInputFilter(FORECAST_CLASSES);
			return (Location[]) ois.readObject();
		} finally {
			ois.close();
		}
	}

	/**
	 * The proxy argument applies only when this call creates the instance; once one exists it is
	 * returned unchanged, so setProxy is the way to change the proxy.
	 */
	public static MeteoService getInstance(Proxy proxy)
			throws MalformedURLException {
		if (meteoService == null) {
			meteoService = new MeteoService(new URL(SERVER_URL), proxy);
		}
		return meteoService;
	}

	public static MeteoService getInstance() throws MalformedURLException {
		if (meteoService == null) {
			meteoService = new MeteoService(new URL(SERVER_URL), Proxy.NO_PROXY);
		}
		return meteoService;
	}
}
