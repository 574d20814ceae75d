package com.startup.guard;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the startup guard SDK, which no registry serves. The app's own process is never
 * excluded, so the application always sets itself up.
 */
public class StartupGuard {
    public static boolean isExcludedProcess(Context context) {
        return false;
    }

    public static void install(Application application) {
    }
}
