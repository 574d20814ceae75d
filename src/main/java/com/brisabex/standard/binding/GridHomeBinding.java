/*
 * Holds one home-grid tile's views and its three inputs for the subclass that binds them. The
 * inputs are a Menu, a click handler typed to Menu and a ColorScheme. The icon, title and badge
 * views are captured at construction; the inputs stay null until their setters run.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Menu;
import com.brisabex.standard.ui.base.ItemClickListener;

/**
 * Base for grid_home, one quick-menu tile, bound by GridHomeBindingImpl. The badge is left to the
 * adapter.
 */
public abstract class GridHomeBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView badge;
    protected Menu menu;
    protected ItemClickListener<Menu> clickHandler;
    protected ColorScheme colorScheme;

    protected GridHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView icon, TextView title, TextView badge) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.badge = badge;
    }

    /**
     * Returns the menu last set, or null if none has been set.
     */
    public Menu getMenu() {
        return menu;
    }
}
