/*
 * Tests SplashActivity's start-up routing. On a first run it waits two seconds, starts
 * DownloadActivity for a result with code 1338, and finishes if that download is cancelled. With
 * data stored and the first-run flag off, it goes to LoginActivity or MainActivity depending on
 * the stored session and on a Configuration row CFG1 set to Guest. Each check builds a fresh
 * splash, idles two seconds and reads which activity was started.
 */
package com.brisabex.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brisabex.standard.model.Configuration;
import com.brisabex.standard.ui.download.DownloadActivity;
import com.brisabex.standard.ui.home.MainActivity;
import com.brisabex.standard.ui.login.LoginActivity;
import com.brisabex.standard.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;

public class SplashActivityTest extends AppTestSupport {
    /** Scheme background; after 2 s a first run downloads (1338), and a cancelled download closes the splash. */
    @Test
    public void firstRunOpensDownloadAfterTwoSeconds() {
        SplashActivity splash = splash();
        // The root background must use the first stored color scheme's background color.
        assertEquals(daoSession.getColorSchemeDao().loadAll().get(0).getColorBackground1Code(),
                ((ColorDrawable) splash.findViewById(R.id.root).getBackground()).getColor());
        // Idling 1900 ms and then 100 ms brackets the two-second delay: nothing has started just
        // before it, and the download has started once it elapses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        IntentForResult download = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(DownloadActivity.class.getName(), download.intent.getComponent().getClassName());
        assertEquals(1338, download.requestCode);
        // A cancelled download result must make the splash finish.
        shadowOf(splash).receiveResult(download.intent, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
    }

    /** With data stored, a guest with accounts on goes to login; after a login, later starts go to main; with accounts off, so does a guest. */
    @Test
    public void storedDataRoutesToLoginOrMain() throws Exception {
        downloadAll();
        // A databaseVersion of 2 with isFirstTime false marks the data as already present, so the
        // splash skips the download.
        app.getSharedPreferences("com.brisabex.cet2019", Context.MODE_PRIVATE).edit()
                .putInt("databaseVersion", 2).putBoolean("isFirstTime", false).commit();
        assertEquals(LoginActivity.class.getName(), next(splash()));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.name_input)).setText("Jane Doe");
        ((EditText) login.findViewById(R.id.email_input)).setText("jane.doe@example.com");
        shadowOf(login).setCurrentFocus(login.findViewById(R.id.email_input));
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        login.findViewById(R.id.signin_button).performClick();
        // Waits for the sign-in to start MainActivity, so the session is stored before the next
        // splash checks it.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(splash()));
        // Removing the token and user type undoes the login, so the splash falls back to
        // LoginActivity.
        app.getSharedPreferences("com.brisabex.cet2019", Context.MODE_PRIVATE).edit().remove("sessionToken").remove("userType").commit();
        assertEquals(LoginActivity.class.getName(), next(splash()));
        // With CFG1 stored as Guest, a guest with no session goes straight to MainActivity.
        daoSession.getConfigurationDao().insertOrReplace(new Configuration("CFG1", "Guest"));
        assertEquals(MainActivity.class.getName(), next(splash()));
    }

    /**
     * Grants phone state permission before every build, since each check creates a fresh splash.
     */
    private SplashActivity splash() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Two seconds of idling covers the splash delay; the splash must have finished, and a missing
     * started activity fails with a null pointer.
     */
    private static String next(Activity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName();
    }
}
