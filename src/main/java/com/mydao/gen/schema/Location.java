/*
 * Plain holder for one row of the LOCATION table, built by LocationDao from an insert or a query.
 * Only the two names can change afterwards, matching the columns that LocationDao.update writes.
 */
package com.mydao.gen.schema;

/**
 * A stored place: a history entry, or a favourite under the name the user gave it.
 */
public class Location {

    /**
     * The row's _id, which update and delete match on; it is -1 when the insert wrote no row.
     */
    private long id;
    private String locName;
    private String altName;
    private double latitude;
    private double longitude;
    /**
     * Fixed at construction; the store splits its two lists on this flag.
     */
    private boolean favorite;

    /**
     * @param locName  the place's name as its address was found
     * @param altName  the name the user gave it, or null
     * @param favorite true for a favourite, false for a history entry
     */
    public Location(long id, String locName, String altName, double latitude, double longitude, boolean favorite) {
        this.id = id;
        this.locName = locName;
        this.altName = altName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.favorite = favorite;
    }

    public long getId() {
        return id;
    }

    public String getLocName() {
        return locName;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public String getAltName() {
        return altName;
    }

    public void setAltName(String altName) {
        this.altName = altName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
