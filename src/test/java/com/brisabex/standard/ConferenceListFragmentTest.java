/*
 * Drives the conference programme screen through MainActivity. Tests open it through a menu entry
 * of page type Conference, read day tabs from the day_list RecyclerView and sessions from the
 * ExpandableListView, and act through static helpers. Those helpers idle the main looper around
 * each action, so fragment transactions and list layouts settle before anything is asserted. The
 * helpers are package-visible, and sessions come from the test server's sample data unless a test
 * changes the database.
 */
package com.brisabex.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brisabex.standard.model.Conference;
import com.brisabex.standard.model.MenuDao;
import com.brisabex.standard.share.StandardApp;
import com.brisabex.standard.ui.base.adapter.BindingAdapter;
import com.brisabex.standard.ui.base.adapter.IdentifiableEntity;
import com.brisabex.standard.ui.conference.ConferenceListFragment;
import com.brisabex.standard.ui.conference.SpeakerDetailFragment;
import com.brisabex.standard.ui.home.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;

public class ConferenceListFragmentTest extends AppTestSupport {
    /** Day tabs, the selected day's sessions with a group's children, a tap opens the session. */
    @Test
    public void programmeShowsDaysAndOpensSessions() throws Exception {
        downloadAll();
        MainActivity main = startMain();
        ExpandableListView list = open(main, "Conference").getView().findViewById(R.id.conference_list);
        RecyclerView days = main.findViewById(R.id.day_list);
        assertEquals(3, days.getAdapter().getItemCount());
        assertEquals("17 Dec", ((TextView) row(days, 0)).getText().toString());
        // groups lists only group rows of the selected day, so day one shows CF1001 and CF1002
        // before anything expands.
        assertEquals("CF1001 CF1002 ", groups(list));
        tap(row(days, 1));
        assertEquals("CF1005 CF1006 ", groups(list));
        // Selecting the first tab again must restore its groups before the expand below.
        tap(row(days, 0));
        // Flat position 1 is group CF1002. Expanding it puts its children CF1003 and CF1004 at
        // flat positions 2 and 3.
        click(list, 1);
        assertEquals("CF1003", ((Conference) list.getItemAtPosition(2)).getId());
        assertEquals("CF1004", ((Conference) list.getItemAtPosition(3)).getId());
        // Clicking a child rather than a group opens the session detail, which carries the session
        // id as param1.
        click(list, 3);
        assertTrue(shown(main) instanceof SpeakerDetailFragment);
        assertEquals("CF1004", shown(main).getArguments().getString("param1"));
    }

    /** Expanding one group collapses the group expanded before (accordion). */
    @Test
    public void expandingAGroupCollapsesTheOther() throws Exception {
        downloadAll();
        // Making CF1004 a child of CF1001 gives both groups a child. detachAll drops cached
        // entities so the next query reads the changed row.
        daoSession.getDatabase().execSQL("UPDATE CONFERENCE SET MAIN_CONFERENCE_ID = ? WHERE ID = ?",
                new Object[]{"CF1001", "CF1004"});
        daoSession.getConferenceDao().detachAll();
        MainActivity main = startMain();
        ExpandableListView list = open(main, "Conference").getView().findViewById(R.id.conference_list);
        click(list, 0);
        assertTrue(list.isGroupExpanded(0));
        // With group 0 expanded around its one child, group 1 sits at flat position 2. Once it
        // expands, group 0 collapses, which moves group 1 up to flat position 1 for the next
        // click.
        click(list, 2);
        assertTrue(list.isGroupExpanded(1));
        assertFalse(list.isGroupExpanded(0));
        click(list, 1);
        assertFalse(list.isGroupExpanded(1));
        // Collapsing a group must not open a detail screen.
        assertTrue(shown(main) instanceof ConferenceListFragment);
    }

    /** Coming back to a programme with no days shows it empty instead of restoring a day. */
    @Test
    public void returningToAnEmptyProgrammeKeepsItOpen() throws Exception {
        // No download runs, so the programme has no days.
        MainActivity main = startMain();
        open(main, "Conference");
        open(main, "News");
        // Back pops News and must land on the programme, still showing it with zero day tabs.
        main.onBackPressed();
        assertTrue(shown(main) instanceof ConferenceListFragment);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.day_list)).getAdapter().getItemCount());
    }

    /**
     * Takes the first menu entry with that page type and returns whatever fragment is shown once
     * the looper idles.
     */
    static android.support.v4.app.Fragment open(MainActivity main, String pageType) {
        main.onMenuSelected(((StandardApp) main.getApplication()).getDaoSession().getMenuDao().queryBuilder()
                .where(MenuDao.Properties.PageType.eq(pageType)).list().get(0));
        return shown(main);
    }

    /**
     * Each id is followed by a space, as in "CF1001 CF1002 ", so one string assertion checks both
     * order and count.
     */
    private static String groups(ExpandableListView list) {
        String ids = "";
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            ids += ((Conference) list.getExpandableListAdapter().getGroup(i)).getId() + " ";
        }
        return ids;
    }

    static void click(ExpandableListView list, int flatPosition) {
        shown((MainActivity) list.getContext());
        // getChildAt counts from the first visible row, hence the shift. A row off screen gives
        // null. The idle before the click lets a pending layout finish, and the idle after runs
        // what the click posted.
        list.performItemClick(list.getChildAt(flatPosition - list.getFirstVisiblePosition()), flatPosition,
                list.getItemIdAtPosition(flatPosition));
        shown((MainActivity) list.getContext());
    }

    static View row(RecyclerView list, int position) {
        // Scrolls the row into view and advances the clock 20 ms so it is laid out;
        // findViewHolderForAdapterPosition returns null for a row that is not.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The ids of a BindingAdapter list's items, each followed by a space. */
    static String ids(RecyclerView list) {
        StringBuilder ids = new StringBuilder();
        // Both casts throw ClassCastException unless the adapter is a BindingAdapter whose items
        // are IdentifiableEntity.
        for (Object item : ((BindingAdapter<?, ?>) list.getAdapter()).getItems()) {
            ids.append(((IdentifiableEntity<?>) item).getId()).append(' ');
        }
        return ids.toString();
    }

    static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text views whose text contains the string, ignoring case.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Clicks the first view of the row that has a click listener. */
    static void tap(View view) {
        if (!clickFirst(view)) throw new AssertionError("nothing to tap");
        shown((MainActivity) view.getContext());
    }

    private static boolean clickFirst(View view) {
        // Depth-first search that stops at the first view with its own listener. If its
        // performClick reports false, the search continues with the next sibling.
        if (view.hasOnClickListeners()) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickFirst(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }
}
