/*
 * Describes a place with an int type code, a numeric code, a bounding rectangle and a zlevel,
 * together with fetched data: its Details, either a Forecast or the Exception from a failed fetch,
 * and a stations list. Setting a forecast or an exception stamps the current time into
 * lastUpdateTime, so isEmpty and that timestamp together tell whether and when a fetch outcome
 * arrived. Coordinates come from the rectangle, with y read as latitude and x as longitude, and
 * the natural ordering puts larger areas first.
 */
package meteo.bean.xml;

import java.awt.geom.Rectangle2D;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Location implements Comparable<Object>, Serializable
{
    /**
     * Capitale.
     */
    public static final int TYPE_CAPITALE = 0;

    /**
     * Capoluogo di regione.
     */
    public static final int TYPE_CAPOLUOGO_REGIONE = 1;

    /**
     * Capoluogo di provincia.
     */
    public static final int TYPE_CAPOLUOGO_PROVINCIA = 2;

    /**
     * Comune.
     */
    public static final int TYPE_COMUNE = 3;

    private int type;

    private int code;

    private Rectangle2D bounds;

    private int zlevel;

    private int lastUpdatePriority;

    private Date lastUpdateTime;

    private Details details;

    private Forecast forecast;

    private Exception exc;

    private ArrayList stations;

    /**
     * Protected, so instances come from subclasses or this package; lastUpdatePriority starts at
     * Integer.MAX_VALUE and has no setter in this class, while lastUpdateTime starts at the moment
     * of construction.
     */
    protected Location(int type, int code, Rectangle2D bounds, int zlevel) {
	this.type = type;
	this.code = code;
	this.zlevel = zlevel;
	this.bounds = bounds;
	lastUpdatePriority = Integer.MAX_VALUE;
	lastUpdateTime = new Date();
	details = new Details();
	stations = new ArrayList();
    }

    public Details getDetails() {
	return details;
    }

    public void setDetails(Details details) {
	this.details = details;
    }

    public Exception getExc() {
	return exc;
    }

    public void setExc(Exception exc) {
	// Updates the existing Date in place rather than replacing it, so a Date obtained earlier from
	// getLastUpdateTime changes as well.
	this.exc = exc;
	lastUpdateTime.setTime(System.currentTimeMillis());
    }

    public Forecast getForecast() {
	return forecast;
    }

    public void setForecast(Forecast forecast) {
	this.forecast = forecast;
	lastUpdateTime.setTime(System.currentTimeMillis());
    }

    public int getCode() {
	return code;
    }

    public double getLat() {
	return bounds.getCenterY();
    }

    public double getLon() {
	return bounds.getCenterX();
    }

    public double getMinLat() {
	return bounds.getMinY();
    }

    public double getMinLon() {
	return bounds.getMinX();
    }

    public double getMaxLat() {
	return bounds.getMaxY();
    }

    public double getMaxLon() {
	return bounds.getMaxX();
    }

    public double getArea() {
	return bounds.getWidth() * bounds.getHeight();
    }

    public int getType() {
	return type;
    }

    public int getLastUpdatePriority() {
	return lastUpdatePriority;
    }

    public Rectangle2D getBounds() {
	return bounds;
    }

    public int getZlevel() {
	return zlevel;
    }

    public boolean isEmpty() {
	if (forecast == null && exc == null)
	    return true;
	else
	    return false;
    }

    public Date getLastUpdateTime() {
	return lastUpdateTime;
    }

    public ArrayList getStations() {
	return stations;
    }

    @Override
    public String toString() {
	String result = "Location [code=" + code + ", lat=" + getLat() + ", lon=" + getLon() + ", type=" + type + ", zlevel=" + zlevel + "] --> ";
	String nome = details.getDetail("name");
	result += (nome != null && nome.length() > 0) ? nome : "N/D";
	return result;
    }

    // Ordina per area decrescente
    public int compareTo(Object obj) {
	// Example: this area 2.0 against another of 6.0 returns 1, so the larger place sorts first; an
	// argument that is not a Location throws ClassCastException.
	double area = ((Location) obj).getArea();
	if (this.getArea() == area)
	    return 0;
	else if (this.getArea() < area)
	    return 1;
	else
	    return -1;
    }

}
