/*
 * Shows a splash screen and then sends the user to the next screen. onCreate sets up the session
 * manager, colors the background from the first stored color scheme, loads the stored splash image
 * and requests phone-state permission if it is missing. Once the permission is held, or the
 * permission dialog returns, a two-second delay runs. After that delay the app opens the download
 * screen for a result, or goes straight to login or main. A RESULT_OK from the download screen
 * also leads to login or main, and any other result just closes the splash.
 */
package com.brisabex.standard.ui.splash;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Configuration;
import com.brisabex.standard.model.ConfigurationImages;
import com.brisabex.standard.model.ConfigurationImagesDao;
import com.brisabex.standard.share.SessionManager;
import com.brisabex.standard.ui.base.ParentActivity;
import com.brisabex.standard.ui.download.DownloadActivity;
import com.brisabex.standard.ui.home.MainActivity;
import com.brisabex.standard.ui.login.LoginActivity;

import java.util.List;
import java.util.UUID;

public class SplashActivity extends ParentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session manager is set up first because initSession and isGuestSession both read or
        // write its token later in this flow.
        SessionManager.getInstance().init(getApplicationContext());
        setContentView(R.layout.activity_splash);
        loadSplashScreen();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // When the permission is missing, the request is made here and navigation waits for
        // onRequestPermissionsResult instead.
        if (ensurePhonePermission()) {
            scheduleNavigation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 11 is the request code passed in ensurePhonePermission. grantResults are not checked, so
        // a denial still goes on to navigation.
        if (requestCode == 11) {
            scheduleNavigation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1338 is the request code scheduleNavigation uses to open DownloadActivity. Any result
        // other than RESULT_OK, such as backing out, finishes the splash without moving on.
        if (requestCode == 1338) {
            if (resultCode == RESULT_OK)
                navigateNext();
            else
                finish();
        }
    }

    private void loadSplashScreen() {
        // Only the first scheme is used. With no schemes, the layout's own background is kept.
        List<ColorScheme> colorSchemes = daoSession.getColorSchemeDao().loadAll();
        if (!colorSchemes.isEmpty()) {
            ColorScheme colorScheme = colorSchemes.get(0);
            findViewById(R.id.root).setBackgroundColor(colorScheme.getColorBackground1Code());
        }
        ConfigurationImages defaultSplash = daoSession.getConfigurationImagesDao()
                .queryBuilder()
                .where(ConfigurationImagesDao.Properties.Key.eq("SplashImage"))
                .unique();
        // With no row keyed "SplashImage", the image view keeps whatever the layout gives it.
        if (defaultSplash != null) {
            Glide.with(this)
                    .load(defaultSplash.getFile())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into((ImageView) findViewById(R.id.splash));
        }
    }

    private void navigateNext() {
        if (isGuestSession()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing here keeps the splash out of the back stack, so Back from login or main does
        // not return to it.
        finish();
    }

    private void scheduleNavigation() {
        // The Handler is created on the main thread in both callers, so the runnable runs there
        // after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (needsDatabaseDownload()) {
                    Intent intent = new Intent(SplashActivity.this, DownloadActivity.class);
                    startActivityForResult(intent, 1338);
                } else {
                    navigateNext();
                }
            }
        }, 2 * DateUtils.SECOND_IN_MILLIS);
    }

    /**
     * Returns true for any of three cases: the stored version is not 2, the first-time flag is
     * still set, or no color schemes are stored. On a fresh install neither preference exists, so
     * the version defaults to 1 and the method returns true at once. The first-time check is
     * reached only once the version is 2.
     */
    private boolean needsDatabaseDownload() {
        SharedPreferences preferences = getSharedPreferences("com.brisabex.cet2019", MODE_PRIVATE);
        int dbVersion = preferences.getInt("databaseVersion", 1);
        if (dbVersion != 2)
            return true;

        boolean isFirstTime = preferences.getBoolean("isFirstTime", true);
        if (isFirstTime) {
            // The session is given a new random token on every check while the first-time flag
            // stays true.
            initSession();
            return true;
        }

        List<ColorScheme> colorSchemes = daoSession.getColorSchemeDao().loadAll();
        if (colorSchemes.isEmpty()) {
            return true;
        } else
            return false;
    }

    private void initSession() {
        SessionManager.getInstance().setSessionToken(UUID.randomUUID().toString());
        SessionManager.getInstance().saveSession(this);
    }

    // A login is required when accounts are enabled but the stored session is still a guest.
    private boolean isGuestSession() {
        // The count is checked first so that get(0) is never called on an empty list. Only the
        // first configuration row is considered.
        long configCount = daoSession.getConfigurationDao().count();
        if (configCount > 0) {
            List<Configuration> configurations = daoSession.getConfigurationDao().loadAll();
            Configuration configuration = configurations.get(0);
            if (configuration != null) {
                return !configuration.getEnableAccount().equals("Guest") &&
                        SessionManager.getInstance().getSessionToken().equals("Guest");
            }
        }

        // With no configuration rows, the user is treated as not a guest and goes to MainActivity.
        return false;
    }

    private boolean ensurePhonePermission() {
        // Returns true only when the permission is already granted. Otherwise it starts the
        // asynchronous request and returns false.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                    11);
            return false;
        } else
            return true;
    }
}
