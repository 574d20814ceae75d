package com.brisabex.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.brisabex.standard.share.SessionManager;
import com.brisabex.standard.ui.download.DownloadActivity;
import com.brisabex.standard.ui.home.MainActivity;
import com.brisabex.standard.ui.login.LoginActivity;
import com.brisabex.standard.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;

public class SplashActivityTest extends AppTestSupport {
    /** J2: scheme background; after 2 s a first run downloads (1338), and a cancelled download closes the splash. */
    @Test
    public void firstRunOpensDownloadAfterTwoSeconds() {
        SplashActivity splash = splash();
        assertEquals(daoSession.getColorSchemeDao().loadAll().get(0).getColorBackground1Code(),
                ((ColorDrawable) splash.findViewById(R.id.root).getBackground()).getColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        IntentForResult download = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(DownloadActivity.class.getName(), download.intent.getComponent().getClassName());
        assertEquals(1338, download.requestCode);
        shadowOf(splash).receiveResult(download.intent, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
    }

    /** J2: with data stored, a guest session with accounts on goes to login; a signed-in session to main. */
    @Test
    public void storedDataRoutesToLoginOrMain() throws Exception {
        downloadAll();
        app.getSharedPreferences("com.brisabex.cet2019", 0).edit()
                .putInt("databaseVersion", 2).putBoolean("isFirstTime", false).commit();
        assertEquals(LoginActivity.class.getName(), next(splash()));
        SessionManager.getInstance().setSessionToken("token-1");
        SessionManager.getInstance().saveSession(app);
        assertEquals(MainActivity.class.getName(), next(splash()));
    }

    private SplashActivity splash() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static String next(Activity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName();
    }
}
