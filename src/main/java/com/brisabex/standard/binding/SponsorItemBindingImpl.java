/*
 * Binds a sponsor grid item: BindingAdapters.setSponsorLogo sets the logo view, the name view
 * shows the sponsor's name in the scheme's font color, and a tap on the container passes the
 * currently bound sponsor to the click handler. The views and variables are inherited from
 * GridSponsorBinding. The setters here store them, set a dirty bit and request a rebind, and
 * executeBindings applies only the groups whose bits are set.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.brisabex.standard.generated.callback.ClickListener;
import com.brisabex.standard.util.BindingAdapters;

/**
 * Implements ClickListener.Callback so that the single listener created in the constructor reports
 * clicks back to onClick.
 */
public class SponsorItemBindingImpl extends GridSponsorBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    private final android.support.constraint.ConstraintLayout root;
    // listeners
    private final View.OnClickListener callback;
    /**
     * Stays at -1 until the constructor's invalidateAll sets 0x8, the full-rebind bit that every
     * group test includes.
     */
    private long dirtyFlags = -1L;

    public SponsorItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the container at 1, the logo at 2 and the name at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SponsorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.logoView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickListener(this, 1);
        // The callback is created first, because the full pass attaches it to the container.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes ids 8, 21 and 5 to their setters; any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setClickListener((com.brisabex.standard.ui.base.ItemClickListener<com.brisabex.standard.model.Sponsor>) variable);
        } else if (21 == variableId) {
            setColorScheme((com.brisabex.standard.model.ColorScheme) variable);
        } else if (5 == variableId) {
            setSponsor((com.brisabex.standard.model.Sponsor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is tested by no group in executeBindings. onClick reads the handler at click time,
     * so swapping it needs no view update.
     */
    public void setClickListener(
            com.brisabex.standard.ui.base.ItemClickListener<com.brisabex.standard.model.Sponsor> ClickListener) {
        this.clickHandler = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setColorScheme(
            com.brisabex.standard.model.ColorScheme ColorScheme) {
        // Bit 0x2 passes only the 0xa test, so only the name color changes.
        this.colorScheme = ColorScheme;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setSponsor(
            com.brisabex.standard.model.Sponsor Sponsor) {
        // Bit 0x4 passes only the 0xc test, so the logo and name are reloaded.
        this.sponsor = Sponsor;
        synchronized (this) {
            dirtyFlags |= 0x4L;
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
        // Takes a snapshot of the bits and clears them under the lock, so a setter running
        // meanwhile keeps its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickHandler
        com.brisabex.standard.ui.base.ItemClickListener<com.brisabex.standard.model.Sponsor> clickHandler = this.clickHandler;
        // colorScheme
        com.brisabex.standard.model.ColorScheme colorScheme = this.colorScheme;
        // sponsor
        com.brisabex.standard.model.Sponsor sponsor = this.sponsor;
        // colorScheme.getColorFont1Code()
        int colorSchemeColorFont1Code = 0;
        // sponsor.getName()
        java.lang.String sponsorName = null;

        // 0xa is the scheme bit 0x2 plus the full bit 0x8. Without a scheme the color stays 0 and
        // is still applied.
        if ((dirtyFlags & 0xaL) != 0) {

            // colorScheme != null
            boolean colorSchemeJavaLangObjectNull = false;

            colorSchemeJavaLangObjectNull = (colorScheme) != (null);
            if (colorSchemeJavaLangObjectNull) {


                colorSchemeColorFont1Code = colorScheme.getColorFont1Code();
            }
        }
        // 0xc is the sponsor bit 0x4 plus the full bit 0x8. A null sponsor leaves the name null.
        if ((dirtyFlags & 0xcL) != 0) {

            // sponsor != null
            boolean sponsorJavaLangObjectNull = false;

            sponsorJavaLangObjectNull = (sponsor) != (null);
            if (sponsorJavaLangObjectNull) {


                sponsorName = sponsor.getName();
            }
        }
        // Only the full pass attaches the listener; one callback object serves all later clicks.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The whole sponsor object, possibly null, is handed to the adapter together with the
            // logo view.
            BindingAdapters.setSponsorLogo(this.logoView, sponsor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, sponsorName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.nameView.setTextColor(colorSchemeColorFont1Code);
        }
    }

    // callback impls
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // clickHandler
        com.brisabex.standard.ui.base.ItemClickListener<com.brisabex.standard.model.Sponsor> clickHandler = this.clickHandler;
        // sponsor
        com.brisabex.standard.model.Sponsor sponsor = this.sponsor;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;


        // Handler and sponsor are read at click time. With no handler the click is ignored, and
        // the id argument is not used.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onItemClick(sponsor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): colorScheme
        flag 2 (0x4L): sponsor
        flag 3 (0x8L): null
    flag mapping end*/
}
