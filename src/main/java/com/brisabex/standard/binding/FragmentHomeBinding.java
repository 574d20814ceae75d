/*
 * Declares the banner pager and menu list views plus a colour scheme variable, and leaves their
 * binding to a subclass. inflate asks DataBindingUtil for R.layout.fragment_home and returns the
 * result as this type. The subclass stores the scheme through setColorScheme and applies it when
 * it rebinds.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.widget.AutoScrollViewPager;

/**
 * Base for fragment_home, bound by FragmentHomeBindingImpl: the banner pager above the quick-menu grid.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final AutoScrollViewPager bannerView;
    public final RecyclerView menuList;
    protected ColorScheme colorScheme;

    /**
     * FragmentHomeBindingImpl passes 0 for localFieldCount, so nothing observable is watched.
     */
    protected FragmentHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AutoScrollViewPager bannerView, RecyclerView menuList) {
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
        this.menuList = menuList;
    }

    public abstract void setColorScheme(ColorScheme colorScheme);

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot);
    }
}
