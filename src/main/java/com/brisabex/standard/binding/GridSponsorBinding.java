/*
 * Holds the logo and name views of a sponsor grid cell, fixed at construction, and three variables
 * that a subclass fills and binds into those views.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Sponsor;
import com.brisabex.standard.ui.base.ItemClickListener;

/**
 * Base for grid_sponsor, bound by SponsorItemBindingImpl.
 */
public abstract class GridSponsorBinding extends ViewDataBinding {
    public final ImageView logoView;
    public final TextView nameView;
    /**
     * Protected so a subclass can set and read these variables; nothing here marks them dirty or
     * requests a rebind.
     */
    protected ItemClickListener<Sponsor> clickHandler;
    protected ColorScheme colorScheme;
    protected Sponsor sponsor;

    protected GridSponsorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView logoView, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.logoView = logoView;
        this.nameView = nameView;
    }
}
