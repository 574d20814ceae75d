/*
 * Tests the newsletter list (menu M08) and its download button, whose action depends on state.
 * With no saved file, the button downloads the PDF into the public Downloads folder and stores a
 * content location on the Newsletter row. With a saved file and a network, it opens the download
 * link in WebActivity. Offline, it opens a saved file in a PDF viewer, or shows "No internet" when
 * the issue has no saved file. Row 0 is issue NL1002.
 */
package com.brisabex.standard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.brisabex.standard.model.Newsletter;
import com.brisabex.standard.ui.base.WebActivity;
import com.brisabex.standard.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class NewsletterFragmentTest extends GuideTestSupport {
    /**
     * Both fields are set by openNewsletters and reassigned when the list is reopened.
     */
    private MainActivity main;
    private RecyclerView list;

    private void openNewsletters() throws Exception {
        downloadAll();
        main = startMain();
        list = open(main, "M08").getView().findViewById(R.id.newsletter_list);
    }

    /** The download saves the PDF into Downloads and keeps its location; then the link opens in WebActivity; a failure is told, also after leaving. */
    @Test
    public void downloadKeepsTheFileThenOpensTheLink() throws Exception {
        // Before the screen opens, storage permission is granted and the Downloads folder is
        // created and set as the external storage root, so the download has somewhere to write.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        openNewsletters();
        Newsletter issue2 = daoSession.getNewsletterDao().load("NL1002");
        row(list, 0).findViewById(R.id.download_button).performClick();
        // Polls the loaded entity until its file location is set, which marks the end of the
        // download.
        idleUntil(() -> issue2.getFileLocation() != null);
        // The saved file must match the stub server's PDF byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/newsletter.pdf").toPath()),
                Files.readAllBytes(new File(downloads, "NL1002.pdf").toPath()));
        // Dropping the DAO's cached entities forces the next load to read from the database,
        // proving the location was written there and not only set in memory.
        daoSession.getNewsletterDao().detachAll();
        assertEquals("content://com.brisabex.cet2019/downloads/NL1002.pdf",
                daoSession.getNewsletterDao().load("NL1002").getFileLocation());
        // Now that the file is saved, the same button opens the link in WebActivity instead of
        // downloading again.
        row(list, 0).findViewById(R.id.download_button).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(issue2.getDownloadLink(), web.getStringExtra("url"));
        // A download that fails after the screen was left still says so.
        daoSession.getDatabase().execSQL("UPDATE NEWSLETTER SET DOWNLOAD_LINK = REPLACE(DOWNLOAD_LINK, ?, ?)",
                new Object[]{"newsletter.pdf", "missing.pdf"});
        // Every link now points to a missing file; detachAll drops cached entities so the reopened
        // list reads the broken links.
        daoSession.getNewsletterDao().detachAll();
        list = open(main, "M08").getView().findViewById(R.id.newsletter_list);
        // Row 1 has no saved file, so this tap starts a download that will fail.
        row(list, 1).findViewById(R.id.download_button).performClick();
        // The screen is left before the failure arrives, and the toast must still appear
        // afterwards.
        main.onBackPressed();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Download failed. Please try again", ShadowToast.getTextOfLatestToast());
    }

    /** Offline: a saved file opens in a PDF viewer, an unsaved issue says "No internet". */
    @Test
    public void offlineOpensTheSavedFileOrSaysNoInternet() throws Exception {
        openNewsletters();
        Newsletter issue2 = daoSession.getNewsletterDao().load("NL1002");
        issue2.setFileLocation("content://com.brisabex.cet2019/downloads/NL1002.pdf");
        daoSession.getNewsletterDao().update(issue2);
        // Clearing the active network makes the app see itself as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row(list, 0).findViewById(R.id.download_button).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(issue2.getFileLocation(), viewer.getDataString());
        assertEquals("application/pdf", viewer.getType());
        row(list, 1).findViewById(R.id.download_button).performClick();
        // The unsaved issue starts no activity and only shows the toast.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("No internet", ShadowToast.getTextOfLatestToast());
    }
}
