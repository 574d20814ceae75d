package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for layout-land/fragment_exhibitor_list, which has
 * the same contract as the default folder's layout.
 */
public class FragmentExhibitorListLandBinding extends FragmentExhibitorListBinding {
    public FragmentExhibitorListLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
