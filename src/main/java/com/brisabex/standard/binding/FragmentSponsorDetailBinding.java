/*
 * Gives callers an abstract handle on the sponsor detail layout. inflate builds the view tree for
 * fragment_sponsor, and setColorScheme and setSponsor feed the subclass that applies them. Only
 * the description view is exposed; the subclass keeps the other views private.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Sponsor;

/**
 * Base for fragment_sponsor, bound by FragmentSponsorBinding: one sponsor's logo, name and text.
 */
public abstract class FragmentSponsorDetailBinding extends ViewDataBinding {
    public final TextView description;
    protected ColorScheme colorScheme;
    /**
     * The sponsor last passed to setSponsor, null until then. Subclasses read it when a binding
     * pass runs, not at the moment it is set.
     */
    protected Sponsor sponsor;

    protected FragmentSponsorDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView description) {
        super(bindingComponent, root, localFieldCount);
        this.description = description;
    }

    public abstract void setColorScheme(ColorScheme colorScheme);

    public abstract void setSponsor(Sponsor sponsor);

    public static FragmentSponsorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<FragmentSponsorDetailBinding>inflate(inflater, R.layout.fragment_sponsor, root, attachToRoot);
    }
}
