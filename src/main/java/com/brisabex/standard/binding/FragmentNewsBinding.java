/*
 * Declares the title text and news list views plus a colour scheme variable, and leaves their
 * binding to a subclass. inflate resolves R.layout.fragment_news through DataBindingUtil and
 * returns it as this type. setColorScheme is the only way the scheme reaches the views.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;

/**
 * Base for fragment_news, bound by FragmentNewsBindingImpl:
 * a title above the list.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
    public final TextView titleView;
    public final RecyclerView newsList;
    protected ColorScheme colorScheme;

    /**
     * Views arrive in parameter order: the title first, then the list. Swapping them would fail
     * the subclass's casts.
     */
    protected FragmentNewsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView titleView, RecyclerView newsList) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.newsList = newsList;
    }

    public abstract void setColorScheme(ColorScheme colorScheme);

    public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<FragmentNewsBinding>inflate(inflater, R.layout.fragment_news, root, attachToRoot);
    }
}
