package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for fragment_news_list.
 */
public class FragmentNewsListBinding extends RootOnlyBinding {
    public FragmentNewsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
