/*
 * A Handler created with the view reposts one Runnable. The Runnable advances one page, wrapping
 * from the last page to the first, then schedules itself again after the current interval.
 * startAutoScroll removes any pending post before scheduling, so repeated calls keep a single
 * loop; stopAutoScroll cancels it.
 */
package com.brisabex.standard.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that moves to the next page every interval while auto-scroll is on.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler();
    private long interval = 5000;
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // With no adapter or a single page the move is skipped but the task still reschedules,
            // so the loop runs until stopped. With 3 pages, page 2 goes to (2 + 1) % 3 = 0.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new interval takes effect at the next scheduling; a post already pending keeps its old
     * delay.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }
}
