/*
 * Fills a conference row: the time text is the start and end joined by a dash, the title comes
 * from the conference and the venue text from the venue booth. The scheme's font color tints all
 * three texts, and its column-1 color tints the logo. Setters store a variable, set its dirty bit
 * and request a rebind; executeBindings takes the bits and reruns only the groups they select. No
 * observables are registered, so changes inside a bound object show only after its setter or
 * invalidateAll runs again.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.brisabex.standard.R;

public class ConferenceRowBindingImpl extends ConferenceRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // mapBindings places views that carry an id but no binding expression at these slots: the
        // guideline at 5 and the divider at 6. The constructor passes them up as guideline and
        // frameContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Starts at -1 until invalidateAll in the constructor sets 0x8. Every group test in
     * executeBindings includes 0x8, so the first pass writes every view.
     */
    private long dirtyFlags = -1L;

    public ConferenceRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the four bound views at 1 to 4, and the two id-only views at
        // 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ConferenceRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.support.constraint.Guideline) bindings[5]
        );
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        this.venueView.setTag(null);
        this.logoView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes ids 21, 9 and 5 to their setters; any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (21 == variableId) {
            setColorScheme((com.brisabex.standard.model.ColorScheme) variable);
        } else if (9 == variableId) {
            setVenueBooth((com.brisabex.standard.model.VenueBooth) variable);
        } else if (5 == variableId) {
            setConference((com.brisabex.standard.model.Conference) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setColorScheme(
            com.brisabex.standard.model.ColorScheme ColorScheme) {
        // Bit 0x1 passes only the 0x9 test, so a new scheme recolors the texts and the logo
        // without rewriting any text.
        this.colorScheme = ColorScheme;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setVenueBooth(
            com.brisabex.standard.model.VenueBooth VenueBooth) {
        // Bit 0x2 passes only the 0xa test, so only the venue text is rewritten.
        this.venueBooth = VenueBooth;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setConference(
            com.brisabex.standard.model.Conference Conference) {
        // Bit 0x4 passes only the 0xc test, so the time and title texts are refreshed.
        this.conference = Conference;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock; bits that a setter sets
        // during this pass stay for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // colorScheme
        com.brisabex.standard.model.ColorScheme colorScheme = this.colorScheme;
        // venueBooth
        com.brisabex.standard.model.VenueBooth venueBooth = this.venueBooth;
        // conference
        com.brisabex.standard.model.Conference conference = this.conference;
        // colorScheme.getColorColumn1Code()
        int colorSchemeColorColumn1Code = 0;
        // colorScheme.getColorFont1Code()
        int colorSchemeColorFont1Code = 0;
        // colorScheme != null
        boolean colorSchemeJavaLangObjectNull = false;
        // venueBooth != null
        boolean venueBoothJavaLangObjectNull = false;
        // venueBooth.getName()
        java.lang.String venueBoothName = null;
        // conference != null
        boolean conferenceJavaLangObjectNull = false;
        // conference.getStartTime() + "-" + conference.getEndTime()
        java.lang.String conferenceConferenceStartTimeConferenceEndTime = null;
        // conference.getEndTime()
        java.lang.String conferenceEndTime = null;
        // conference.getTitle()
        java.lang.String conferenceTitle = null;
        // conference.getStartTime()
        java.lang.String conferenceStartTime = null;

        // 0x9 is the colorScheme bit 0x1 plus the full bit 0x8. With no scheme both color codes
        // stay 0 and are still applied below.
        if ((dirtyFlags & 0x9L) != 0) {


            // read colorScheme != null
            colorSchemeJavaLangObjectNull = (colorScheme) != (null);
            if (colorSchemeJavaLangObjectNull) {


                colorSchemeColorColumn1Code = colorScheme.getColorColumn1Code();
                colorSchemeColorFont1Code = colorScheme.getColorFont1Code();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {


            // read venueBooth != null
            venueBoothJavaLangObjectNull = (venueBooth) != (null);
            if (venueBoothJavaLangObjectNull) {


                venueBoothName = venueBooth.getName();
            }
        }
        // 0xc is the conference bit 0x4 plus the full bit 0x8. The time text joins start and end
        // with a dash; for example, start 09:00 and end 10:30 give 09:00-10:30.
        if ((dirtyFlags & 0xcL) != 0) {


            // read conference != null
            conferenceJavaLangObjectNull = (conference) != (null);
            if (conferenceJavaLangObjectNull) {


                conferenceTitle = conference.getTitle();
                conferenceStartTime = conference.getStartTime();
                conferenceEndTime = conference.getEndTime();
            }


            // read (conferenceStartTime + "-") + (conferenceEndTime)
            conferenceConferenceStartTimeConferenceEndTime = (conferenceStartTime + "-") + (conferenceEndTime);


        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, conferenceConferenceStartTimeConferenceEndTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, conferenceTitle);
        }
        // The venue text takes the font color here, while its text is written in the 0xa group, so
        // a scheme change alone still recolors it.
        if ((dirtyFlags & 0x9L) != 0) {

            this.timeView.setTextColor(colorSchemeColorFont1Code);
            this.titleView.setTextColor(colorSchemeColorFont1Code);
            this.venueView.setTextColor(colorSchemeColorFont1Code);
            // ImageView.setImageTintList exists from API 21 on, so on older devices the logo keeps
            // its untinted image.
            if (getBuildSdkInt() >= 21) {

                this.logoView.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(colorSchemeColorColumn1Code));
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null venue booth leaves venueBoothName null, and that null is passed to the text
            // view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.venueView, venueBoothName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): colorScheme
        flag 1 (0x2L): venueBooth
        flag 2 (0x4L): conference
        flag 3 (0x8L): null
    flag mapping end*/
}
