/*
 * Holds an event's title, time, date, image and HTML brief, and exposes them read-only.
 */
package com.brisabex.standard.model;

import android.text.Html;
import android.text.Spanned;

/**
 * Only a row binding shows this model; it is not stored.
 */
public class Event {
    private String title;
    private String time;
    private String date;
    private String image;
    private String brief;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public Spanned getBriefToDisplay() {
        // Parses the HTML on every call; a null brief yields null, not an empty Spanned.
        return brief == null ? null : Html.fromHtml(brief);
    }
}
