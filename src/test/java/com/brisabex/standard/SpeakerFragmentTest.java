/*
 * Tests the speaker profile (SpeakerFragment) for SP1001, opened directly from the shown fragment.
 * The profile must show the stored name, title and company, and toggle a "Speaker" Bookmark along
 * with the button's activated state. It must also list the speaker's sessions, where a tap opens
 * SpeakerDetailFragment with that session's id.
 */
package com.brisabex.standard;

import static com.brisabex.standard.ConferenceListFragmentTest.ids;
import static com.brisabex.standard.ConferenceListFragmentTest.row;
import static com.brisabex.standard.ConferenceListFragmentTest.shows;
import static com.brisabex.standard.ConferenceListFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brisabex.standard.model.Bookmark;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.conference.SpeakerDetailFragment;
import com.brisabex.standard.ui.home.MainActivity;
import com.brisabex.standard.ui.speaker.SpeakerFragment;

import org.junit.Test;

public class SpeakerFragmentTest extends AppTestSupport {
    /** The speaker's details, bookmark toggle and sessions; a session tap opens it. */
    @Test
    public void profileShowsDetailsBookmarkAndSessions() throws Exception {
        downloadAll();
        MainActivity main = startMain();
        ((BaseFragment) shown(main)).showFragment(SpeakerFragment.newInstance("SP1001"));
        View view = shown(main).getView();
        assertTrue(shows(view, "Alice Chen") && shows(view, "Chief Engineer") && shows(view, "Aquaflow Systems"));

        View bookmark = view.findViewById(R.id.speaker_bookmark);
        bookmark.performClick();
        Bookmark stored = daoSession.getBookmarkDao().loadAll().get(0);
        // Type and item id are joined so that one assert checks both.
        assertEquals("Speaker SP1001", stored.getBookmarkType() + " " + stored.getItemId());
        assertTrue(bookmark.isActivated());
        // The second tap must delete the row and clear the activated state.
        bookmark.performClick();
        assertEquals(0, daoSession.getBookmarkDao().count());
        assertFalse(bookmark.isActivated());

        RecyclerView sessions = view.findViewById(R.id.conference_list);
        // The speaker's three sessions in this order; row 1 is CF1005, which the tap must pass as
        // param1.
        assertEquals("CF1001 CF1005 CF1008 ", ids(sessions));
        tap(row(sessions, 1));
        assertTrue(shown(main) instanceof SpeakerDetailFragment);
        assertEquals("CF1005", shown(main).getArguments().getString("param1"));
    }
}
