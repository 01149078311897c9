/*
 * Holds the values for one part of a day, attached to a Day through addPart, with the part number
 * and wheather code fixed at construction and the other boxed values left null until their setters
 * run.
 */
package meteo.bean.xml;

import java.io.Serializable;

public class DayPart implements Serializable
{
    /**
     * The four part numbers run 0 to 3; the constructor does not check that its part argument is
     * one of them.
     */
    public static final int NOTTE = 0;
    public static final int MATTINA = 1;
    public static final int POMERIGGIO = 2;
    public static final int SERA = 3;

    private int part, wheather;

    private Double temp;

    private Double wvel;
    private String wdir;

    private Double pres;

    private Integer rhum;

    private Double dewp;

    private Double prec;

    private Double pint;

    /**
     * No setters exist for part or wheather, so both keep the values given here for the life of
     * the object.
     */
    public DayPart(int part, int wheather) {
	this.part = part;
	this.wheather = wheather;
    }

    public Double getDewp() {
	return dewp;
    }

    public void setDewp(Double dewp) {
	this.dewp = dewp;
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

    public Double getTemp() {
	return temp;
    }

    public void setTemp(Double temp) {
	this.temp = temp;
    }

    public String getWdir() {
	return wdir;
    }

    public void setWdir(String wdir) {
	this.wdir = wdir;
    }

    public Double getWvel() {
	return wvel;
    }

    public void setWvel(Double wvel) {
	this.wvel = wvel;
    }

    public int getWheather() {
	return wheather;
    }

    public int getPart() {
	return part;
    }
}
