package com.brisabex.standard.ui.inbox;

import static com.brisabex.standard.ui.bookmark.BookmarkListFragmentTest.tap;
import static com.brisabex.standard.ui.home.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brisabex.standard.AppTestSupport;
import com.brisabex.standard.R;
import com.brisabex.standard.model.InboxDao;
import com.brisabex.standard.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class InboxFragmentTest extends AppTestSupport {
    /** J23: the Inbox menu lists seeded and downloaded messages; opening an unread one marks it read and the J5 badge drops. */
    @Test
    public void openingAMessageMarksItReadAndTheBadgeDrops() throws Exception {
        downloadAll();
        MainActivity main = startMain();
        assertEquals("2", badge(main));
        main.onMenuSelected(daoSession.getMenuDao().load("M13"));
        RecyclerView list = shown(main).getView().findViewById(R.id.inbox_list);
        assertTrue(texts(list).containsAll(Arrays.asList("Welcome", "Download the programme", "Keynote moved to Theatre 5")));
        tap(list, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Welcome", shadowOf(dialog).getTitle().toString());
        assertTrue(daoSession.getInboxDao().load("IB1").getIsRead());
        assertEquals(1, daoSession.getInboxDao().queryBuilder().where(InboxDao.Properties.IsRead.eq(false)).count());
        dialog.dismiss();
        main.onBackPressed();
        assertEquals("1", badge(main));
    }

    private static String badge(MainActivity main) {
        RecyclerView grid = shown(main).getView().findViewById(R.id.menu_list);
        return ((TextView) grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.badge)).getText().toString();
    }
}
