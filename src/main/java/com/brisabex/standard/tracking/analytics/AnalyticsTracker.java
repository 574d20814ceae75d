/*
 * Writes one debug log line, under a single tag, for each viewed item: its kind, id and display
 * name, such as "Speaker 12 Ana Lee". Every method is static and keeps no state.
 */
package com.brisabex.standard.tracking.analytics;

import android.content.Context;
import android.util.Log;

import com.brisabex.standard.model.Conference;
import com.brisabex.standard.model.ExhibitingCompany;
import com.brisabex.standard.model.LocationFloorplan;
import com.brisabex.standard.model.Speaker;
import com.brisabex.standard.model.Sponsor;

/**
 * Stand-in analytics backend (no analytics SDK is available): each viewed screen is written to
 * the log with its item's id and name.
 */
public class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    /**
     * The exhibitor must be non-null, since its id and name are read with no check; the same holds
     * for every method here except trackSponsor.
     */
    public static void trackScreen(Context context, ExhibitingCompany exhibitor) {
        Log.d(TAG, "Exhibitor " + exhibitor.getId() + " " + exhibitor.getName());
    }

    public static void trackScreen(Context context, Sponsor sponsor) {
        Log.d(TAG, "Sponsor " + sponsor.getId() + " " + sponsor.getName());
    }

    public static void trackScreen(Context context, LocationFloorplan floorplan) {
        Log.d(TAG, "Floorplan " + floorplan.getId() + " " + floorplan.getName());
    }

    public static void trackConference(Context context, Conference conference) {
        Log.d(TAG, "Conference " + conference.getId() + " " + conference.getTitle());
    }

    public static void trackSpeaker(Context context, Speaker speaker) {
        Log.d(TAG, "Speaker " + speaker.getId() + " " + speaker.getFullName());
    }

    /**
     * The sponsor may be null (no stored row).
     */
    public static void trackSponsor(Context context, Sponsor sponsor) {
        // Logs nothing when no sponsor is given; otherwise the line matches the one trackScreen
        // writes for a sponsor.
        if (sponsor != null) {
            Log.d(TAG, "Sponsor " + sponsor.getId() + " " + sponsor.getName());
        }
    }
}
