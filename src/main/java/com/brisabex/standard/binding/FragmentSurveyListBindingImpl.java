/*
 * Binds the survey list layout to a ColorScheme and an ObservableBoolean emptyState.
 * setColorScheme and setEmptyState each OR a dirty bit and request a rebind. emptyState is also
 * watched in observable slot 0, so a later set() on it marks the same bit through onFieldChange.
 * executeBindings snapshots and clears the flags under the object's monitor. It repaints colours
 * when the scheme or full-rebind bit is set, and updates the empty text's visibility when the
 * emptyState or full-rebind bit is set.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.util.BindingAdapters;

/**
 * Binds fragment_survey_list: scheme colours, and the empty text visible while emptyState is true.
 * Dirty bits: 1 emptyState, 2 colorScheme, 4 full rebind.
 */
public class FragmentSurveyListBindingImpl extends FragmentSurveyListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the list is resolved by id, into slot 3. The root, title and empty text fill slots
        // 0 to 2 from layout tags.
        sViewsWithIds.put(R.id.survey_list, 3);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    /**
     * Every bit is set at first, then replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentSurveyListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSurveyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves the one observable slot used by setEmptyState.
        super(bindingComponent, root, 1, (TextView) bindings[1], (RecyclerView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A value of the wrong type for id 21 or 14 fails its cast with
        // ClassCastException.
        if (21 == variableId) {
            setColorScheme((ColorScheme) variable);
        } else if (14 == variableId) {
            setEmptyState((ObservableBoolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setEmptyState(ObservableBoolean emptyState) {
        // Must run before the field is replaced, so the listener leaves the old observable. A null
        // argument just unregisters slot 0.
        updateRegistration(0, emptyState);
        this.emptyState = emptyState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is emptyState; ObservableBoolean reports its value change with field id 0.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // True reports that a rebind is needed. The bit set just above limits the next pass to
            // the visibility block.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing inside the lock means a change arriving mid-pass sets fresh bits and gets
            // its own pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorScheme colorScheme = this.colorScheme;
        ObservableBoolean emptyState = this.emptyState;
        if ((dirtyFlags & 0x6L) != 0) {
            int background1Code = 0;
            int font1Code = 0;
            int font3Code = 0;
            if (colorScheme != null) {
                background1Code = colorScheme.getColorBackground1Code();
                font1Code = colorScheme.getColorFont1Code();
                font3Code = colorScheme.getColorFont3Code();
            }
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(background1Code));
            this.title.setTextColor(font3Code);
            this.mboundView2.setTextColor(font1Code);
        }
        // Mask 0x5 covers emptyState and full rebind. A value change of emptyState sets 0x1. Since
        // 0x1 & 0x5 = 0x1 while 0x1 & 0x6 = 0, only visibility is recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null emptyState counts as false.
            BindingAdapters.setVisibility(this.mboundView2, emptyState != null && emptyState.get());
        }
    }
}
