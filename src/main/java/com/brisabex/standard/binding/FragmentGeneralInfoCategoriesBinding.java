package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for fragment_general_info_categories.
 */
public class FragmentGeneralInfoCategoriesBinding extends RootOnlyBinding {
    public FragmentGeneralInfoCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
