/*
 * Binds an action bar layout by mapping seven views and tracking which variables changed in a bit
 * mask. On each rebind it puts the click listener on the five buttons and the scheme's first font
 * color on the title. Setters mark a dirty bit and request a rebind. executeBindings later takes
 * and clears the mask under the object's lock and updates only the views whose inputs are marked.
 * invalidateAll sets the one bit that both update masks contain, so the constructor's call forces
 * a complete first pass.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;

public class ActionBarLayoutBinding extends ActionBarBinding {
    /**
     * Null tables tell mapBindings there are no included layouts and no views to match by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerController;
    
    public ActionBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the root ConstraintLayout, and the title and five buttons fill
        // the indexes the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    
    private ActionBarLayoutBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[6]
                , (ImageButton) bindings[3]
                , (TextView) bindings[1]
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[5]
        );
        // The views' tags are reset to null once they have been mapped into fields.
        this.backButton.setTag(null);
        this.forwardButton.setTag(null);
        this.menuButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.shareButton.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending so every view receives its first values.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 alone falls inside both 0x5 and 0x6, so both the
            // listener and the color branches run.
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
        // Any id other than 8 or 21 changes nothing and returns false, so the caller learns that
        // the variable does not belong to this layout.
        if (8 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (21 == variableId) {
            setColorScheme((com.brisabex.standard.model.ColorScheme) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 matches only mask 0x5, so a new listener rebinds the buttons but leaves the
            // title color alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    
    public void setColorScheme(ColorScheme colorScheme) {
        this.mColorScheme = colorScheme;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing inside the lock means a setter that runs during this pass
            // marks its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl javaLangObjectNullClickListener = null;
        View.OnClickListener clickListener = mClickListener;
        int colorSchemeColorFont1Code = 0;
        ColorScheme colorScheme = mColorScheme;
        
        if ((dirtyFlags & 0x5L) != 0) {
            
            
            if (clickListener != null) {
                // read clickListener == null ? null : (clickListener::onClick)
                if (mClickListenerController == null) {
                    mClickListenerController = new OnClickListenerImpl();
                }
                javaLangObjectNullClickListener = mClickListenerController.withListener(clickListener);
            } else {
                javaLangObjectNullClickListener = null;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            
            
            if (colorScheme != null) {
                // read colorScheme.colorFont1Code
                colorSchemeColorFont1Code = colorScheme.getColorFont1Code();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            
            // All five buttons share one wrapper, so the listener has to tell them apart by the
            // View passed to onClick.
            this.backButton.setOnClickListener(javaLangObjectNullClickListener);
            this.forwardButton.setOnClickListener(javaLangObjectNullClickListener);
            this.menuButton.setOnClickListener(javaLangObjectNullClickListener);
            this.shareButton.setOnClickListener(javaLangObjectNullClickListener);
            this.moreButton.setOnClickListener(javaLangObjectNullClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            
            this.titleText.setTextColor(colorSchemeColorFont1Code);
        }
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        
        /**
         * Returning null for a null listener means the buttons get no listener, rather than a
         * wrapper that forwards to nothing.
         */
        public OnClickListenerImpl withListener(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): colorScheme
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
