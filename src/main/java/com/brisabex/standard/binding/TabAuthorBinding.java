package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for tab_author.
 */
public class TabAuthorBinding extends RootOnlyBinding {
    public TabAuthorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
