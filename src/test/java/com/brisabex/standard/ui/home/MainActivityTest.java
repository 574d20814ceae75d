package com.brisabex.standard.ui.home;

import static com.brisabex.standard.ui.home.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.brisabex.standard.AppTestSupport;
import com.brisabex.standard.R;
import com.brisabex.standard.ui.base.WebActivity;
import com.brisabex.standard.ui.innovation.InnovationFragment;
import com.brisabex.standard.ui.news.NewsFragment;
import com.brisabex.standard.widget.AnimatedExpandableListView;

import org.junit.Test;

public class MainActivityTest extends AppTestSupport {
    /** J6: a side-menu group with children expands; other menus open their screen under their title; back returns home. */
    @Test
    public void sideMenuExpandsGroupsOpensTitledScreensAndBackReturnsHome() throws Exception {
        MainActivity main = startMain();
        AnimatedExpandableListView menu = (AnimatedExpandableListView) ((ViewGroup) main.findViewById(R.id.drawer_layout)).getChildAt(1);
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
        tap(menu, 2);
        assertTrue(!menu.isGroupExpanded(2));
        tap(menu, 10);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("About the Event", web.getStringExtra("title"));
        assertEquals("https://www.conference-portal.example/", web.getStringExtra("url"));
    }

    private static void tap(AnimatedExpandableListView menu, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        menu.performItemClick(menu.getChildAt(position - menu.getFirstVisiblePosition()), position, menu.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
