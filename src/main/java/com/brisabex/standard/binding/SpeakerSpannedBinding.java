/*
 * Binds the speaker detail layout like SpeakerLayoutBinding, except that the bio view shows the
 * speaker's formatted Spanned text and the company is read as a CharSequence. The bio header's
 * visibility still depends on the raw bio string: only an empty string hides it. setColorScheme
 * marks bit 0x1 and setSpeaker marks 0x2, and executeBindings takes and clears the mask under the
 * lock. The pass then recolors five texts for mask 0x5 and refills the texts and visibility for
 * mask 0x6. With no observable slots, changes inside a Speaker appear only after setSpeaker is
 * called again or after invalidateAll.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Speaker;
import com.brisabex.standard.widget.FixRecyclerView;

public class SpeakerSpannedBinding extends SpeakerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 12 are matched by id; the root and slots 1 to 6 are not in this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.linearLayout4, 8);
        sViewsWithIds.put(R.id.speaker_picture, 9);
        sViewsWithIds.put(R.id.conference_list, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.speaker_bookmark, 12);
    }
    
    public SpeakerSpannedBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root LinearLayout at 0, six text views at 1 to 6, and six id-mapped
        // views at 7 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    
    private SpeakerSpannedBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A field count of 0 means neither variable's contents are observed.
        super(bindingComponent, root, 0
                , (FixRecyclerView) bindings[10]
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[4]
                , (ScrollView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (ImageButton) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (ImageView) bindings[9]
                , (View) bindings[11]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bioHeader.setTag(null);
        this.bioTitle.setTag(null);
        this.bioText.setTag(null);
        this.companyText.setTag(null);
        this.jobText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending so the views get colors and text at once.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both 0x5 and 0x6, so both branches of executeBindings run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 21 and 12 are accepted; others return false with no effect.
        if (21 == variableId) {
            setColorScheme((com.brisabex.standard.model.ColorScheme) variable);
        } else if (12 == variableId) {
            setSpeaker((com.brisabex.standard.model.Speaker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setColorScheme(ColorScheme colorScheme) {
        this.mColorScheme = colorScheme;
        synchronized (this) {
            // Bit 0x1 matches only mask 0x5, so a scheme change just recolors the texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    
    @Override
    public void setSpeaker(Speaker speaker) {
        this.mSpeaker = speaker;
        synchronized (this) {
            // Bit 0x2 matches only mask 0x6, so a speaker change refills the texts and the header
            // but not the colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // A setter that runs after this point sets its bit for the next pass instead of losing
            // it.
            mDirtyFlags = 0;
        }
        ColorScheme colorScheme = mColorScheme;
        int colorSchemeFont3Code = 0;
        Speaker speaker = mSpeaker;
        CharSequence speakerCompany = null;
        int colorSchemeFont1Code = 0;
        int bioHeaderVisibility = 0;
        boolean speakerBioIsEmpty = false;
        Spanned speakerBioToDisplay = null;
        String speakerFullName = null;
        String speakerJob = null;
        String speakerBio = null;
        
        if ((dirtyFlags & 0x5L) != 0) {
            
            
            // Without a scheme both colors stay 0, a fully transparent value.
            if (colorScheme != null) {
                // read colorScheme.font3Code
                colorSchemeFont3Code = colorScheme.getColorFont3Code();
                // read colorScheme.font1Code
                colorSchemeFont1Code = colorScheme.getColorFont1Code();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            
            
            // A null speaker leaves every text null and the bio treated as not empty.
            if (speaker != null) {
                // read speaker.company
                speakerCompany = speaker.getCompany();
                // read speaker.fullName
                speakerFullName = speaker.getFullName();
                // read speaker.bioToDisplay
                speakerBioToDisplay = speaker.getBioToDisplay();
                // read speaker.job
                speakerJob = speaker.getJob();
                // read speaker.bio
                speakerBio = speaker.getBio();
            }
            
            // For example, a raw bio of "" hides the header even when the formatted text is not
            // empty, and a null raw bio keeps the header visible.
            if (speakerBio != null) {
                // read speaker.bio.isEmpty()
                speakerBioIsEmpty = speakerBio.isEmpty();
            }
            // Notes in the local copy of the mask which side of the emptiness test was taken.
            if((dirtyFlags & 0x6L) != 0) {
                if(speakerBioIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            
            // read speaker.bio.isEmpty() ? View.GONE : View.VISIBLE
            if(speakerBioIsEmpty) {
                    bioHeaderVisibility = View.GONE;
            }
            else {
                    bioHeaderVisibility = View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            
            // Three views take the third font color, the bio and company take the first, and the
            // job text keeps its own color.
            this.bioHeader.setTextColor(colorSchemeFont3Code);
            this.bioTitle.setTextColor(colorSchemeFont3Code);
            this.bioText.setTextColor(colorSchemeFont1Code);
            this.companyText.setTextColor(colorSchemeFont1Code);
            this.nameText.setTextColor(colorSchemeFont3Code);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            
            this.bioHeader.setVisibility(bioHeaderVisibility);
            // The Spanned goes through the library adapter, which sets the text with its spans.
            TextViewBindingAdapter.setText(this.bioText, speakerBioToDisplay);
            TextViewBindingAdapter.setText(this.companyText, speakerCompany);
            TextViewBindingAdapter.setText(this.jobText, speakerJob);
            TextViewBindingAdapter.setText(this.nameText, speakerFullName);
        }
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no field change is handled.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorScheme
        flag 1 (0x2L): speaker
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): speaker.bio.isEmpty() false
        flag 4 (0x10L): speaker.bio.isEmpty() true
    flag mapping end*/
}
