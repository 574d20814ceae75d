package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for fragment_exhibitor_login.
 */
public class FragmentExhibitorLoginBinding extends RootOnlyBinding {
    public FragmentExhibitorLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
