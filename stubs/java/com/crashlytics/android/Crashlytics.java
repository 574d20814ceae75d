package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics crash-report kit, which no registry serves; it reports nothing.
 */
public class Crashlytics extends Kit {
}
