/*
 * Checks the Survey screen after a full download with sessions CF1001, CF1002 and CF1004 passed to
 * startToday. Only sessions with a survey are listed, and a tap loads that session's survey page
 * for the current user in the WebView.
 */
package com.brisabex.standard;

import static com.brisabex.standard.ConferenceListFragmentTest.ids;
import static com.brisabex.standard.ConferenceListFragmentTest.open;
import static com.brisabex.standard.ConferenceListFragmentTest.row;
import static com.brisabex.standard.ConferenceListFragmentTest.tap;
import static com.brisabex.standard.PollingFragmentTest.startToday;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.brisabex.standard.ui.home.MainActivity;

import org.junit.Test;

public class SurveyListFragmentTest extends AppTestSupport {
    /** Today's sessions with a survey "True"; a tap opens the survey page. */
    @Test
    public void surveysListTodaysSurveysAndOpenThePage() throws Exception {
        downloadAll();
        MainActivity main = startToday(this, "CF1001", "CF1002", "CF1004");
        RecyclerView list = open(main, "Survey").getView().findViewById(R.id.survey_list);
        // CF1002 is left out; ids gives each listed id followed by a space.
        assertEquals("CF1001 CF1004 ", ids(list));
        tap(row(list, 1));
        // Row 1 is CF1004, so its id becomes the SessionID query value.
        assertEquals("https://www.conference-portal.example/MobileApp2019/apiv1/Survey?SessionID=CF1004&UserID=D1001",
                shadowOf((WebView) shown(main).getView().findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
