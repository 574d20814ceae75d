/*
 * Holds one sponsor as SponsorDao reads it from the SPONSOR table. There are no setters, so values
 * are fixed at construction, and sponsor lists sort by category, then by name.
 */
package com.brisabex.standard.model;

import com.brisabex.standard.ui.base.adapter.IdentifiableEntity;

/**
 * A sponsor; exhibitorId is "" when the sponsor has no exhibitor page. description may hold HTML
 * links.
 */
public class Sponsor implements IdentifiableEntity<Sponsor> {
    private String id;
    private String name;
    private String logo;
    private String category;
    private String exhibitorId;
    private String menuId;
    private String description;

    /**
     * Parameter order matches the SPONSOR column order 0 to 6 used by SponsorDao.readEntity.
     */
    public Sponsor(String id, String name, String logo, String category, String exhibitorId,
                   String menuId, String description) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.category = category;
        this.exhibitorId = exhibitorId;
        this.menuId = menuId;
        this.description = description;
    }

    public Sponsor() {
    }

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCategory() {
        return category;
    }

    public String getExhibitorId() {
        return exhibitorId;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Orders by category, then by name, so each category's rows are adjacent.
     */
    @Override
    public int compareTo(Sponsor sponsor) {
        // Both sponsors need category and name set. Example: categories "Gold" and "Silver" give a
        // negative result; two "Gold" sponsors fall back to comparing names.
        if (!category.equals(sponsor.category)) {
            return category.compareTo(sponsor.category);
        }
        return name.compareTo(sponsor.name);
    }
}
