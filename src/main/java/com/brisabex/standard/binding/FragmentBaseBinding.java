/*
 * Declares eight view references and two variables for a searchable list screen, and leaves their
 * binding to a subclass. The subclass passes the views to the constructor, which keeps them in
 * final fields. It also implements setColorScheme and setLoadingState to record the values it
 * reads when it rebinds. Unlike the other bases in this package, this class has no static inflate
 * method.
 */
package com.brisabex.standard.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;

/**
 * Holds the search screen views and its two variables. The subclass constructor supplies views
 * in parameter order. Swapping two arguments of the same type would bind the wrong view without
 * any error.
 */
public abstract class FragmentBaseBinding extends ViewDataBinding {
    // views
    public final com.brisabex.standard.widget.AssortView assortView;
    public final android.widget.ImageButton actionButton;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView hintText;
    public final android.widget.ProgressBar loadingIndicator;
    public final android.widget.EditText searchInput;
    public final android.widget.FrameLayout contentFrame;
    public final TextView statusText;
    // variables
    protected ColorScheme mColorScheme;
    /**
     * An ObservableBoolean, so a subclass can register on it and react when loading starts or
     * stops without the variable being set again.
     */
    protected ObservableBoolean mLoadingState;
    protected FragmentBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.brisabex.standard.widget.AssortView assortView
        , android.widget.ImageButton actionButton
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.TextView hintText
        , android.widget.ProgressBar loadingIndicator
        , android.widget.EditText searchInput
        , android.widget.FrameLayout contentFrame
        , TextView statusText
    ) {
        // localFieldCount tells the base how many observable slots the subclass will use, for
        // example one for mLoadingState.
        super(bindingComponent, root, localFieldCount);
        this.assortView = assortView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.hintText = hintText;
        this.loadingIndicator = loadingIndicator;
        this.searchInput = searchInput;
        this.contentFrame = contentFrame;
        this.statusText = statusText;
    }

    public abstract void setColorScheme(ColorScheme colorScheme);

    public abstract void setLoadingState(ObservableBoolean loadingState);
}
