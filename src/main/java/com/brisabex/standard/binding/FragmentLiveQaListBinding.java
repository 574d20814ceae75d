package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for fragment_live_qa_list.
 */
public class FragmentLiveQaListBinding extends RootOnlyBinding {
    public FragmentLiveQaListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
