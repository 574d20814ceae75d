/*
 * Base for the speaker detail bindings, holding twelve views of the speaker layout and the color
 * scheme and speaker they display. It declares the two setters that a subclass implements. The
 * static inflate methods inflate fragment_speaker through DataBindingUtil and return whatever
 * binding is registered for that layout, typed as this class. Callers can then set the scheme and
 * speaker without knowing which subclass they hold.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Speaker;
import com.brisabex.standard.widget.FixRecyclerView;

public abstract class SpeakerBaseBinding extends ViewDataBinding {
    public final FixRecyclerView conferenceList;
    public final ConstraintLayout contentLayout;
    public final TextView bioHeader;
    public final ScrollView scrollView;
    public final TextView bioTitle;
    public final TextView bioText;
    public final ImageButton bookmarkButton;
    public final TextView companyText;
    public final TextView jobText;
    public final TextView nameText;
    public final ImageView pictureView;
    public final View divider;
    /**
     * Written by the subclass setters and read during their rebind pass.
     */
    protected ColorScheme mColorScheme;
    protected Speaker mSpeaker;
    
    protected SpeakerBaseBinding(DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            FixRecyclerView conferenceList,
            ConstraintLayout contentLayout,
            TextView bioHeader,
            ScrollView scrollView,
            TextView bioTitle,
            TextView bioText,
            ImageButton bookmarkButton,
            TextView companyText,
            TextView jobText,
            TextView nameText,
            ImageView pictureView,
            View divider) {
        // localFieldCount is the number of observable slots the subclass needs; both speaker
        // subclasses pass 0.
        super(bindingComponent, root, localFieldCount);
        this.conferenceList = conferenceList;
        this.contentLayout = contentLayout;
        this.bioHeader = bioHeader;
        this.scrollView = scrollView;
        this.bioTitle = bioTitle;
        this.bioText = bioText;
        this.bookmarkButton = bookmarkButton;
        this.companyText = companyText;
        this.jobText = jobText;
        this.nameText = nameText;
        this.pictureView = pictureView;
        this.divider = divider;
    }
    
    public static SpeakerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil; the four-argument overload accepts
        // another.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static SpeakerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding registered for fragment_speaker. It throws
        // ClassCastException if that binding is not a SpeakerBaseBinding.
        return DataBindingUtil.<SpeakerBaseBinding>inflate(inflater, R.layout.fragment_speaker, root, attachToRoot, bindingComponent);
    }
    
    /**
     * In the subclasses shown, this stores the scheme, marks its dirty bit and requests a rebind
     * that recolors the text views.
     */
    public abstract void setColorScheme(ColorScheme colorScheme);
    
    /**
     * In the subclasses shown, this stores the speaker, marks its own bit and requests a rebind
     * that refills the texts and the bio header's visibility.
     */
    public abstract void setSpeaker(Speaker speaker);
}
