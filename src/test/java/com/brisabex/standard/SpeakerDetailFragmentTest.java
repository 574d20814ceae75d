/*
 * Tests SpeakerDetailFragment, the session detail screen. It checks the venue, and the speaker
 * list grouped under category headers and ordered within each category by the session's speaker
 * sequence. It also checks the bookmark button, which first requests calendar permission with code
 * 20. Once granted, one calendar event is inserted and one Bookmark row stored; a second tap
 * deletes that event by its stored id, along with the row. Navigation and list reading use
 * ConferenceListFragmentTest's static helpers, while detail opens a session straight from
 * whichever BaseFragment is shown.
 */
package com.brisabex.standard;

import static com.brisabex.standard.ConferenceListFragmentTest.click;
import static com.brisabex.standard.ConferenceListFragmentTest.ids;
import static com.brisabex.standard.ConferenceListFragmentTest.open;
import static com.brisabex.standard.ConferenceListFragmentTest.row;
import static com.brisabex.standard.ConferenceListFragmentTest.shows;
import static com.brisabex.standard.ConferenceListFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.provider.CalendarContract;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brisabex.standard.binding.SpeakerCompactBaseBinding;
import com.brisabex.standard.model.Bookmark;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.conference.SpeakerDetailFragment;
import com.brisabex.standard.ui.home.MainActivity;
import com.brisabex.standard.ui.speaker.SpeakerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

public class SpeakerDetailFragmentTest extends AppTestSupport {
    /**
     * The two calendar permissions, granted together and passed back with results in this same
     * order.
     */
    private static final String[] CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    /** The tapped session with its venue and speakers under category headers; a speaker tap opens the profile. */
    @Test
    public void sessionShowsVenueAndSpeakers() throws Exception {
        downloadAll();
        MainActivity main = startMain();
        ExpandableListView sessions = open(main, "Conference").getView().findViewById(R.id.conference_list);
        // Selects the second entry in the day list before the first session of that day is
        // clicked.
        tap(row((RecyclerView) main.findViewById(R.id.day_list), 1));
        click(sessions, 0);
        View view = shown(main).getView();
        assertTrue(shows(view, "Clean Energy Panel") && shows(view, "Theatre 5"));
        RecyclerView speakers = view.findViewById(R.id.speaker_list);
        // This order matches the headers below: SP1004 sits under "Chair", SP1001 under "Speaker",
        // and SP1002 shares SP1001's category, so its hidden header reads as "-".
        assertEquals("SP1004 SP1001 SP1002 ", ids(speakers));
        assertEquals("Chair Speaker -", header(speakers, 0) + " " + header(speakers, 1) + " " + header(speakers, 2));
        tap(row(speakers, 1));
        assertTrue(shown(main) instanceof SpeakerFragment);
        assertEquals("SP1001", shown(main).getArguments().getString("param1"));
    }

    /** Within a category, speakers follow this session's speakerSeq. */
    @Test
    public void speakersFollowTheSessionsSeq() throws Exception {
        downloadAll();
        // Setting the two links' sequences to 3 and 2 must put SP1002 before SP1001 in CF1005's
        // list, while SP1004 stays first in its own category.
        daoSession.getDatabase().execSQL("UPDATE CONFERENCE_SPEAKERS SET SPEAKER_SEQ = ? WHERE ID = ?", new Object[]{"3", "CS1007"});
        daoSession.getDatabase().execSQL("UPDATE CONFERENCE_SPEAKERS SET SPEAKER_SEQ = ? WHERE ID = ?", new Object[]{"2", "CS1008"});
        // Dropping cached entities makes the screen read the changed sequences from the database.
        daoSession.getConferenceSpeakersDao().detachAll();
        MainActivity main = startMain();
        View view = detail(main, "CF1005");
        assertEquals("SP1004 SP1002 SP1001 ", ids((RecyclerView) view.findViewById(R.id.speaker_list)));
    }

    /** Bookmarking asks for calendar permission (code 20) first, then stores a calendar event and a Bookmark; removal deletes both. */
    @Test
    public void bookmarkIsACalendarEventAndARow() throws Exception {
        downloadAll();
        MainActivity main = startMain();
        ArrayList<View> found = new ArrayList<>();
        // The bookmark button is found by its content description "Bookmark" rather than by id.
        detail(main, "CF1001").findViewsWithText(found, "Bookmark", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View button = found.get(0);
        button.performClick();
        // The first tap only asks for permission; nothing is stored until the result comes back.
        assertEquals(20, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(0, daoSession.getBookmarkDao().count());

        shadowOf(app).grantPermissions(CALENDAR);
        // Delivering the result for code 20 by hand completes the pending bookmark.
        main.onRequestPermissionsResult(20, CALENDAR, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shown(main);
        ShadowContentResolver calendar = shadowOf(app.getContentResolver());
        assertEquals(1, calendar.getInsertStatements().size());
        assertEquals("Opening Keynote: Cities of 2030", calendar.getInsertStatements().get(0).getContentValues()
                .getAsString(CalendarContract.Events.TITLE));
        List<Bookmark> bookmarks = daoSession.getBookmarkDao().loadAll();
        assertEquals("CF1001", bookmarks.get(0).getItemId());
        assertTrue(button.isActivated());

        button.performClick();
        shown(main);
        assertEquals(0, daoSession.getBookmarkDao().count());
        // Removal deletes the event URI built from the calendar event id stored on the bookmark,
        // so that id must be saved when the bookmark is created.
        assertEquals(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, bookmarks.get(0).getCalendarEventId()),
                calendar.getDeletedUris().get(0));
        assertFalse(button.isActivated());
    }

    /**
     * The shown fragment must be a BaseFragment; the method returns the view of the new session
     * screen.
     */
    static View detail(MainActivity main, String conferenceId) {
        ((BaseFragment) shown(main)).showFragment(SpeakerDetailFragment.newInstance(conferenceId));
        return shown(main).getView();
    }

    /**
     * Reads a row's section header through its data binding and returns "-" when the header is
     * hidden, so a whole list can be compared as one string.
     */
    private static String header(RecyclerView list, int position) {
        TextView text = ((SpeakerCompactBaseBinding) DataBindingUtil.getBinding(row(list, position))).sectionText;
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "-";
    }
}
