package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for fragment_exhibitor_list.
 */
public class FragmentExhibitorListBinding extends RootOnlyBinding {
    public FragmentExhibitorListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
