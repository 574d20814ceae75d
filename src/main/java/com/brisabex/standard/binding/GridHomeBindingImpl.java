/*
 * Binds one home tile from a Menu, a ColorScheme and a click handler, and forwards taps on the
 * tile to that handler. Each setter stores its value, ORs a dirty bit and requests a rebind.
 * executeBindings then sets the title text and icon from the menu and the title colour from the
 * scheme, and attaches the one click listener only on a full rebind. A tap runs onClick, which
 * reads the handler and menu fields as they are at that moment. A later setMenu or setClickHandler
 * therefore affects taps without re-attaching the listener.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.generated.callback.ClickListener;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Menu;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.util.BindingAdapters;

/**
 * Binds one home tile: icon and title of the menu; a tap hands the menu to the click handler.
 * Dirty bits: 1 clickHandler, 2 colorScheme, 4 menu, 8 full rebind.
 */
public class GridHomeBindingImpl extends GridHomeBinding implements ClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The badge is found by id into slot 3 and executeBindings never touches it. Slots 0 to 2
        // come from layout tags.
        sViewsWithIds.put(R.id.badge, 3);
    }

    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public GridHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GridHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Built once, with this binding as the callback and source id 1, and reused on every full
        // rebind. onClick ignores the id.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (8 == variableId) {
            // The cast checks only the raw ItemClickListener type; the Menu type argument is not
            // checked here.
            setClickHandler((ItemClickListener<Menu>) variable);
        } else if (21 == variableId) {
            setColorScheme((ColorScheme) variable);
        } else if (5 == variableId) {
            setMenu((Menu) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickHandler(ItemClickListener<Menu> clickHandler) {
        this.clickHandler = clickHandler;
        // Bit 1 appears in no mask in executeBindings, so a new handler causes a pass that changes
        // no view. onClick picks the handler up from the field instead.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorScheme colorScheme = this.colorScheme;
        Menu menu = this.menu;
        // Mask 0xc covers the menu bit and full rebind. Example: setMenu alone sets 0x4. Then 0x4
        // & 0xc runs this block, while 0x4 & 0xa = 0 and 0x4 & 0x8 = 0 skip the other two.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null menu gives the title null text and gives the image helper a null URL.
            TextViewBindingAdapter.setText(this.title, menu != null ? menu.getEnTitle() : null);
            BindingAdapters.loadImage(this.icon, menu != null ? menu.getIconUrl() : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Without a scheme the title colour is 0, which is fully transparent.
            this.title.setTextColor(colorScheme != null ? colorScheme.getColorFont1Code() : 0);
        }
        // Only the full-rebind bit attaches the listener, so it is attached after construction and
        // again after each invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ItemClickListener<Menu> clickHandler = this.clickHandler;
        if (clickHandler != null) {
            // The handler receives whatever menu is current, which is null if none was set.
            clickHandler.onItemClick(this.menu);
        }
    }
}
