/*
 * Adds and removes calendar-provider events for sessions. insertCalendarEvent checks permission,
 * parses the session's date and times into epoch milliseconds, picks a calendar id and inserts an
 * event. It returns the event id, which a caller can later pass to deleteCalendarEvent.
 */
package com.brisabex.standard.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.brisabex.standard.model.Conference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Calendar events for bookmarked sessions, written through the calendar provider.
 */
public class CalendarUtils {
    /**
     * Inserts the session (date "yyyy-MM-dd", times "HH:mm") into the first calendar. Without
     * calendar permission it asks for it with request code 20. Returns the event id, or -1 when
     * nothing was inserted.
     */
    public static long insertCalendarEvent(Activity activity, Conference conference, String location) {
        // Only write permission is checked, but both read and write are requested. No insert
        // happens on this call; the caller must call again once the result for request code 20
        // arrives.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 20);
            return -1;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        long start;
        long end;
        try {
            // The date and a time such as "09:30" are joined into one "yyyy-MM-dd HH:mm" string.
            // It parses in the device's default time zone, the same zone stored as EVENT_TIMEZONE
            // below, and both start and end use the same date.
            start = format.parse(conference.getDate() + " " + conference.getStartTime()).getTime();
            end = format.parse(conference.getDate() + " " + conference.getEndTime()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        ContentResolver resolver = activity.getContentResolver();
        // Kept when the query returns a null cursor or no rows.
        long calendarId = 1;
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                calendarId = cursor.getLong(0);
            }
            // Closed whether or not a row was found.
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.DTSTART, start);
        values.put(CalendarContract.Events.DTEND, end);
        values.put(CalendarContract.Events.TITLE, conference.getTitle());
        values.put(CalendarContract.Events.EVENT_LOCATION, location);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
        // parseId takes the new event's id from the last path segment of the returned uri.
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    /**
     * Needs calendar permission already granted; unlike the insert, this method requests nothing.
     */
    public static void deleteCalendarEvent(Context context, long eventId) {
        context.getContentResolver().delete(
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null);
    }
}
