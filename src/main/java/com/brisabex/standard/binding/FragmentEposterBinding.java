package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for fragment_eposter.
 */
public class FragmentEposterBinding extends RootOnlyBinding {
    public FragmentEposterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
