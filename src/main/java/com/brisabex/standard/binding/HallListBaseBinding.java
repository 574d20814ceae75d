/*
 * Base holder for the hall list screen binding: it keeps the category views, button row, list,
 * scroll view and title passed in by a subclass, plus the color scheme that the subclass binds.
 */
package com.brisabex.standard.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.widget.CategoryTextView;

public abstract class HallListBaseBinding extends ViewDataBinding {
    // views
    public final CategoryTextView categoryFirst;
    public final CategoryTextView categorySecond;
    public final CategoryTextView categoryThird;
    public final com.brisabex.standard.widget.FixListView hallList;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView titleText;
    public final LinearLayout buttonList;
    // variables
    protected ColorScheme colorScheme;
    /**
     * Parameters start with buttonList rather than following field order, so subclass constructors
     * must pass views in exactly this order; the local field count goes straight to the data
     * binding base.
     */
    protected HallListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout buttonList
        , CategoryTextView categoryFirst
        , CategoryTextView categorySecond
        , CategoryTextView categoryThird
        , com.brisabex.standard.widget.FixListView hallList
        , android.widget.ScrollView scrollView
        , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonList = buttonList;
        this.categoryFirst = categoryFirst;
        this.categorySecond = categorySecond;
        this.categoryThird = categoryThird;
        this.hallList = hallList;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

}
