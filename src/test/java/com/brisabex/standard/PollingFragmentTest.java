package com.brisabex.standard;

import static com.brisabex.standard.ConferenceListFragmentTest.ids;
import static com.brisabex.standard.ConferenceListFragmentTest.open;
import static com.brisabex.standard.ConferenceListFragmentTest.row;
import static com.brisabex.standard.ConferenceListFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.brisabex.standard.share.SessionManager;
import com.brisabex.standard.ui.home.MainActivity;

import org.junit.Test;

import java.time.LocalDate;

public class PollingFragmentTest extends AppTestSupport {
    /** Only today's sessions with polling "True" (today's date in the stored form); a tap loads the poll page with session and user ids. */
    @Test
    public void pollingListsTodaysPollsAndOpensThePoll() throws Exception {
        downloadAll();
        MainActivity main = startToday(this, "CF1001", "CF1002", "CF1003");
        RecyclerView list = open(main, "Polling").getView().findViewById(R.id.conference_list);
        assertEquals("CF1001 CF1003 ", ids(list));
        tap(row(list, 1));
        assertEquals("https://www.conference-portal.example/MobileApp2019/apiv1/Polling?SessionID=CF1003&UserID=D1001",
                shadowOf((WebView) shown(main).getView().findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** Dates the given sessions today and all others yesterday, in the portal's date form; signs in a delegate and starts the main screen. */
    static MainActivity startToday(AppTestSupport test, String... ids) throws Exception {
        test.daoSession.getDatabase().execSQL("UPDATE CONFERENCE SET DATE = ?", new Object[]{LocalDate.now().minusDays(1).toString()});
        for (String id : ids) {
            test.daoSession.getDatabase().execSQL("UPDATE CONFERENCE SET DATE = ? WHERE ID = ?",
                    new Object[]{LocalDate.now().toString(), id});
        }
        test.daoSession.getConferenceDao().detachAll();
        test.app.getSharedPreferences("com.brisabex.cet2019", Context.MODE_PRIVATE).edit().putString("sessionId", "D1001")
                .putString("userType", "Delegate").commit();
        SessionManager.getInstance().init(test.app);
        return test.startMain();
    }

}
