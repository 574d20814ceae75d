package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for fragment_inbox_list.
 */
public class FragmentInboxListBinding extends RootOnlyBinding {
    public FragmentInboxListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
