/*
 * Binds a search-list screen by mapping eight view slots and tracking a color scheme and an
 * observable loading flag. On rebind it colors the hint and shows the loading indicator unless the
 * flag reads true. The flag is registered as observable slot 0, so a value change marks bit 0x1
 * just as setLoadingState does. Dirty bits are set under the object's lock by the setters and the
 * change callback, then taken and cleared together at the start of executeBindings. Masks 0x6
 * (scheme) and 0x5 (loading) both include the invalidate-all bit 0x4, so a full invalidation
 * refreshes everything.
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
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.widget.AssortView;

public class SearchListBinding extends SearchListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 7 are matched by id; slot 7 uses the platform's android.R.id.list rather than an
     * app id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.search_bar_layout, 3);
        sViewsWithIds.put(R.id.search_bar, 4);
        sViewsWithIds.put(R.id.clear_button, 5);
        sViewsWithIds.put(R.id.assort_view, 6);
        sViewsWithIds.put(android.R.id.list, 7);
    }
    
    public SearchListBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root, 1 is the hint text, 2 is the loading indicator, and 3 to 7
        // come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    
    private SearchListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A field count of 1 reserves the observable slot used for the loading flag.
        super(bindingComponent, root, 1
                , (AssortView) bindings[6]
                , (ImageButton) bindings[5]
                , (RecyclerView) bindings[7]
                , (ProgressBar) bindings[2]
                , (EditText) bindings[4]
                , (FrameLayout) bindings[3]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingIndicator.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending so the first frame gets its color and visibility.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 21 and 13 return false and change nothing.
        if (21 == variableId) {
            setColorScheme((com.brisabex.standard.model.ColorScheme) variable);
        } else if (13 == variableId) {
            setLoadingState((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setColorScheme(ColorScheme colorScheme) {
        this.mColorScheme = colorScheme;
        synchronized (this) {
            // Bit 0x2 matches only mask 0x6, so a scheme change skips the indicator.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    
    public void setLoadingState(ObservableBoolean loadingState) {
        // Moves the slot-0 observer to the new object, so an old ObservableBoolean stops
        // triggering rebinds here.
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
                // Only slot 0 exists, so any other slot id reports no change.
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    
    private boolean onLoadingChanged(ObservableBoolean LoadingState, int fieldId) {
        switch (fieldId) {
            // The id an ObservableBoolean sends when its value is set. Marking 0x1 and returning
            // true asks the library for a rebind.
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
            // A setter that runs after this point sets its bit for the next pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        ColorScheme colorScheme = mColorScheme;
        ObservableBoolean loadingState = mLoadingState;
        int colorSchemeFont1Code = 0;
        boolean loadingStateGet = false;
        // Starts at 0, which is View.VISIBLE, so only a true loading flag changes it.
        int loadingIndicatorVisibility = 0;
        
        if ((dirtyFlags & 0x6L) != 0) {
            
            
            if (colorScheme != null) {
                // read colorScheme.font1Code
                colorSchemeFont1Code = colorScheme.getColorFont1Code();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            
            // A null state leaves loadingStateGet false, so the indicator stays visible.
            if (loadingState != null) {
                // read loadingState.get()
                loadingStateGet = loadingState.get();
            }
            // Records which side of the loading test was taken in the local copy of the mask.
            if((dirtyFlags & 0x5L) != 0) {
                if(loadingStateGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            
            // read loadingState.get() ? View.GONE : View.VISIBLE
            if(loadingStateGet) {
                    // For example, get() true gives GONE, while get() false or a missing state
                    // keeps VISIBLE.
                    loadingIndicatorVisibility = View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            
            // Without a scheme this is 0, a fully transparent color.
            this.hintText.setTextColor(colorSchemeFont1Code);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            
            // Runs on the same bits as the computation above, so the value set here is always the
            // one just derived.
            this.loadingIndicator.setVisibility(loadingIndicatorVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingState
        flag 1 (0x2L): colorScheme
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): loadingState.get() false
        flag 4 (0x10L): loadingState.get() true
    flag mapping end*/
}
