/*
 * Holds the state of a compact speaker row. The speaker, hidden flag, handler and color scheme are
 * protected variables. The section, company, job and name texts and the avatar are final view
 * fields, set once by the constructor.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Speaker;
import com.brisabex.standard.ui.base.ItemClickListener;

/**
 * Speaker-row shape without container or divider fields and without a clickedSpeaker slot, unlike
 * SpeakerItemBaseBinding.
 */
public abstract class SpeakerCompactBaseBinding extends ViewDataBinding {
    // variables
    protected Speaker speaker;
    protected boolean hidden;
    protected ItemClickListener<Speaker> handler;
    protected ColorScheme colorScheme;
    // views
    public final TextView sectionText;
    public final TextView companyText;
    public final TextView jobText;
    public final TextView nameText;
    public final ImageView avatar;

    /**
     * Each view argument is stored as passed, and localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected SpeakerCompactBaseBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
    , final TextView sectionText
    , final TextView companyText
    , final TextView jobText
    , final TextView nameText
    , final ImageView avatar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sectionText = sectionText;
        this.companyText = companyText;
        this.jobText = jobText;
        this.nameText = nameText;
        this.avatar = avatar;

    }

    /**
     * Subclasses must supply this method; this class only holds the field.
     */
    public abstract void setHidden(boolean hidden);
}
