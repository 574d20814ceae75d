/*
 * Holds one conference session row as loaded by ConferenceDao, with two pieces of presentation
 * logic on top of the stored strings. The formatted time getters turn 24-hour "HH:mm" values into
 * 12-hour text. compareTo sorts sessions chronologically by comparing the raw date and start-time
 * strings. No setters exist, so a Conference keeps the values its constructor received.
 */
package com.brisabex.standard.model;

import com.brisabex.standard.ui.base.adapter.IdentifiableEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A session. date is "yyyy-MM-dd", startTime and endTime "HH:mm"; polling and survey are "True" or
 * "False". An empty mainConferenceId marks a group row.
 */
public class Conference implements IdentifiableEntity<Conference> {
    private String id;
    private String mainConferenceId;
    private String title;
    private String date;
    private String startTime;
    private String endTime;
    private String boothId;
    private String polling;
    private String survey;
    private String category;

    public Conference(String id, String mainConferenceId, String title, String date,
                      String startTime, String endTime, String boothId, String polling,
                      String survey, String category) {
        this.id = id;
        this.mainConferenceId = mainConferenceId;
        this.title = title;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.boothId = boothId;
        this.polling = polling;
        this.survey = survey;
        this.category = category;
    }

    /**
     * Leaves every field null; with no setters, such an instance stays empty.
     */
    public Conference() {
    }

    @Override
    public String getId() {
        return id;
    }

    public String getMainConferenceId() {
        return mainConferenceId;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getBoothId() {
        return boothId;
    }

    public String getPolling() {
        return polling;
    }

    public String getSurvey() {
        return survey;
    }

    public String getCategory() {
        return category;
    }

    public String getFormattedStartTime() {
        return formatTime(startTime);
    }

    public String getFormattedEndTime() {
        return formatTime(endTime);
    }

    /**
     * "14:30" gives "2:30 PM"; a time that does not parse is returned as it is.
     */
    private static String formatTime(String time) {
        // Both formatters are created per call, so no formatter instance is shared between
        // threads. Locale.US fixes the AM and PM markers, so "09:05" yields "9:05 AM" on any
        // device.
        try {
            return new SimpleDateFormat("h:mm a", Locale.US)
                    .format(new SimpleDateFormat("HH:mm", Locale.US).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * Orders by date, then by start time; both compare as strings.
     */
    @Override
    public int compareTo(Conference conference) {
        // Plain string order matches time order only because the formats are fixed-width and
        // zero-padded: "09:00" sorts before "10:30", and "yyyy-MM-dd" dates work the same way.
        // date and startTime must be non-null in this object.
        if (!date.equals(conference.date)) {
            return date.compareTo(conference.date);
        }
        return startTime.compareTo(conference.startTime);
    }
}
