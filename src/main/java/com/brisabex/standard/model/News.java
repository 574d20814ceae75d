/*
 * Holds one news article as received through Gson and stored by NewsDao. getCalendar turns the
 * date text into a Calendar, and compareTo orders articles by their updatedDate text, descending.
 */
package com.brisabex.standard.model;

import com.brisabex.standard.ui.base.adapter.IdentifiableEntity;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A news article; date is "yyyy-MM-dd".
 */
public class News implements IdentifiableEntity<News> {
    private String id;
    private String title;
    private String content;
    private String picture;
    private String date;
    /**
     * Gson fills this field from the JSON key UpdatedDate instead of from the field name.
     */
    @SerializedName("UpdatedDate")
    private String updatedDate;

    public News(String id, String title, String content, String picture, String date,
                String updatedDate) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.picture = picture;
        this.date = date;
        this.updatedDate = updatedDate;
    }

    public News() {
    }

    @Override
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public String getDate() {
        return date;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    /**
     * The date as a Calendar, or null when it does not parse.
     */
    public Calendar getCalendar() {
        try {
            Calendar calendar = Calendar.getInstance();
            // Parsing uses the US locale and the default time zone, so the Calendar holds local
            // midnight of that day; any text after a matching date is ignored.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Newest updatedDate first.
     */
    @Override
    public int compareTo(News news) {
        // Comparing the argument against this reverses String order: with "B" here and "A" there,
        // "A".compareTo("B") is negative, so this article comes first. Both updatedDate values
        // must be non-null.
        return news.updatedDate.compareTo(updatedDate);
    }
}
