/*
 * Binds the country list layout to a ColorScheme, so the title text takes the scheme's third font
 * color. The public constructor maps the inflated view tree into a three-slot array and hands the
 * list view to the base. setColorScheme and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the object lock and applies the
 * color.
 */
package com.brisabex.standard.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;

public class CountryListBinding extends CountryListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 2 of the bindings array is found by this view id; slots 0 and 1, the container and the
     * title, come from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.country_list, 2);
    }
    // views
    private final LinearLayout container;
    private final TextView titleText;

    public CountryListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CountryListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[2]
            );
        this.container = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: only bit 1 remains, and the 0x3
                // mask in executeBindings includes it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 21 is the only id this binding accepts, the same id setColorScheme reports; any other id
        // returns false so the caller knows the variable was not used here.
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
            // Flags are copied and reset under the lock, so a setter called during this pass marks
            // a fresh bit and queues another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorScheme colorScheme = this.colorScheme;
        // Stays 0 when the scheme is null, and that 0 is still applied to the title.
        int colorFont3Code = 0;

            if ((dirtyFlags & 0x3L) != 0) {
                if (colorScheme != null) {
                    colorFont3Code = colorScheme.getColorFont3Code();
                }
            }
        // visit objects and resources
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setTextColor(colorFont3Code);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // bit 0: colorScheme, bit 1: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
