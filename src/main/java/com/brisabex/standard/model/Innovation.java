/*
 * Holds one innovation's id, name and exhibiting company id, filled by its constructor or by
 * InnovationDao, and sorts by name.
 */
package com.brisabex.standard.model;

public class Innovation implements Comparable<Innovation> {
    private String id;
    private String name;
    private String exhibitingCompanyId;

    public Innovation(String id, String name, String exhibitingCompanyId) {
        this.id = id;
        this.name = name;
        this.exhibitingCompanyId = exhibitingCompanyId;
    }

    public Innovation() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExhibitingCompanyId() {
        return exhibitingCompanyId;
    }

    @Override
    public int compareTo(Innovation innovation) {
        // Plain case-sensitive String order on name, so "Zeta" comes before "alpha"; both names
        // must be non-null.
        return name.compareTo(innovation.name);
    }
}
