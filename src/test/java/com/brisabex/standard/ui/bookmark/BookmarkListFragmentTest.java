/*
 * Drives the My Bookmarks screen of menu M12 from the main activity. A bookmark made on an
 * exhibitor's detail screen, and bookmarks inserted straight into the database, both appear in the
 * list, and each row opens its item's screen. The list is looked up afresh each time because the
 * shown fragment changes with every navigation.
 */
package com.brisabex.standard.ui.bookmark;

import static com.brisabex.standard.ui.home.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brisabex.standard.AppTestSupport;
import com.brisabex.standard.R;
import com.brisabex.standard.model.Bookmark;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.conference.SpeakerDetailFragment;
import com.brisabex.standard.ui.exhibition.ExhibitorDetailFragment;
import com.brisabex.standard.ui.home.MainActivity;
import com.brisabex.standard.ui.speaker.SpeakerFragment;

import org.junit.Test;

import java.util.Arrays;

public class BookmarkListFragmentTest extends AppTestSupport {
    /** The Bookmark menu shows the empty view, then the exhibitor bookmarked on its detail screen; a tap opens it. */
    @Test
    public void bookmarkListShowsTheEmptyViewThenBookmarksThatOpenTheirItem() throws Exception {
        downloadAll();
        MainActivity main = startMain();
        main.onMenuSelected(daoSession.getMenuDao().load("M12"));
        // After the download the adapter is empty and the empty-bookmark text is shown.
        assertEquals(0, list(main).getAdapter().getItemCount());
        assertTrue(texts(shown(main).getView()).contains(app.getString(R.string.empty_bookmark)));
        ((BaseFragment) shown(main)).showFragment(ExhibitorDetailFragment.newInstance("EX1001", false));
        // Bookmarks exhibitor EX1001 from its own detail screen; back then returns to the bookmark
        // list, which must now show it.
        shown(main).getView().findViewById(R.id.exhibitor_bookmark).performClick();
        main.onBackPressed();
        assertFalse(texts(shown(main).getView()).contains(app.getString(R.string.empty_bookmark)));
        assertTrue(texts(list(main)).contains("Aquaflow Systems"));
        tap(list(main), 0);
        assertTrue(shown(main) instanceof ExhibitorDetailFragment);
        assertTrue(texts(shown(main).getView()).contains("Aquaflow Systems"));
    }

    /** Session and speaker bookmarks list by type and open their own screens. */
    @Test
    public void sessionAndSpeakerBookmarksOpenTheirScreens() throws Exception {
        downloadAll();
        daoSession.getBookmarkDao().insert(Bookmark.create(Bookmark.Type.SPEAKER, "SP1001", daoSession));
        daoSession.getBookmarkDao().insert(Bookmark.create(Bookmark.Type.CONFERENCE, "CF1001", daoSession));
        MainActivity main = startMain();
        main.onMenuSelected(daoSession.getMenuDao().load("M12"));
        // containsAll ignores order, so only the taps below fix which row holds which bookmark:
        // row 0 opens SpeakerDetailFragment and row 1 opens SpeakerFragment.
        assertTrue(texts(list(main)).containsAll(Arrays.asList("Opening Keynote: Cities of 2030", "Alice Chen")));
        tap(list(main), 0);
        assertTrue(shown(main) instanceof SpeakerDetailFragment);
        main.onBackPressed();
        tap(list(main), 1);
        assertTrue(shown(main) instanceof SpeakerFragment);
        assertTrue(texts(shown(main).getView()).contains("Alice Chen"));
    }

    private static RecyclerView list(MainActivity main) {
        return shown(main).getView().findViewById(R.id.recycler_view);
    }

    /** Taps the row's clickable view, as a finger on the row would. */
    public static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on screen.
        View view = list.findViewHolderForAdapterPosition(position).itemView;
        while (!view.hasOnClickListeners()) view = ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
        view.performClick();
    }
}
