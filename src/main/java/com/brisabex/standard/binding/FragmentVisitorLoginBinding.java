package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for fragment_visitor_login.
 */
public class FragmentVisitorLoginBinding extends RootOnlyBinding {
    public FragmentVisitorLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
