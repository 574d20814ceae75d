/*
 * Checks analytics end to end. The database is filled from the test server, and the main screen
 * opens the menu entry with id M04. A click on the first exhibitor row must then show the
 * exhibitor detail screen and write exactly one log line under the AnalyticsTracker tag, naming
 * that exhibitor.
 */
package com.brisabex.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.brisabex.standard.model.ExhibitingCompany;
import com.brisabex.standard.ui.base.adapter.BindingAdapter;
import com.brisabex.standard.ui.exhibition.ExhibitorDetailFragment;
import com.brisabex.standard.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AnalyticsTrackerTest extends AppTestSupport {
    /** Opening an exhibitor from the list reports its view with the exhibitor's id and name. */
    @Test
    public void exhibitorDetailIsTracked() throws Exception {
        downloadAll();
        MainActivity main = startMain();
        main.onMenuSelected(daoSession.getMenuDao().load("M04"));
        RecyclerView list = shown(main).getView().findViewById(R.id.exhibitor_list);
        // The expected exhibitor is read from the adapter's first item before the click, and it
        // matches the first row while the list is unscrolled.
        ExhibitingCompany first = ((BindingAdapter<ExhibitingCompany, ?>) list.getAdapter()).getItems().get(0);
        // Clearing the log just before the click keeps entries from downloading and opening the
        // screen out of the count.
        ShadowLog.clear();
        list.getChildAt(0).performClick();
        assertTrue(shown(main) instanceof ExhibitorDetailFragment);
        assertEquals(1, ShadowLog.getLogsForTag("AnalyticsTracker").size());
        assertEquals("Exhibitor " + first.getId() + " " + first.getName(), ShadowLog.getLogsForTag("AnalyticsTracker").get(0).msg);
    }
}
