/*
 * Follows an Inbox message through reading and a later download. Opening a message from menu M13
 * shows it in an AlertDialog and lowers the home badge. A second download, from newer data served
 * out of a temporary folder and reached through the stored baseUrl, adds a message without
 * clearing that read mark.
 */
package com.brisabex.standard.ui.inbox;

import static com.brisabex.standard.ui.bookmark.BookmarkListFragmentTest.tap;
import static com.brisabex.standard.ui.home.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brisabex.standard.AppTestSupport;
import com.brisabex.standard.R;
import com.brisabex.standard.share.SessionManager;
import com.brisabex.standard.ui.home.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

public class InboxFragmentTest extends AppTestSupport {
    @Rule
    public TemporaryFolder newerData = new TemporaryFolder();

    /**
     * The Inbox menu lists seeded and downloaded messages newest first; opening one marks it
     * read and the badge drops; a newer Inbox version adds its new message and keeps the mark.
     */
    @Test
    public void openingAMessageMarksItReadAndDownloadsKeepTheMark() throws Exception {
        downloadAll();
        MainActivity main = startMain();
        assertEquals("2", badge(main));
        main.onMenuSelected(daoSession.getMenuDao().load("M13"));
        RecyclerView list = shown(main).getView().findViewById(R.id.inbox_list);
        List<String> titles = Arrays.asList("Keynote moved to Theatre 5", "Welcome", "Download the programme");
        List<String> shown = texts(list);
        // retainAll drops the other row texts but keeps list order, so the comparison checks the
        // order of the rows.
        shown.retainAll(titles);
        assertEquals(titles, shown);
        tap(list, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Keynote moved to Theatre 5", shadowOf(dialog).getTitle().toString());
        dialog.dismiss();
        main.onBackPressed();
        // One of the two unread messages is now read.
        assertEquals("1", badge(main));

        File data = newerData.getRoot();
        Files.write(new File(data, "dataversion.json").toPath(),
                "[{\"page\": \"Inbox\", \"dataVersion\": \"2\"}]".getBytes(StandardCharsets.UTF_8));
        String rows = new String(Files.readAllBytes(Paths.get("stubs/server/data/Inbox.json")), StandardCharsets.UTF_8);
        // The regex matches the final closing bracket and any trailing whitespace, so message IB4
        // is added as the new last element of the copied array.
        Files.write(new File(data, "Inbox.json").toPath(), rows.replaceFirst("]\\s*$", ", {\"id\": \"IB4\", \"title\": "
                + "\"Shuttle times\", \"content\": \"Shuttles leave every 15 minutes.\", \"date\": \"2026-12-17 07:00\"}]")
                .getBytes(StandardCharsets.UTF_8));
        HttpServer newer = startServer(data);
        app.getSharedPreferences("com.brisabex.cet2019", Context.MODE_PRIVATE).edit()
                .putString("baseUrl", "http://127.0.0.1:" + newer.getAddress().getPort() + "/").commit();
        // init runs after the commit, so anything it reads from the preferences already holds the
        // new baseUrl.
        SessionManager.getInstance().init(app);
        downloadAll();
        newer.stop(0);
        // IB3 is the message opened above, and it stays read after the rows are downloaded again.
        assertTrue(daoSession.getInboxDao().load("IB3").getIsRead());
        main.onMenuSelected(daoSession.getMenuDao().load("M13"));
        // Opening the Inbox and going back brings the home screen up again, so the badge is read
        // afresh: the one old unread message plus IB4 gives 2.
        main.onBackPressed();
        assertEquals("2", badge(main));
    }

    private static String badge(MainActivity main) {
        RecyclerView grid = shown(main).getView().findViewById(R.id.menu_list);
        return ((TextView) grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.badge)).getText().toString();
    }
}
