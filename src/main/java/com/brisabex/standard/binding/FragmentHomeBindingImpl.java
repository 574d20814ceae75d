/*
 * Applies the colour scheme's first background colour to the root LinearLayout and changes no
 * other view. setColorScheme stores the scheme and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears the mask under the lock and rewrites the background if either
 * bit was set. The banner pager and menu list are only handed to the base as fields; this class
 * never writes to them.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.widget.AutoScrollViewPager;

/**
 * Binds fragment_home: the scheme's background colour on the root.
 * Dirty bits: 1 colorScheme, 2 full rebind.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // banner_view and menu_list have ids but no expressions. They are mapped to indexes 1 and
        // 2 and passed to the base as bannerView and menuList.
        sViewsWithIds.put(R.id.banner_view, 1);
        sViewsWithIds.put(R.id.menu_list, 2);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0, (AutoScrollViewPager) bindings[1], (RecyclerView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (21 == variableId) {
            setColorScheme((ColorScheme) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorScheme colorScheme = this.colorScheme;
        // 0x3 covers both bits. Example: with no scheme set, the first pass sees dirty 2 and
        // paints colour 0, which is transparent.
        if ((dirtyFlags & 0x3L) != 0) {
            int background1Code = colorScheme != null ? colorScheme.getColorBackground1Code() : 0;
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(background1Code));
        }
    }
}
