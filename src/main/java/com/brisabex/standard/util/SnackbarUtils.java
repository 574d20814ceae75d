/*
 * Shows a brief Snackbar holding the message, anchored on the given view, in one static call.
 */
package com.brisabex.standard.util;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtils {
    public static void show(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
