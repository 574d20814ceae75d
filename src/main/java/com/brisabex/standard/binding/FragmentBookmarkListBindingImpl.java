/*
 * Collects pending changes in a bitmask and applies them to the views in one pass. The setters and
 * the observable callback OR bits into mDirtyFlags under the object's lock and then request a
 * rebind. executeBindings takes and clears the mask under the same lock, then updates only the
 * views whose inputs changed. The empty flag is registered again on each relevant pass, so the
 * binding follows whichever ObservableBoolean the current view model holds.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.ui.bookmark.BookmarkViewModel;
import com.brisabex.standard.util.BindingAdapters;

/**
 * Binds fragment_bookmark_list: scheme colours, and the empty text shown while viewModel.empty is
 * true. Dirty bits: 1 viewModel.empty, 2 colorScheme, 4 viewModel, 8 full rebind.
 */
public class FragmentBookmarkListBindingImpl extends FragmentBookmarkListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that need a field but carry no expression to their index in the bindings
     * array. recycler_view gets index 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    private final FrameLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookmarkListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout and fills three slots: 0 the root FrameLayout, 1 the empty
        // text, 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentBookmarkListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and executeBindings uses it for viewModel.empty.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Views get their values only when executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone makes both blocks in executeBindings run.
            mDirtyFlags = 0x8L;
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
        // 21 is the colorScheme id and 10 the viewModel id. Any other id returns false, which
        // tells the caller this layout has no such variable.
        if (21 == variableId) {
            setColorScheme((ColorScheme) variable);
        } else if (10 == variableId) {
            setViewModel((BookmarkViewModel) variable);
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
    public void setViewModel(BookmarkViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.empty; ObservableBoolean reports its value change with field id 0.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change that arrives while binding is kept
        // for the next pass, not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorScheme colorScheme = this.colorScheme;
        BookmarkViewModel viewModel = this.viewModel;
        // 0xd is 1|4|8: the empty text is redone when the flag flips, when the view model changes,
        // or on a full rebind. Example: after only setColorScheme, dirtyFlags is 2, 2 & 0xd is 0,
        // and this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableBoolean empty = viewModel != null ? viewModel.empty : null;
            // Moves slot 0 onto the current flag and drops the listener on any earlier one. A null
            // view model leaves the slot empty.
            updateRegistration(0, empty);
            // A null view model or a null flag counts as false.
            BindingAdapters.setVisibility(this.emptyView, empty != null && empty.get());
        }
        // 0xa is 2|8: colours change only with the scheme or on a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {
            int background1Code = 0;
            int font1Code = 0;
            // Without a scheme both codes stay 0, a fully transparent colour, so the background
            // and the empty text become transparent.
            if (colorScheme != null) {
                background1Code = colorScheme.getColorBackground1Code();
                font1Code = colorScheme.getColorFont1Code();
            }
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(background1Code));
            this.emptyView.setTextColor(font1Code);
        }
    }
}
