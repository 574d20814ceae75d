/*
 * Holds one floorplan's id, display name and image URL; LocationFloorplanDao stores and restores
 * these three fields in that order, and no setter changes them after construction.
 */
package com.brisabex.standard.model;

/**
 * A hall floorplan image; "LF1006" is the overall map.
 */
public class LocationFloorplan {
    private String id;
    private String name;
    private String url;

    public LocationFloorplan(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public LocationFloorplan() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
