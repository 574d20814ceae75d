/*
 * Base holder for the country list screen binding: it keeps the list view that a subclass
 * constructor passes in, and a color scheme field that the subclass's setter fills and its binding
 * pass reads.
 */
package com.brisabex.standard.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brisabex.standard.model.ColorScheme;

public abstract class CountryListBaseBinding extends ViewDataBinding {
    // views
    public final android.widget.ListView countryList;
    // variables
    protected ColorScheme colorScheme;
    protected CountryListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ListView countryList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.countryList = countryList;
    }

}
