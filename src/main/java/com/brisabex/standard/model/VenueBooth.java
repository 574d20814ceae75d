/*
 * Holds one booth row of the VENUE_BOOTH table, built by VenueBoothDao in column order. Unlike
 * Speaker and Sponsor it has no ordering. Position and size stay as text here and in the table, so
 * any code that needs numbers must parse them and handle null.
 */
package com.brisabex.standard.model;

/**
 * A booth on the floorplan locationId; x, y, width and height are decimal strings.
 */
public class VenueBooth {
    private String id;
    private String locationId;
    private String name;
    private String x;
    private String y;
    private String width;
    private String height;

    public VenueBooth(String id, String locationId, String name, String x, String y, String width,
                      String height) {
        this.id = id;
        this.locationId = locationId;
        this.name = name;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public VenueBooth() {
    }

    public String getId() {
        return id;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
