/*
 * Binds the speaker detail layout, filling the name, company, job and raw bio text from a Speaker
 * and coloring five text views from a ColorScheme. The bio header is hidden only when the bio is
 * an empty string. setColorScheme marks bit 0x1 and setSpeaker marks 0x2; executeBindings takes
 * and clears the mask under the lock. The pass then runs the color branch for mask 0x5 and the
 * speaker branch for mask 0x6. Neither variable is observed, so edits inside a Speaker show only
 * after setSpeaker is called again or the binding is invalidated.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.util.BindingAdapters;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Speaker;
import com.brisabex.standard.widget.FixRecyclerView;

public class SpeakerLayoutBinding extends SpeakerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 12 are matched by id. The root at 0 and slots 1 to 6 are not in this table.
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
    
    public SpeakerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root LinearLayout at 0, six text views at 1 to 6, and six id-mapped
        // views at 7 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    
    private SpeakerLayoutBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A field count of 0 means nothing inside the speaker or scheme is observed.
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
        // Leaves a full pass pending so the views are colored and filled at once.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both 0x5 and 0x6, so both the color branch and the speaker branch
            // run.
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
        // Any id other than 21 or 12 returns false and leaves the binding untouched.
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
            // Bit 0x1 matches only mask 0x5, so a new scheme recolors the texts without rereading
            // the speaker.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    
    @Override
    public void setSpeaker(Speaker speaker) {
        this.mSpeaker = speaker;
        synchronized (this) {
            // Bit 0x2 matches only mask 0x6, so a new speaker refills the texts and the header
            // visibility but not the colors.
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
            // A setter that runs after this copy marks its bit for the following pass.
            mDirtyFlags = 0;
        }
        ColorScheme colorScheme = mColorScheme;
        int colorSchemeFont3Code = 0;
        Speaker speaker = mSpeaker;
        String speakerCompany = null;
        int colorSchemeFont1Code = 0;
        int bioHeaderVisibility = 0;
        boolean speakerBioIsEmpty = false;
        String speakerFullName = null;
        String speakerJob = null;
        String speakerBio = null;
        
        if ((dirtyFlags & 0x5L) != 0) {
            
            
            // Without a scheme both colors stay 0, which is transparent.
            if (colorScheme != null) {
                // read colorScheme.font3Code
                colorSchemeFont3Code = colorScheme.getColorFont3Code();
                // read colorScheme.font1Code
                colorSchemeFont1Code = colorScheme.getColorFont1Code();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            
            
            // With no speaker, all four strings stay null and the bio counts as not empty.
            if (speaker != null) {
                // read speaker.company
                speakerCompany = speaker.getCompany();
                // read speaker.fullName
                speakerFullName = speaker.getFullName();
                // read speaker.job
                speakerJob = speaker.getJob();
                // read speaker.bio
                speakerBio = speaker.getBio();
            }
            
            // For example, a bio of "" gives true and the header is hidden, while a null bio or a
            // null speaker gives false and the header stays visible.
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
            
            // The name, bio header and bio title take the third font color, the bio and company
            // take the first, and the job text is not recolored here.
            this.bioHeader.setTextColor(colorSchemeFont3Code);
            this.bioTitle.setTextColor(colorSchemeFont3Code);
            this.bioText.setTextColor(colorSchemeFont1Code);
            this.companyText.setTextColor(colorSchemeFont1Code);
            this.nameText.setTextColor(colorSchemeFont3Code);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            
            this.bioHeader.setVisibility(bioHeaderVisibility);
            // The raw bio goes through the app's own adapter, while the other three texts use the
            // library's TextViewBindingAdapter.
            BindingAdapters.bindText(this.bioText, speakerBio);
            TextViewBindingAdapter.setText(this.companyText, speakerCompany);
            TextViewBindingAdapter.setText(this.jobText, speakerJob);
            TextViewBindingAdapter.setText(this.nameText, speakerFullName);
        }
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is no change to handle.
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
