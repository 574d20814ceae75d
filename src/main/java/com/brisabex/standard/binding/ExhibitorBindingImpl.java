/*
 * Binds an ExhibitingCompany, its VenueBooth and LocationFloorplan, a ColorScheme, a click
 * listener and an ObservableBoolean onto one exhibitor row. Setters record a bit in mDirtyFlags
 * and request a rebind; the visibility flag is also registered as observed field 0, so flipping
 * its value marks the same bit through onFieldChange. executeBindings takes and clears the bits,
 * derives stand and hall texts from whether a booth is set, and writes only the affected views.
 * Clicks on the container reach onClick, which passes the current exhibitor to the listener.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.generated.callback.ClickListener;
import com.brisabex.standard.util.BindingAdapters;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.ExhibitingCompany;
import com.brisabex.standard.model.LocationFloorplan;
import com.brisabex.standard.model.VenueBooth;
import com.brisabex.standard.ui.base.ItemClickListener;

public class ExhibitorBindingImpl extends ExhibitorBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 5 holds the divider, a view found by id that no value is bound to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view3, 5);
    }
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags = -1L;

    public ExhibitorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 container, 1 section, 2 name, 3 hall, 4 stand, 5 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExhibitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the visibility flag.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        this.hallView.setTag(null);
        this.nameView.setTag(null);
        this.standView.setTag(null);
        this.container.setTag(null);
        this.sectionView.setTag(null);
        setRootTag(root);
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only the initial-bind bit 0x40 is needed, since every mask tested in executeBindings
            // includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException.
        if (8 == variableId) {
            setClickListener((ItemClickListener<ExhibitingCompany>) variable);
        }
        else if (7 == variableId) {
            setVisibleFlag((ObservableBoolean) variable);
        }
        else if (21 == variableId) {
            setColorScheme((ColorScheme) variable);
        }
        else if (9 == variableId) {
            setVenueBooth((VenueBooth) variable);
        }
        else if (5 == variableId) {
            setExhibitor((ExhibitingCompany) variable);
        }
        else if (16 == variableId) {
            setFloorplan((LocationFloorplan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(ItemClickListener<ExhibitingCompany> clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // executeBindings has no block keyed on 0x2; onClick reads the field at the moment of
            // the click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setVisibleFlag(ObservableBoolean VisibleFlag) {
        // Moves observation from the previous flag to this one, so later value changes on the new
        // flag arrive at onFieldChange as field 0.
        updateRegistration(0, VisibleFlag);
        this.visibleFlag = VisibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setColorScheme(ColorScheme ColorScheme) {
        this.colorScheme = ColorScheme;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setVenueBooth(VenueBooth VenueBooth) {
        this.venueBooth = VenueBooth;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setExhibitor(ExhibitingCompany Exhibitor) {
        this.exhibitor = Exhibitor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setFloorplan(LocationFloorplan Floorplan) {
        this.floorplan = Floorplan;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the visibility flag, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleFlag(ObservableBoolean VisibleFlag, int fieldId) {
        // field id 0 reports a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            // Returning true reports that a bit was marked; other field ids leave the flags alone.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemClickListener<ExhibitingCompany> clickListener = this.clickListener;
        // Locals snapshot the fields so one pass uses a consistent set of values.
        ObservableBoolean visibleFlag = this.visibleFlag;
        ColorScheme colorScheme = this.colorScheme;
        VenueBooth venueBooth = this.venueBooth;
        ExhibitingCompany exhibitor = this.exhibitor;
        LocationFloorplan floorplan = this.floorplan;

        boolean hasVenueBooth = false;
        // true shows the section; a true visibleFlag marks a row in the previous row's section
        boolean showSection = ((dirtyFlags & 0x41L) != 0) ? ((visibleFlag != null) ? !visibleFlag.get() : true) : false;
        int marginColor = 0;
        int fontColor = 0;
        String exhibitorName = null;
        String exhibitorSectionName = null;

        if (((dirtyFlags & 0x44L) != 0)
            && (colorScheme != null)) {
            fontColor = colorScheme.getColorFont1Code();
            marginColor = colorScheme.getColorMargin1Code();
        }
        // 0x68 is venueBooth, floorplan or initial bind; the hall text depends on the booth as
        // well as the floorplan, so a change of either recomputes it.
        if ((dirtyFlags & 0x68L) != 0) {
                hasVenueBooth = venueBooth != null;

                if ((dirtyFlags & 0x48L) != 0) {
                    if(hasVenueBooth) {
                            // These derived bits live only in the local copy for this pass: 0x100
                            // or 0x80 picks the stand text, 0x400 or 0x200 the hall text.
                            dirtyFlags |= 0x100L;
                        }
                    else {
                            dirtyFlags |= 0x80L;
                        }
                }

                if ((dirtyFlags & 0x68L) != 0) {
                    if(hasVenueBooth) {
                            dirtyFlags |= 0x400L;
                        }
                    else {
                            dirtyFlags |= 0x200L;
                        }
                }
        }
        if (((dirtyFlags & 0x50L) != 0)
            && (exhibitor != null)) {
            // read exhibitor.name
            exhibitorName = exhibitor.getName();
            // read exhibitor.sectionName
            exhibitorSectionName = exhibitor.getSectionName();
        }

        // Example: a booth named B12 with flags 0x8 gives "Stand: B12"; with venueBooth null, bit
        // 0x80 is set instead, so this is null and the branch below makes it "".
        String standText = ((dirtyFlags & 0x100L) != 0) ? "Stand: " + ((venueBooth != null) ? (venueBooth.getName()) : (null)) : null;
        String hallText = ((dirtyFlags & 0x400L) != 0) ? "Hall: " + ((floorplan != null) ? (floorplan.getName()) : (null)) : null;
        if ((dirtyFlags & 0x48L) != 0) {
            if (!hasVenueBooth) {
                standText = "";
            }
        }
        else {
            standText = null;
        }
        // Example: setFloorplan alone gives flags 0x20, which skips the stand text but rebuilds
        // the hall text from the current booth; with no booth the hall view is emptied even when a
        // floorplan is set.
        if ((dirtyFlags & 0x68L) != 0) {
            if (!hasVenueBooth) {
                hallText = "";
            }
        }
        else {
            hallText = null;
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Written on a booth, floorplan or full bind; the hall text takes the floorplan name
            // but appears only while a booth exists.
            TextViewBindingAdapter.setText(this.hallView, hallText);
        }
        // Name, hall and stand use font 1 and the section view gets margin 1 as its background; a
        // null scheme gives color 0 for both.
        if ((dirtyFlags & 0x44L) != 0) {

            this.hallView.setTextColor(fontColor);
            this.nameView.setTextColor(fontColor);
            this.standView.setTextColor(fontColor);
            ViewBindingAdapter.setBackground(this.sectionView, Converters.convertColorToDrawable(marginColor));
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // A null exhibitor sets both texts to null.
            TextViewBindingAdapter.setText(this.nameView, exhibitorName);
            TextViewBindingAdapter.setText(this.sectionView, exhibitorSectionName);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.standView, standText);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Set only on a full bind; later listener changes need no reattach.
            this.container.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // 0x41 is visibleFlag or initial bind. A null visibleFlag shows the section.
            BindingAdapters.setHidden(this.sectionView, showSection);
        }
    }

    @Override
    public final void onClick(int sourceId , View view) {
        // localize variables for thread safety
        ItemClickListener<ExhibitingCompany> clickListener = this.clickListener;
        ExhibitingCompany exhibitor = this.exhibitor;
        boolean hasClickListener = false;

        // A null listener makes the click a no-op; the exhibitor may be passed as null.
        hasClickListener = (clickListener) != (null);
        if (hasClickListener) {
            clickListener.onItemClick(exhibitor);
        }
    }
    /* dirty flag mapping
flag 0 (0x1L): visibleFlag
flag 1 (0x2L): clickListener
flag 2 (0x4L): colorScheme
flag 3 (0x8L): venueBooth
flag 4 (0x10L): exhibitor
flag 5 (0x20L): floorplan
flag 6 (0x40L): initial bind
flag 7 (0x80L): stand text without venue booth
flag 8 (0x100L): stand text with venue booth
flag 9 (0x200L): hall text without venue booth
flag 10 (0x400L): hall text with venue booth
    */
}
