/*
 * Runs DownloadActivity as the app would, waits for it to finish itself, then checks its result
 * code and what reached the database. One test downloads twice against the test server, editing
 * data between runs, to show that only pages whose stored version differs from the server's are
 * fetched again. The other points the app at a closed port and checks the cancel prompt and a
 * cancelled result.
 */
package com.brisabex.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.brisabex.standard.model.DataVersion;
import com.brisabex.standard.share.SessionManager;
import com.brisabex.standard.ui.download.DownloadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

public class DownloadActivityTest extends AppTestSupport {
    /** The first start fills every page with 100% shown; later starts fetch only pages whose version changed. */
    @Test
    public void downloadsOutdatedPagesOnly() throws Exception {
        DownloadActivity first = download();
        assertEquals("100%", ((TextView) first.findViewById(R.id.progress)).getText().toString());
        assertTrue(daoSession.getConferenceDao().count() > 0);
        assertEquals("1", daoSession.getDataVersionDao().load("Conference").getDataVersion());
        long news = daoSession.getNewsDao().count();
        long sponsors = daoSession.getSponsorDao().count();
        // Both tables are emptied, but only News gets an outdated version. The second run must
        // therefore refill News and leave Sponsor empty, since its stored version still matches.
        daoSession.getNewsDao().deleteAll();
        daoSession.getSponsorDao().deleteAll();
        daoSession.getDataVersionDao().insertOrReplace(new DataVersion("News", "old"));
        download();
        assertEquals(news, daoSession.getNewsDao().count());
        assertEquals(0, daoSession.getSponsorDao().count());
    }

    /** An unreachable server cancels; back asks to confirm. */
    @Test
    public void unreachableServerCancelsAndBackAsks() throws Exception {
        int port;
        // Port 0 picks a free port, and closing the socket at once leaves nothing listening there,
        // so connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        app.getSharedPreferences("com.brisabex.cet2019", Context.MODE_PRIVATE).edit().putString("baseUrl", "http://127.0.0.1:" + port + "/").commit();
        // Re-initialises the session after the base URL preference changes, as startApp does for
        // the test server.
        SessionManager.getInstance().init(app);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // Back is pressed before the main looper has run any posted work, so the confirmation
        // dialog is checked while the download is still pending.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.title_cancel_download),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The activity then finishes on its own from the connection failure, with the dialog still
        // open, and must report RESULT_CANCELED.
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    private DownloadActivity download() throws Exception {
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // Posted work runs until the activity finishes itself, failing after 15 s; a completed
        // download must report RESULT_OK.
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return activity;
    }
}
