/*
 * Binds the hall list layout to a ColorScheme. The three category views get the scheme's first
 * button color as their indicator color, and the title gets its first font color. The constructor
 * maps the view tree into an eight-slot array, passes the views to the base in its parameter order
 * and calls invalidateAll. setColorScheme and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock and applies the colors when
 * either bit is set.
 */
package com.brisabex.standard.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.widget.CategoryTextView;

public class HallListBinding extends HallListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5–7 are found by id; slots 0–4 (the container, the title and the three category
        // views) come from the layout's binding tags.
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.button_list, 6);
        sViewsWithIds.put(R.id.hall_list, 7);
    }
    // views
    private final LinearLayout container;

    public HallListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HallListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (CategoryTextView) bindings[2]
            , (CategoryTextView) bindings[3]
            , (CategoryTextView) bindings[4]
            , (com.brisabex.standard.widget.FixListView) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.categoryFirst.setTag(null);
        this.categorySecond.setTag(null);
        this.categoryThird.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 1, which the 0x3 mask in executeBindings includes.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 21 is accepted, the same id setColorScheme reports through
        // notifyPropertyChanged; other ids return false.
        if (21 == variableId) {
            setColorScheme((ColorScheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColorScheme(ColorScheme ColorScheme) {
        this.colorScheme = ColorScheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock keeps a concurrent setColorScheme from being
            // lost, because it sets its bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorScheme colorScheme = this.colorScheme;
        int colorButton1Code = 0;
        int colorFont1Code = 0;

            // 0x3 covers the scheme bit and invalidate-all; a null scheme leaves both colors at 0,
            // and those zeros are still applied to the views.
            if ((dirtyFlags & 0x3L) != 0) {
                if (colorScheme != null) {
                    colorButton1Code = colorScheme.getColorButton1Code();
                    colorFont1Code = colorScheme.getColorFont1Code();
                }
            }
        // visit objects and resources
        if ((dirtyFlags & 0x3L) != 0) {
            this.categoryFirst.setIndicatorColor(colorButton1Code);
            this.categorySecond.setIndicatorColor(colorButton1Code);
            this.categoryThird.setIndicatorColor(colorButton1Code);
            this.titleText.setTextColor(colorFont1Code);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change is ever handled.
        return false;
    }
    // bit 0: colorScheme, bit 1: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
