/*
 * Wraps the newsletter list screen in an abstract binding. Callers inflate
 * fragment_newsletter_list through the static inflate method, get back this type, and pass a
 * ColorScheme to setColorScheme. The concrete subclass decides how the scheme reaches the views.
 * The title and list references are set once in the constructor and never reassigned.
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
 * Base for fragment_newsletter_list, bound by FragmentNewsletterListBinding:
 * a title above the list.
 */
public abstract class FragmentNewsletterBinding extends ViewDataBinding {
    public final TextView titleView;
    public final RecyclerView newsletterList;
    /**
     * Holds the scheme last passed to setColorScheme and is null until one arrives. Subclasses
     * read it when a binding pass runs.
     */
    protected ColorScheme colorScheme;

    protected FragmentNewsletterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView titleView, RecyclerView newsletterList) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.newsletterList = newsletterList;
    }

    public abstract void setColorScheme(ColorScheme colorScheme);

    public static FragmentNewsletterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<FragmentNewsletterBinding>inflate(inflater, R.layout.fragment_newsletter_list, root, attachToRoot);
    }
}
