package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for fragment_eposter_list.
 */
public class FragmentEposterListBinding extends RootOnlyBinding {
    public FragmentEposterListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
