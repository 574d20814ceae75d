/*
 * Holds the state of a speaker row. The speaker, hidden flag, handler, color scheme and
 * clickedSpeaker are protected variables. The container, four texts, avatar and divider are final
 * view fields. SpeakerItemBinding and SpeakerCompactBinding both build on this class and pass up
 * their own views; the compact one passes null for the container and divider.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Speaker;
import com.brisabex.standard.ui.base.ItemClickListener;

public abstract class SpeakerItemBaseBinding extends ViewDataBinding {
    // variables
    protected Speaker speaker;
    protected boolean hidden;
    protected ItemClickListener<Speaker> handler;
    protected ColorScheme colorScheme;
    /**
     * Kept apart from speaker. SpeakerItemBinding fills its views and its click callback from this
     * field rather than from speaker.
     */
    protected Speaker clickedSpeaker;
    // views
    public final ConstraintLayout container;
    public final TextView sectionText;
    public final TextView companyText;
    public final TextView jobText;
    public final TextView nameText;
    public final ImageView avatar;
    public final View divider;

    protected SpeakerItemBaseBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
    , final ConstraintLayout container
    , final TextView sectionText
    , final TextView companyText
    , final TextView jobText
    , final TextView nameText
    , final ImageView avatar
    , final View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.sectionText = sectionText;
        this.companyText = companyText;
        this.jobText = jobText;
        this.nameText = nameText;
        this.avatar = avatar;
        this.divider = divider;

    }

    /**
     * Each subclass supplies its own version; the two shown differ in whether a rebind follows.
     */
    public abstract void setHidden(boolean hidden);
}
