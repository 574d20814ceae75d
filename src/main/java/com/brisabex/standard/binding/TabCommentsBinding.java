package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for tab_comments.
 */
public class TabCommentsBinding extends RootOnlyBinding {
    public TabCommentsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
