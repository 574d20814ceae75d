package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for fragment_survey.
 */
public class FragmentSurveyBinding extends RootOnlyBinding {
    public FragmentSurveyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
