/*
 * Checks the exhibition screens end to end under Robolectric. Each test stores the fixture data
 * with downloadAll, starts MainActivity and reaches a stored menu through GuideTestSupport.open:
 * M04 for the exhibitor list, M06 for innovations. Rows are read back with row and texts, which
 * give a bound row's visible TextViews in bracketed layout order, so the expected strings depend
 * on both order and visibility. Taps then lead on to the exhibitor detail, the hall map or the
 * exhibiting company. Bookmark state is checked directly in the Bookmark table through daoSession.
 */
package com.brisabex.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.brisabex.standard.model.BookmarkDao;
import com.brisabex.standard.ui.exhibition.ExhibitionFragment;
import com.brisabex.standard.ui.exhibition.ExhibitorDetailFragment;
import com.brisabex.standard.ui.floorplan.HallMapFragment;
import com.brisabex.standard.ui.home.MainActivity;

import org.junit.Test;

public class ExhibitionFragmentTest extends GuideTestSupport {
    /** The Exhibitor menu lists exhibitors with booth, hall and section; a tap opens one. */
    @Test
    public void exhibitorMenuListsExhibitorsAndOpensOne() throws Exception {
        downloadAll();
        MainActivity main = startMain();
        ExhibitionFragment screen = (ExhibitionFragment) open(main, "M04");
        RecyclerView list = screen.getView().findViewById(R.id.exhibitor_list);
        // Seven is the number of exhibitors in the stored fixture, so a change to that data
        // changes this count.
        assertEquals(7, list.getAdapter().getItemCount());
        View first = row(list, 0);
        // The leading "[A]" is the first row's visible section header; texts skips views that are
        // not visible, so a row whose header is hidden loses that bracket.
        assertEquals("[A][Aquaflow Systems][Stand: 1A01][Hall: Hall 1]", texts(first));
        first.performClick();
        assertTrue(shown(main) instanceof ExhibitorDetailFragment);
    }

    /** A row in the previous row's section hides its section header. */
    @Test
    public void sectionHeaderOnlyOnTheFirstRowOfASection() throws Exception {
        downloadAll();
        RecyclerView list = ((ExhibitionFragment) open(startMain(), "M04")).getView().findViewById(R.id.exhibitor_list);
        // Row 5 opens section H and so shows its header "[H]".
        assertEquals("[H][Harbour Logistics][Stand: 5A01][Hall: Hall 5]", texts(row(list, 5)));
        // Row 6 falls in the same section as row 5, so its header view is not visible and texts
        // leaves it out entirely.
        assertEquals("[Helio Mobility][Stand: 5B02][Hall: Hall 5]", texts(row(list, 6)));
    }

    /** The detail shows company and booth; bookmark toggles a Bookmark; map opens the booth's hall. */
    @Test
    public void exhibitorDetailBookmarksAndOpensTheHallMap() throws Exception {
        downloadAll();
        MainActivity main = startMain();
        row(open(main, "M04").getView().findViewById(R.id.exhibitor_list), 0).performClick();
        View detail = shown(main).getView();
        assertTrue(texts(detail).contains("[Aquaflow Systems]"));
        assertTrue(texts(detail).contains("1A01"));
        detail.findViewById(R.id.exhibitor_bookmark).performClick();
        // The first tap stores one Bookmark with item id EX1001 and type "Exhibitor"; unique()
        // would fail if the tap had stored two rows.
        assertEquals("Exhibitor", daoSession.getBookmarkDao().queryBuilder()
                .where(BookmarkDao.Properties.ItemId.eq("EX1001")).unique().getBookmarkType());
        detail.findViewById(R.id.exhibitor_bookmark).performClick();
        // A second tap on the same button removes the row again, which also proves the toggle does
        // not add a second one.
        assertEquals(0, daoSession.getBookmarkDao().count());
        detail.findViewById(R.id.exhibitor_floor_plan).performClick();
        HallMapFragment map = (HallMapFragment) shown(main);
        // For the first exhibitor's booth, the map screen is given LF1001 as param1 and VB1001 as
        // param2.
        assertEquals("LF1001", map.getArguments().getString("param1"));
        assertEquals("VB1001", map.getArguments().getString("param2"));
    }

    /** Innovations are listed by name; a tap opens the exhibiting company. */
    @Test
    public void innovationsSortedAndOpenTheirExhibitor() throws Exception {
        downloadAll();
        MainActivity main = startMain();
        ListView list = open(main, "M06").getView().findViewById(R.id.innovation_product_list);
        // Items come back ordered alphabetically by innovation name, not in storage order.
        assertEquals("Autonomous Pipe Inspector", list.getItemAtPosition(0));
        assertEquals("Smart Leak Sensor", list.getItemAtPosition(1));
        assertEquals("Solar Road Tiles", list.getItemAtPosition(2));
        // Position 2 is the third name in the sorted list; performItemClick with a null view still
        // reaches the list's item click listener, and the screen shown must name that innovation's
        // exhibitor.
        list.performItemClick(null, 2, 0);
        assertTrue(texts(shown(main).getView()).contains("[Brightgrid Energy]"));
    }
}
