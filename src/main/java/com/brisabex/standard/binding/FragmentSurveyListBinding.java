/*
 * Defines the survey list binding's public surface. It holds the title and list views, fixed at
 * construction, and two inputs applied by subclasses through the abstract setters: a ColorScheme
 * and an ObservableBoolean emptyState.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;

/**
 * Base for fragment_survey_list, bound by FragmentSurveyListBindingImpl: a title above the list,
 * and an empty text shown while emptyState is true.
 */
public abstract class FragmentSurveyListBinding extends ViewDataBinding {
    public final TextView title;
    public final RecyclerView surveyList;
    protected ColorScheme colorScheme;
    /**
     * Stored as the observable so a subclass can react to later value changes. Null until
     * setEmptyState is called.
     */
    protected ObservableBoolean emptyState;

    protected FragmentSurveyListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView title, RecyclerView surveyList) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.surveyList = surveyList;
    }

    public abstract void setColorScheme(ColorScheme colorScheme);

    public abstract void setEmptyState(ObservableBoolean emptyState);
}
