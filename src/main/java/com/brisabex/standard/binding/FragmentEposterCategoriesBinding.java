package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for fragment_eposter_categories.
 */
public class FragmentEposterCategoriesBinding extends RootOnlyBinding {
    public FragmentEposterCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
