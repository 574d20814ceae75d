package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for fragment_conference_categories.
 */
public class FragmentConferenceCategoriesBinding extends RootOnlyBinding {
    public FragmentConferenceCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
