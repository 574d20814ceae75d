/*
 * Binds a venue booth item: the name view shows the booth name or an empty string, the details
 * view a date and time line, and the title view the conference title. All three use the scheme's
 * font color on a background of its column-2 color. A tap on the layout hands the currently bound
 * conference, not the booth, to the click handler. Setters mark dirty bits and request a rebind;
 * executeBindings reads the bits, derives two branch bits for the name and updates only the groups
 * they select.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.brisabex.standard.generated.callback.ClickListener;

/**
 * Implements ClickListener.Callback so that the single listener created in the constructor reports
 * clicks back to onClick.
 */
public class VenueBoothBindingImpl extends VenueBoothBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final View.OnClickListener callback;
    // views
    private final LinearLayout clickableLayout;
    /**
     * Stays at -1 until invalidateAll in the constructor sets 0x10, the full-rebind bit that every
     * group test includes.
     */
    private long dirtyFlags = -1L;

    public VenueBoothBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the layout at 0, the title at 1, the name at 2 and the details at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VenueBoothBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.nameView.setTag(null);
        this.detailsView.setTag(null);
        this.titleView.setTag(null);
        this.clickableLayout = (android.widget.LinearLayout) bindings[0];
        this.clickableLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickListener(this, 1);
        // The callback is created first, because the full pass attaches it to clickableLayout.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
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
        // Routes ids 8, 21, 9 and 5 to their setters; any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setClickListener((com.brisabex.standard.ui.base.ItemClickListener<com.brisabex.standard.model.Conference>) variable);
        } else if (21 == variableId) {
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

    public void setClickListener(
            com.brisabex.standard.ui.base.ItemClickListener<com.brisabex.standard.model.Conference> ClickListener) {
        // Bit 0x1 is tested by no group in executeBindings. onClick reads the handler at click
        // time, so swapping it needs no view update.
        this.clickHandler = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setColorScheme(
            com.brisabex.standard.model.ColorScheme ColorScheme) {
        // Bit 0x2 passes only the 0x12 test, so the three text colors and the background are
        // redone.
        this.colorScheme = ColorScheme;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setVenueBooth(
            com.brisabex.standard.model.VenueBooth VenueBooth) {
        // Bit 0x4 passes only the 0x14 test, so only the name text is redone.
        this.venueBooth = VenueBooth;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setConference(
            com.brisabex.standard.model.Conference Conference) {
        // Bit 0x8 passes only the 0x18 test, so the details and title texts are redone.
        this.conference = Conference;
        synchronized (this) {
            dirtyFlags |= 0x8L;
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
        // Takes a snapshot of the bits and clears them under the lock; bits set during this pass
        // wait for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickHandler
        com.brisabex.standard.ui.base.ItemClickListener<com.brisabex.standard.model.Conference> clickHandler = this.clickHandler;
        // colorScheme
        com.brisabex.standard.model.ColorScheme colorScheme = this.colorScheme;
        // venueBooth
        com.brisabex.standard.model.VenueBooth venueBooth = this.venueBooth;
        // conference
        com.brisabex.standard.model.Conference conference = this.conference;
        // colorScheme.getColorFont1Code()
        int colorSchemeColorFont1Code = 0;
        // colorScheme.getColorColumn2Code()
        int colorSchemeColorColumn2Code = 0;
        // venueBooth != null
        boolean venueBoothJavaLangObjectNull = false;
        // venueBooth != null ? venueBooth.getName() : ""
        java.lang.String venueBoothVenueBoothGetNameVenueBoothNull = null;
        // "Date: " + date + " | Time: " + startTime + "-" + endTime
        java.lang.String dateDateTimeStartTimeTime = null;
        // conference.getTitle()
        java.lang.String conferenceTitle = null;

        // 0x12 is the scheme bit 0x2 plus the full bit 0x10. With no scheme both codes stay 0 and
        // are still applied below.
        if ((dirtyFlags & 0x12L) != 0) {
            if (colorScheme != null) {
                // read colorScheme.getColorFont1Code()
                colorSchemeColorFont1Code = colorScheme.getColorFont1Code();
                // read colorScheme.getColorColumn2Code()
                colorSchemeColorColumn2Code = colorScheme.getColorColumn2Code();
            }
        }
        // 0x14 is the booth bit 0x4 plus the full bit 0x10. The null check picks a branch bit,
        // 0x40 when a booth is bound and 0x20 when none is, and only 0x40 leads to reading the
        // name below.
        if ((dirtyFlags & 0x14L) != 0) {


            // read venueBooth != null
            venueBoothJavaLangObjectNull = (venueBooth) != (null);
            if ((dirtyFlags & 0x14L) != 0) {
                if (venueBoothJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x18 is the conference bit 0x8 plus the full bit 0x10. Example: date D, start S and end
        // E give the text Date: D | Time: S-E.
        if ((dirtyFlags & 0x18L) != 0) {
            // conference.getDate()
            java.lang.String conferenceDate = null;
            // conference.getStartTime()
            java.lang.String conferenceStartTime = null;
            // conference.getEndTime()
            java.lang.String conferenceEndTime = null;

            if (conference != null) {


                conferenceTitle = conference.getTitle();
                conferenceStartTime = conference.getStartTime();
                conferenceDate = conference.getDate();
                conferenceEndTime = conference.getEndTime();
            }


            dateDateTimeStartTimeTime = "Date: " + conferenceDate + " | Time: " + conferenceStartTime + "-" + conferenceEndTime;
        }
        // venueBooth.getName()
        java.lang.String venueBoothName = null;
        // Example: after setVenueBooth(null) the pass sees bit 0x4, then sets 0x20, so this block
        // is skipped and the ternary below picks the empty string, clearing the name view.
        if ((dirtyFlags & 0x40L) != 0) {

            if (venueBooth != null) {
                // read venueBooth.getName()
                venueBoothName = venueBooth.getName();
            }
        }
        // A bound booth supplies its name; when no booth is bound the empty string is used.
        if ((dirtyFlags & 0x14L) != 0) {


            // read venueBooth != null ? venueBooth.getName() : ""
            venueBoothVenueBoothGetNameVenueBoothNull = ((venueBoothJavaLangObjectNull) ? (venueBoothName) : (""));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, venueBoothVenueBoothGetNameVenueBoothNull);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.nameView.setTextColor(colorSchemeColorFont1Code);
            this.detailsView.setTextColor(colorSchemeColorFont1Code);
            this.titleView.setTextColor(colorSchemeColorFont1Code);
            // The column-2 color is converted to a drawable and becomes the background of the
            // clickable layout, replacing its previous background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.clickableLayout, android.databinding.adapters.Converters.convertColorToDrawable(colorSchemeColorColumn2Code));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailsView, dateDateTimeStartTimeTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, conferenceTitle);
        }
        // Only the full pass attaches the listener; one callback object serves all later clicks.
        if ((dirtyFlags & 0x10L) != 0) {

            this.clickableLayout.setOnClickListener(callback);
        }
    }

    // callback impls
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // clickHandler
        com.brisabex.standard.ui.base.ItemClickListener<com.brisabex.standard.model.Conference> clickHandler = this.clickHandler;
        // conference
        com.brisabex.standard.model.Conference conference = this.conference;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;


        // Handler and conference are read at click time, and the booth is not passed. With no
        // handler the click is ignored.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onItemClick(conference);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): colorScheme
        flag 2 (0x4L): venueBooth
        flag 3 (0x8L): conference
        flag 4 (0x10L): null
        flag 5 (0x20L): venueBooth != null ? venueBooth.getName() : ""
        flag 6 (0x40L): venueBooth != null ? venueBooth.getName() : ""
    flag mapping end*/
}
