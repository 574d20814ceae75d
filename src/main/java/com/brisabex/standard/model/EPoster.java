package com.brisabex.standard.model;

/**
 * Only a row binding shows this model; it is not stored.
 */
public class EPoster {
    private String title;
    private String author;
    private String venue;
    private String sectionName;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getVenue() {
        return venue;
    }

    public String getSectionName() {
        return sectionName;
    }
}
