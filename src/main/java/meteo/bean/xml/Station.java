/*
 * Holds one station reading from a provider, keyed by its id string, with an age limit measured
 * from the creation time. One constructor builds a normal reading whose values arrive later
 * through setters; the other records a failure Exception with a limit of Long.MAX_VALUE. isValid
 * reports whether no exception was given, and isExpired compares elapsed milliseconds with the
 * limit. Equality and hashing use the id alone, so two readings of one station count as equal
 * whatever their values.
 */
package meteo.bean.xml;

import java.io.Serializable;

public class Station implements Serializable
{
    public final static int PROVIDER_CML = 0;

    private int provider;

    private long creationTime;

    private String id;

    private long timeLimit;

    private Exception exc;

    private int wheather;

    private Double temp, wvel, pres, dewp, prec, pint;

    private String wdir;

    private Integer rhum;

    public Station(int provider, String id, long timeLimit) {
	creationTime = System.currentTimeMillis();
	this.provider = provider;
	this.id = id;
	this.timeLimit = timeLimit;
	this.exc = null;
    }

    /**
     * With this limit isExpired never becomes true, since elapsed milliseconds cannot exceed
     * Long.MAX_VALUE, so a failure entry does not expire by age.
     */
    public Station(int provider, String id, Exception e) {
	this.creationTime = System.currentTimeMillis();
	this.timeLimit = Long.MAX_VALUE;

	this.provider = provider;
	this.id = id;
	this.exc = e;
    }

    public boolean isValid() {
	return exc == null ? true : false;
    }

    public boolean isExpired() {
	// Strictly greater: created at 1000 with limit 500, the entry is still fresh at 1500 (elapsed
	// 500) and expired at 1501.
	return (System.currentTimeMillis() - creationTime > timeLimit) ? true : false;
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

    public long getCreationTime() {
	return creationTime;
    }

    public int getProvider() {
	return provider;
    }

    public long getTimeLimit() {
	return timeLimit;
    }

    public int getWheather() {
	return wheather;
    }

    public void setWheather(int wheather) {
	this.wheather = wheather;
    }

    public String getId() {
	return id;
    }

    public Exception getExc() {
	return exc;
    }

    @Override
    public int hashCode() {
	// A null id hashes to 31, matching equals, where two null ids count as equal.
	final int prime = 31;
	int result = 1;
	result = prime * result + ((id == null) ? 0 : id.hashCode());
	return result;
    }

    @Override
    public boolean equals(Object obj) {
	if (this == obj)
	    return true;
	if (obj == null)
	    return false;
	if (getClass() != obj.getClass())
	    return false;
	Station other = (Station) obj;
	if (id == null) {
	    if (other.id != null)
		return false;
	} else if (!id.equals(other.id))
	    return false;
	return true;
    }

}
