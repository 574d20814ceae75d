package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for fragment_event.
 */
public class FragmentEventBinding extends RootOnlyBinding {
    public FragmentEventBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
