package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for row_sponsor.
 */
public class RowSponsorBinding extends RootOnlyBinding {
    public RowSponsorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
