/*
 * Binds a compact speaker row on top of SpeakerItemBaseBinding rather than
 * SpeakerCompactBaseBinding. It passes null for the container and divider views and takes clicks
 * on its root layout. The handler, color scheme and speaker setters mark dirty bits and request a
 * rebind; executeBindings fills the texts and avatar from speaker and the colors from the scheme.
 * The hidden flag and clickedSpeaker are only stored, and a click hands the current speaker to the
 * handler.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisabex.standard.generated.callback.ClickListener;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Speaker;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.util.BindingAdapters;

public class SpeakerCompactBinding extends SpeakerItemBaseBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bits are 1 for the handler, 4 for the color scheme, 8 for the speaker and 32 for a full
     * rebind.
     */
    private long dirtyFlags;
    private final android.view.View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;

    public SpeakerCompactBinding(final DataBindingComponent bindingComponent, final View root) {
        // The six slots hold 0 the root, 1 the section text, 2 the avatar, 3 the name text, 4 the
        // company text and 5 the job text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private SpeakerCompactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container and divider stay null in this binding, so code that reaches them through the
        // base fields must check for null.
        super(bindingComponent, root, 0
            , null
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , null
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionText.setTag(null);
        this.companyText.setTag(null);
        this.jobText.setTag(null);
        this.nameText.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        // Clicks on the root go to onClick with source id 1, and onClick does not check the id.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 32 is in each test of executeBindings, so the next pass sets all texts, the avatar and
     * the colors, and attaches the root click listener.
     */
    public void invalidateAll() {

        synchronized(this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Ids 8, 7, 21, 12 and 5 map to the handler, hidden, color scheme, speaker and clickedSpeaker;
     * other ids return false. The hidden value must be a non-null Boolean for the unboxing cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {

        if(8 == variableId) {
            setHandler((ItemClickListener<Speaker>) variable);
        } else if(7 == variableId) {
            setHidden((boolean) variable);
        } else if(21 == variableId) {
            setColorScheme((ColorScheme) variable);
        } else if(12 == variableId) {
            setSpeaker((Speaker) variable);
        } else if(5 == variableId) {
            setClickedSpeaker((Speaker) variable);
        } else {
            return false;
        }
        return true;
    }
    public void setHandler(ItemClickListener<Speaker> handler) {
        this.handler = handler;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Only stores the flag; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setSpeaker(Speaker speaker) {
        this.speaker = speaker;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Only stores the value; neither executeBindings nor onClick here reads it.
     */
    public void setClickedSpeaker(Speaker clickedSpeaker) {
        this.clickedSpeaker = clickedSpeaker;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are taken and cleared in one locked step, so bits set by setters after
        // this point lead to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ItemClickListener<Speaker> handler = this.handler;
        final ColorScheme colorScheme = this.colorScheme;
        final Speaker speaker = this.speaker;
        int colorFont1Code = 0;
        java.lang.String speakerCompany = null;
        java.lang.String speakerFullName = null;
        java.lang.String speakerProfilePic = null;
        java.lang.String speakerJob = null;
        java.lang.String speakerSectionName = null;
        int colorMargin1Code = 0;

        // 0x24 means a color scheme change or a full rebind; a null scheme leaves both colors at
        // 0.
        if ((dirtyFlags & 0x24L) != 0) {

                if (colorScheme != null) {
                    // read colorScheme.colorFont1Code
                    colorFont1Code = colorScheme.getColorFont1Code();
                    // read colorScheme.colorMargin1Code
                    colorMargin1Code = colorScheme.getColorMargin1Code();
                }
        }
        // 0x28 means a speaker change or a full rebind. A null speaker leaves every string null,
        // and those nulls go to the texts and to loadProfilePic.
        if ((dirtyFlags & 0x28L) != 0) {

                if (speaker != null) {
                    // read speaker.company
                    speakerCompany = speaker.getCompany();
                    // read speaker.fullName
                    speakerFullName = speaker.getFullName();
                    // read speaker.profilePic
                    speakerProfilePic = speaker.getProfilePic();
                    // read speaker.job
                    speakerJob = speaker.getJob();
                    // read speaker.sectionName
                    speakerSectionName = speaker.getSectionName();
                }
        }

        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.sectionText, speakerSectionName);
            TextViewBindingAdapter.setText(this.companyText, speakerCompany);
            TextViewBindingAdapter.setText(this.jobText, speakerJob);
            TextViewBindingAdapter.setText(this.nameText, speakerFullName);
            BindingAdapters.loadProfilePic(this.avatar, speakerProfilePic);
        }
        // The handler itself is read at click time, so replacing it needs no rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Example: after only setColorScheme the bits are 4, so 4 & 0x24 passes and 4 & 0x28
            // fails. The section background and the company and name colors change, while the
            // texts stay as they are.
            ViewBindingAdapter.setBackground(this.sectionText, Converters.convertColorToDrawable(colorMargin1Code));
            this.companyText.setTextColor(colorFont1Code);
            this.nameText.setTextColor(colorFont1Code);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View view) {

        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // speaker
        Speaker speaker = this.speaker;
        // handler
        ItemClickListener<Speaker> handler = this.handler;



        // A null handler makes the click a no-op. The speaker passed is whichever one was set
        // last.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onItemClick(speaker);
        }
    }

    /**
     * Always false, because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

}
