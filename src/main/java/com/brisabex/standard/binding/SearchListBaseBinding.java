/*
 * Base for search-list bindings, holding seven views of the search layout plus the loading flag
 * and color scheme that subclasses bind. A subclass maps the views and passes them to the
 * constructor, and its setters and rebind pass write and read the two protected variables.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.widget.AssortView;

public abstract class SearchListBaseBinding extends ViewDataBinding {
    public final AssortView assortView;
    public final ImageButton clearButton;
    public final RecyclerView list;
    public final ProgressBar loadingIndicator;
    public final EditText searchBar;
    public final FrameLayout searchBarLayout;
    public final TextView hintText;
    /**
     * Observable, so a subclass can register it and rebind when its value flips, not just when the
     * object is replaced.
     */
    protected ObservableBoolean mLoadingState;
    protected ColorScheme mColorScheme;
    
    protected SearchListBaseBinding(DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            AssortView assortView,
            ImageButton clearButton,
            RecyclerView list,
            ProgressBar loadingIndicator,
            EditText searchBar,
            FrameLayout searchBarLayout,
            TextView hintText) {
        // localFieldCount tells the library how many observable slots to reserve;
        // SearchListBinding passes 1 for the loading flag.
        super(bindingComponent, root, localFieldCount);
        this.assortView = assortView;
        this.clearButton = clearButton;
        this.list = list;
        this.loadingIndicator = loadingIndicator;
        this.searchBar = searchBar;
        this.searchBarLayout = searchBarLayout;
        this.hintText = hintText;
    }
}
