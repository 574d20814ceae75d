/*
 * Exposes the polling list screen as an abstract binding with two inputs: a ColorScheme and an
 * ObservableBoolean loading flag. Subclasses turn both into view state. Callers inflate
 * fragment_polling_list through inflate and may call the two setters in either order. The title
 * and list views are captured once in the constructor.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;

/**
 * Base for fragment_polling_list, bound by FragmentPollingListBinding: a title above the list,
 * and an empty text shown while isLoading is true.
 */
public abstract class FragmentPollingBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView conferenceList;
    protected ColorScheme colorScheme;
    /**
     * Kept as the observable itself rather than its value, so a subclass can react to later flips
     * without the setter being called again. Null until set.
     */
    protected ObservableBoolean isLoading;

    protected FragmentPollingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView titleText, RecyclerView conferenceList) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.conferenceList = conferenceList;
    }

    public abstract void setColorScheme(ColorScheme colorScheme);

    public abstract void setIsLoading(ObservableBoolean isLoading);

    public static FragmentPollingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<FragmentPollingBinding>inflate(inflater, R.layout.fragment_polling_list, root, attachToRoot);
    }
}
