package com.brisabex.standard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.brisabex.standard.data.remote.DownloadProgressCallBack;
import com.brisabex.standard.data.remote.DownloadTaskManager;
import com.brisabex.standard.data.remote.StandardRetrofitClient;
import com.brisabex.standard.model.DaoSession;
import com.brisabex.standard.model.DataVersion;
import com.brisabex.standard.share.SessionManager;
import com.brisabex.standard.share.StandardApp;
import com.brisabex.standard.ui.home.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Starts the app as Android does (the manifest's StandardApp), with the portal stand-in serving
 * on a free loopback port and the app's server setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    private static HttpServer server;

    protected StandardApp app;
    protected DaoSession daoSession;

    /** Starts the stand-in once on its sample data. */
    public static String serverUrl() throws Exception {
        if (server == null) {
            server = startServer(new File("stubs/server/data"));
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts a stand-in on a data folder (it lives in the default package, so it is reached by name). */
    protected static HttpServer startServer(File dataDir) throws Exception {
        return (HttpServer) Class.forName("PortalServer").getMethod("start", int.class, File.class).invoke(null, 0, dataDir);
    }

    @Before
    public void startApp() throws Exception {
        app = (StandardApp) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.brisabex.cet2019", Context.MODE_PRIVATE).edit().putString("baseUrl", serverUrl()).commit();
        SessionManager.getInstance().init(app);
        daoSession = app.getDaoSession();
    }

    /** Runs posted work until the condition holds (Retrofit answers from OkHttp's threads). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Fills the database from the stand-in through the app's own download manager. */
    protected void downloadAll() throws Exception {
        Map<String, String> versions = new HashMap<>();
        for (DataVersion v : StandardRetrofitClient.getApiService().getDataVersions("en").execute().body().getData()) {
            versions.put(v.getPage(), v.getDataVersion());
        }
        final boolean[] done = {false};
        DownloadTaskManager.getInstance().startDownloadTasks(app, daoSession, "", versions, new DownloadProgressCallBack() {
            public void onProgressUpdate(int percent) { }
            public void onProgressComplete() { done[0] = true; }
            public void onError() { throw new AssertionError("download failed"); }
        }, true);
        idleUntil(() -> done[0]);
    }

    protected MainActivity startMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    protected static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
