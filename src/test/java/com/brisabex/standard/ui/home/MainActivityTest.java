/*
 * Tests the side-menu drawer of MainActivity, which is the list at child 1 of drawer_layout. The
 * first test taps rows by flat position, so expanding or collapsing a group shifts every position
 * after it. The second rewrites the stored menus and reads the adapter's groups and children to
 * check filtering by user type and ordering by seq.
 */
package com.brisabex.standard.ui.home;

import static com.brisabex.standard.ui.home.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.brisabex.standard.AppTestSupport;
import com.brisabex.standard.R;
import com.brisabex.standard.model.Menu;
import com.brisabex.standard.share.SessionManager;
import com.brisabex.standard.ui.base.WebActivity;
import com.brisabex.standard.ui.bookmark.BookmarkListFragment;
import com.brisabex.standard.ui.innovation.InnovationFragment;
import com.brisabex.standard.ui.news.NewsFragment;
import com.brisabex.standard.ui.speaker.SpeakerListFragment;
import com.brisabex.standard.widget.AnimatedExpandableListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivityTest extends AppTestSupport {
    /** A side-menu group with children expands; other menus open their screen under their title; back returns home. */
    @Test
    public void sideMenuExpandsGroupsOpensTitledScreensAndBackReturnsHome() throws Exception {
        MainActivity main = startMain();
        AnimatedExpandableListView menu = (AnimatedExpandableListView) ((ViewGroup) main.findViewById(R.id.drawer_layout)).getChildAt(1);
        // Tapping group 2 opens it. Its three children then take positions 3 to 5, so Innovations
        // is at 5 and News moves to 6.
        tap(menu, 2);
        assertTrue(menu.isGroupExpanded(2));
        assertEquals("Innovations", texts(menu.getChildAt(5)).get(0));
        tap(menu, 5);
        assertTrue(shown(main) instanceof InnovationFragment);
        assertTrue(texts(shown(main).getView()).contains("Innovations"));
        main.onBackPressed();
        assertTrue(shown(main) instanceof HomeFragment);
        tap(menu, 6);
        assertTrue(shown(main) instanceof NewsFragment);
        assertTrue(texts(shown(main).getView()).contains("News"));
        main.onBackPressed();
        assertTrue(shown(main) instanceof HomeFragment);
        // A second tap collapses group 2, and the rows below move back up: 7 is then My Bookmarks
        // and 9 is About the Event.
        tap(menu, 2);
        assertTrue(!menu.isGroupExpanded(2));
        tap(menu, 1);
        assertTrue(shown(main) instanceof SpeakerListFragment);
        assertTrue(texts(shown(main).getView()).contains("Speakers"));
        main.onBackPressed();
        tap(menu, 7);
        assertTrue(shown(main) instanceof BookmarkListFragment);
        assertTrue(texts(shown(main).getView()).contains("My Bookmarks"));
        main.onBackPressed();
        tap(menu, 9);
        // This entry opens no fragment; it starts WebActivity with title and url extras.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("About the Event", web.getStringExtra("title"));
        assertEquals("https://www.conference-portal.example/", web.getStringExtra("url"));
    }

    /** Whatever the stored order, the drawer lists only the user's side-menu entries, groups and children in seq order. */
    @Test
    public void drawerListsTheUsersSideMenusInSeqOrder() throws Exception {
        List<Menu> stored = daoSession.getMenuDao().loadAll();
        // Reversing the list and reinserting it after deleteAll changes the stored order, so the
        // drawer order must come from seq.
        Collections.reverse(stored);
        // M15 is a Guest-only side-menu group with seq 0, so it leads the Guest drawer and is
        // absent for a Delegate.
        stored.add(new Menu("M15", "", true, "News", "Side Menu", "Guest", "Guest Corner", "", "", 0));
        // M16 is a quick menu for both types. It never shows in the drawer, yet it still opens its
        // News page through onMenuSelected.
        stored.add(new Menu("M16", "", true, "News", "Quick Menu", "Guest,Delegate", "Quick Only", "", "", 5));
        daoSession.getMenuDao().deleteAll();
        daoSession.getMenuDao().insertInTx(stored);
        String common = "Programme, Speakers, Exhibition, -Exhibitors, -Floor Plan, -Innovations, News, Newsletters, ";
        assertEquals("Guest Corner, " + common + "Surveys, Sponsors, My Bookmarks, Inbox, About the Event", drawer(startMain()));
        SessionManager.getInstance().setUserType("Delegate");
        MainActivity main = startMain();
        assertEquals(common + "Polling, Surveys, Sponsors, My Bookmarks, Inbox, About the Event", drawer(main));
        main.onMenuSelected(daoSession.getMenuDao().load("M16"));
        assertTrue(shown(main) instanceof NewsFragment);
    }

    private static String drawer(MainActivity main) {
        ExpandableListAdapter adapter = ((ExpandableListView) ((ViewGroup) main.findViewById(R.id.drawer_layout)).getChildAt(1))
                .getExpandableListAdapter();
        List<String> titles = new ArrayList<>();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            // Each group adds its title, and its children follow it with a leading dash.
            titles.add(((Menu) adapter.getGroup(group)).getEnTitle());
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                titles.add("-" + ((Menu) adapter.getChild(group, child)).getEnTitle());
            }
        }
        return String.join(", ", titles);
    }

    private static void tap(AnimatedExpandableListView menu, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Only visible rows have child views, so the child index is the position minus the first
        // visible position. Idling before the click lets the list lay out; idling after it runs
        // what the click posted.
        menu.performItemClick(menu.getChildAt(position - menu.getFirstVisiblePosition()), position, menu.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
