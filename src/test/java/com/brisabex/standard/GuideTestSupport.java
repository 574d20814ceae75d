package com.brisabex.standard;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisabex.standard.ui.home.MainActivity;
import com.brisabex.standard.widget.PinView;

import java.time.Duration;

/** Helpers of the exhibition, map, news and sponsor tests. */
public abstract class GuideTestSupport extends AppTestSupport {
    /** Opens a stored menu through MainActivity's own routing and returns the screen shown. */
    protected Fragment open(MainActivity main, String menuId) {
        main.onMenuSelected(daoSession.getMenuDao().load(menuId));
        return shown(main);
    }

    /** The row view at an adapter position, laid out and bound by the RecyclerView. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the visible TextViews under a view, each in brackets. */
    protected static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) texts.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** Draws the map (Robolectric draws nothing itself) until its image is ready; the last drawing. */
    protected static Canvas drawReady(PinView map) throws Exception {
        idleUntil(() -> draw(map) != null && map.isReady());
        return draw(map);
    }

    private static Canvas draw(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return canvas;
    }

    /** A single tap at view coordinates, confirmed after the double-tap timeout. */
    protected static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
