/*
 * Binds a search screen that has an assort view and a list. It maps nine view slots and tracks a
 * color scheme and an observable loading flag. On rebind it colors two text views and hands a
 * visibility flag for the loading indicator to BindingAdapters.bindVisible. The loading flag is
 * registered as observable slot 0, so flipping its value marks the same dirty bit that
 * setLoadingState marks, and the next pass picks the change up. The setters, invalidateAll and
 * executeBindings share the dirty mask, which is read and cleared under the object's lock.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.util.BindingAdapters;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.widget.AssortView;

public class SearchAssortBinding extends FragmentBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 4 through 8. The root at 0 and slots 1 to 3 are not in this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.search_bar_layout, 4);
        sViewsWithIds.put(R.id.search_bar, 5);
        sViewsWithIds.put(R.id.clear_button, 6);
        sViewsWithIds.put(R.id.assort_view, 7);
        sViewsWithIds.put(R.id.list, 8);
    }
    
    public SearchAssortBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root, 1 is the status text, 2 is the hint, 3 is the loading
        // indicator, and 4 to 8 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    
    private SearchAssortBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A field count of 1 reserves the observable slot that setLoadingState registers as 0.
        super(bindingComponent, root, 1
                , (AssortView) bindings[7]
                , (ImageButton) bindings[6]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[2]
                , (ProgressBar) bindings[3]
                , (EditText) bindings[5]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[1]
        );
        this.hintText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingIndicator.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks 0x5 and 0x6, so the colors and the indicator are all
            // refreshed.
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
        // Only ids 21 and 13 are accepted; any other id returns false and leaves the binding
        // unchanged.
        if (21 == variableId) {
            setColorScheme((com.brisabex.standard.model.ColorScheme) variable);
        } else if (13 == variableId) {
            setLoadingState((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setColorScheme(ColorScheme colorScheme) {
        this.mColorScheme = colorScheme;
        synchronized (this) {
            // Bit 0x2 matches only mask 0x6, so a new scheme recolors the texts without touching
            // the indicator.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    
    @Override
    public void setLoadingState(ObservableBoolean loadingState) {
        // Registering before storing moves the slot-0 observer to the new object, so later flips
        // of a replaced ObservableBoolean no longer reach this binding.
        updateRegistration(0, loadingState);
        this.mLoadingState = loadingState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so any other id is reported as no change.
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    
    private boolean onLoadingChanged(ObservableBoolean LoadingState, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the id an ObservableBoolean reports when its value is set. Marking 0x1
            // and returning true lets the library schedule a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask together means flags set during this pass wait for the
            // next one.
            mDirtyFlags = 0;
        }
        ColorScheme colorScheme = mColorScheme;
        int colorSchemeFont3Code = 0;
        int colorSchemeFont1Code = 0;
        ObservableBoolean loadingState = mLoadingState;
        boolean loadingStateNotSet = false;
        
        if ((dirtyFlags & 0x6L) != 0) {
            
            
            if (colorScheme != null) {
                // read colorScheme.font3Code
                colorSchemeFont3Code = colorScheme.getColorFont3Code();
                // read colorScheme.font1Code
                colorSchemeFont1Code = colorScheme.getColorFont1Code();
            }
        }
        // Reached after a new state object (0x1), after its value flips (also 0x1), or after
        // invalidateAll (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            // true while the loading state is missing or false
            loadingStateNotSet = loadingState == null || !loadingState.get();
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            
            // The hint takes the third font color and the status text takes the first; both become
            // 0, which is transparent, when there is no scheme.
            this.hintText.setTextColor(colorSchemeFont3Code);
            this.statusText.setTextColor(colorSchemeFont1Code);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            
            // Receives true when there is no state or it reads false, and false while it reads
            // true.
            BindingAdapters.bindVisible(this.loadingIndicator, loadingStateNotSet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingState
        flag 1 (0x2L): colorScheme
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
