/*
 * Wraps a single AppCompatResources lookup so callers pass a resource id first and a context
 * second.
 */
package com.brisabex.standard.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;

public class DrawableUtils {
    /**
     * Loads a drawable, vector drawables included.
     */
    public static Drawable getDrawable(int resId, Context context) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
