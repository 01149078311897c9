/*
 * Keeps the days of a forecast in insertion order, readable by index through getDay or in sequence
 * through daysIterator.
 */
package meteo.bean.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Forecast implements Serializable
{
    private List days;

    public Forecast() {
	days = new ArrayList();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to it
     * show up here.
     */
    public Forecast(List days) {
	this.days = days;
    }

    public void addDay(Day d) {
	days.add(d);
    }

    public Day getDay(int i) {
	return (Day) days.get(i);
    }

    public Iterator daysIterator() {
	return days.iterator();
    }

    public boolean isEmpty() {
	return days.isEmpty();
    }
}
