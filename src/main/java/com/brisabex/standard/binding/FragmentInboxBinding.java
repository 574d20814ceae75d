package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for fragment_inbox.
 */
public class FragmentInboxBinding extends RootOnlyBinding {
    public FragmentInboxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
