/*
 * Tests the floor plan screens built on PinView. The helper reaches a hall map the way a user
 * would, through the first exhibitor's detail, and keeps the activity in a field for later
 * assertions. Robolectric draws nothing by itself, so drawReady renders the view into a bitmap
 * canvas until the map image is ready. Map coordinates are then converted with sourceToViewCoord,
 * both to check the drawn pin and to place taps.
 */
package com.brisabex.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PointF;

import com.brisabex.standard.ui.exhibition.ExhibitionFragment;
import com.brisabex.standard.ui.floorplan.HallMapFragment;
import com.brisabex.standard.ui.home.MainActivity;
import com.brisabex.standard.widget.PinView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;

public class HallMapFragmentTest extends GuideTestSupport {
    /**
     * Set on each test's setup path so that shown(main) can be checked after every navigation
     * step.
     */
    private MainActivity main;

    /**
     * Needs downloadAll first, then makes three screen changes: open menu M04, tap row 0, and
     * press the floor plan button.
     */
    private HallMapFragment hallMapOfTheFirstExhibitor() throws Exception {
        downloadAll();
        main = startMain();
        row(open(main, "M04").getView().findViewById(R.id.exhibitor_list), 0).performClick();
        shown(main).getView().findViewById(R.id.exhibitor_floor_plan).performClick();
        return (HallMapFragment) shown(main);
    }

    /** The floorplan loads with the pin on the booth; tapping a booth asks, "go to" opens its exhibitor. */
    @Test
    public void hallMapPinsTheBoothAndOpensTappedExhibitor() throws Exception {
        PinView map = hallMapOfTheFirstExhibitor().getView().findViewById(R.id.hall_map);
        ShadowCanvas drawn = shadowOf(drawReady(map));
        // The source point (180, 170) is where the first exhibitor's booth lies; the first circle
        // drawn must be centred there to within one pixel.
        PointF booth = map.sourceToViewCoord(180, 170);
        assertEquals(booth.x, drawn.getDrawnCircle(0).centerX, 1);
        assertEquals(booth.y, drawn.getDrawnCircle(0).centerY, 1);
        PointF other = map.sourceToViewCoord(420, 170);
        // This source point lies in a different booth; tap waits out the double-tap timeout, so
        // the gesture counts as a single tap and raises the dialog.
        tap(map, other.x, other.y);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Brightgrid Energy", shadowOf(dialog).getMessage().toString());
        // The positive button is the "go to" action, which must open the exhibitor named in the
        // dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(texts(shown(main).getView()).contains("[Brightgrid Energy]"));
    }

    /** The search button opens the exhibitor list. */
    @Test
    public void searchOpensTheExhibitorList() throws Exception {
        hallMapOfTheFirstExhibitor().getView().findViewById(R.id.search_button).performClick();
        assertTrue(shown(main) instanceof ExhibitionFragment);
    }

    /** Tapping a hall's area on the overall map opens that hall. */
    @Test
    public void overallMapOpensTheTappedHall() throws Exception {
        downloadAll();
        main = startMain();
        PinView map = open(main, "M05").getView().findViewById(R.id.overall_map);
        drawReady(map);
        // The source point (576, 929) falls inside Hall 3's area on the overall map, so the tap
        // must open HallMapFragment with floor LF1003.
        PointF hall3 = map.sourceToViewCoord(576, 929);
        tap(map, hall3.x, hall3.y);
        HallMapFragment hall = (HallMapFragment) shown(main);
        assertEquals("LF1003", hall.getArguments().getString("param1"));
        assertTrue(texts(hall.getView()).contains("[Hall 3]"));
    }
}
