/*
 * Holds one day of a forecast as a mutable serializable bean: a date given at construction, an
 * optional time, an int wheather code, boxed value fields, two description strings and an ordered
 * list of DayPart entries appended through addPart. Forecast collects these days in order. The
 * boxed fields stay null until their setter runs, so a caller can tell an unset value from zero,
 * while wheather starts at 0.
 */
package meteo.bean.xml;

import java.io.Serializable;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Day implements Serializable {

    private Date date;

    private Time time;

    private int wheather;

    private Double temp, tmin, tmax;

    private Double wvel;
    private String wdir;

    private Double pres;

    private Integer rhum;

    private Double dewp;

    private Double prec;

    private Double pint;

    private String shortDesc, longDesc;

    /**
     * Raw list that holds only DayPart objects when filled through addPart; the constructor
     * creates it empty, so addPart never meets null.
     */
    private List parts;

    // Costruttori
    public Day(Date date) {
        this.date = date;
        parts = new ArrayList();
    }

    // Getter / Setter
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Double getDewp() {
        return dewp;
    }

    public void setDewp(Double dewp) {
        this.dewp = dewp;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public Double getPint() {
        return pint;
    }

    public void setPint(Double pint) {
        this.pint = pint;
    }

    public Double getPrec() {
        return prec;
    }

    public void setPrec(Double prec) {
        this.prec = prec;
    }

    public Double getPres() {
        return pres;
    }

    public void setPres(Double pres) {
        this.pres = pres;
    }

    public Integer getRhum() {
        return rhum;
    }

    public void setRhum(Integer rhum) {
        this.rhum = rhum;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public Double getTemp() {
        return temp;
    }

    public void setTemp(Double temp) {
        this.temp = temp;
    }

    public Time getTime() {
        return time;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    public Double getTmax() {
        return tmax;
    }

    public void setTmax(Double tmax) {
        this.tmax = tmax;
    }

    public Double getTmin() {
        return tmin;
    }

    public void setTmin(Double tmin) {
        this.tmin = tmin;
    }

    public String getWdir() {
        return wdir;
    }

    public void setWdir(String wdir) {
        this.wdir = wdir;
    }

    public int getWheather() {
        return wheather;
    }

    public void setWheather(int wheather) {
        this.wheather = wheather;
    }

    public Double getWvel() {
        return wvel;
    }

    public void setWvel(Double wvel) {
        this.wvel = wvel;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes to it show up in this Day.
     */
    public List getParts() {
        return parts;
    }

    /**
     * Appends in call order and keeps duplicates; the list index is the only ordering and is
     * independent of each part's getPart value.
     */
    public void addPart(DayPart part) {
        parts.add(part);
    }

}
