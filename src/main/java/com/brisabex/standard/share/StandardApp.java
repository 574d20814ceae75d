/*
 * Sets up the application process once it starts. It installs leak detection, registers for push
 * and enables crash reporting, then opens the greenDAO database and keeps a single DaoSession for
 * the rest of the app. On Android O and later it also registers the notification channel. The
 * nested helper fills a new database from raw resources and rebuilds it when the schema version
 * changes. Other code reaches the session through getDaoSession once onCreate has run.
 */
package com.brisabex.standard.share;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.DaoMaster;
import com.brisabex.standard.model.DaoSession;
import com.brisabex.standard.model.DataVersion;
import com.brisabex.standard.model.Inbox;
import com.brisabex.standard.model.Menu;
import com.brisabex.standard.util.RawDataImporter;
import com.crashlytics.android.Crashlytics;
import com.squareup.leakcanary.LeakCanary;

import io.fabric.sdk.android.Fabric;

import org.greenrobot.greendao.database.Database;

public class StandardApp extends Application {
    /**
     * The one session the whole app shares; it stays null until onCreate reaches the DaoMaster
     * line.
     */
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();

        // In LeakCanary's own heap-analysis process none of the setup below runs, so
        // getDaoSession returns null in that process.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);

        JPushInterface.init(this);
        Log.d("tovrin jpush", "Jpush ID :" + JPushInterface.getRegistrationID(this));

        Fabric.with(this, new Crashlytics());

        // Asking for the writable database is what runs DatabaseHelper.onCreate on a new install,
        // or onUpgrade on a schema version change, so the seeded rows exist before the session is
        // built.
        DatabaseHelper db = new DatabaseHelper(this, "Standard2018v1.db");
        Database database = db.getWritableDb();
        daoSession = new DaoMaster(database).newSession();

        // Notification channels exist only from API 26 (O), so older versions skip this block; the
        // channel id also serves as the name the user sees.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "Brisabex";
            String description = "";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelId, importance);
            mChannel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Keeps the context because the importer reads raw resources while the database is being
     * created.
     */
    public static class DatabaseHelper extends DaoMaster.OpenHelper {
        private Context context;

        DatabaseHelper(Context context, String name) {
            super(context, name);
            this.context = context;
        }

        @Override
        public void onCreate(Database db) {
            // The superclass creates every table first, and the imports below need those tables.
            super.onCreate(db);

            // Builds its own session over the database passed in, because the app's daoSession is
            // not yet assigned at this point.
            DaoSession session = new DaoMaster(db).newSession();
            RawDataImporter.importData(context, session, DataVersion.class, R.raw.dataversion);
            RawDataImporter.importData(context, session, ColorScheme.class, R.raw.colorscheme);
            RawDataImporter.importData(context, session, Menu.class, R.raw.menu);
            RawDataImporter.importData(context, session, Inbox.class, R.raw.inbox);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops every table that exists and runs onCreate again, so on any version change all
            // stored rows are replaced by the bundled raw data.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }
}
