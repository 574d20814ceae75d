package com.brisabex.standard.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;

/**
 * Holds the search screen views and its three variables. The subclass constructor supplies views
 * in parameter order. Swapping two arguments of the same type would bind the wrong view without
 * any error.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {
    // views
    public final com.brisabex.standard.widget.AssortView assortView;
    public final android.widget.ImageButton actionButton;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView hintText;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.EditText searchInput;
    public final android.widget.FrameLayout contentFrame;
    public final TextView statusText;
    // variables
    protected String searchKeyword;
    protected android.databinding.j inputHandler;
    protected ColorScheme colorScheme;
    protected SearchBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.brisabex.standard.widget.AssortView assortView
        , android.widget.ImageButton actionButton
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.TextView hintText
        , android.widget.ProgressBar progressBar
        , android.widget.EditText searchInput
        , android.widget.FrameLayout contentFrame
        , TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.assortView = assortView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.hintText = hintText;
        this.progressBar = progressBar;
        this.searchInput = searchInput;
        this.contentFrame = contentFrame;
        this.statusText = statusText;
    }
}
