package com.brisabex.standard.ui.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over a list of items. With looping on, the page count is endless and positions wrap
 * around the list. Tapping a page calls the listener with its item.
 */
public abstract class BannerPagerAdapter<T> extends PagerAdapter {
    protected final Context context;
    protected final List<T> items;
    private final ItemClickListener<T> listener;
    private boolean loopEnabled;

    public BannerPagerAdapter(Context context, List<T> items, ItemClickListener<T> listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
        notifyDataSetChanged();
    }

    /**
     * Builds the page view for one item; it is added to the container here.
     */
    protected abstract View createPageView(ViewGroup container, T item);

    @Override
    public int getCount() {
        return loopEnabled && !items.isEmpty() ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final T item = items.get(position % items.size());
        View view = createPageView(container, item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
