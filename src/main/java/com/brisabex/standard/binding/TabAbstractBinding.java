package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for tab_abstract.
 */
public class TabAbstractBinding extends RootOnlyBinding {
    public TabAbstractBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
