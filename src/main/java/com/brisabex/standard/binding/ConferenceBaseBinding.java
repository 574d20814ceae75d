/*
 * Holds the shared state of a conference row binding: the click handler, the conference, the color
 * scheme and the row index as protected variables, and the time, title, divider and guideline
 * views that a subclass passes up. Subclasses fill the variables through their setters and read
 * them back when they bind.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.ui.base.ItemClickListener;

public abstract class ConferenceBaseBinding extends ViewDataBinding {
    // variables
    protected ItemClickListener<Conference> handler;
    protected Conference conference;
    protected ColorScheme colorScheme;
    /**
     * Row index. PollingItemBinding picks the row background from its parity.
     */
    protected int position;
    // views
    public final TextView timeText;
    public final TextView titleText;
    public final FrameLayout divider;
    public final Guideline guideline;

    /**
     * localFieldCount goes straight to ViewDataBinding, and each view reference is stored exactly
     * as passed, with no null checks.
     */
    protected ConferenceBaseBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
    , final TextView timeText
    , final TextView titleText
    , final FrameLayout divider
    , final Guideline guideline
    ) {
        super(bindingComponent, root, localFieldCount);
        this.timeText = timeText;
        this.titleText = titleText;
        this.divider = divider;
        this.guideline = guideline;

    }

    /**
     * PollingItemBinding implements this by storing the index, marking it dirty and requesting a
     * rebind.
     */
    public abstract void setPosition(int position);
}
