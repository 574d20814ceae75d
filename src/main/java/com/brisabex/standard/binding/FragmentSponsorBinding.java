/*
 * Binds one sponsor's detail layout from two inputs: a ColorScheme and a Sponsor. Each setter
 * stores its value, ORs its own dirty bit and schedules a rebind. executeBindings then reads both
 * stored values and redraws only the groups whose bits are set: logo, name and description from
 * the sponsor, or the scroll view background and the two text colours from the scheme. Neither
 * input is observable, so only the setters and invalidateAll can start a pass.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Sponsor;
import com.brisabex.standard.util.BindingAdapters;

/**
 * Binds fragment_sponsor: logo, name and the description shown as HTML.
 * Dirty bits: 1 colorScheme, 2 sponsor, 4 full rebind.
 */
public class FragmentSponsorBinding extends FragmentSponsorDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all four views, including the description in slot 3, are located through
     * their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ScrollView mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public FragmentSponsorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSponsorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0: nothing is registered for change callbacks.
        super(bindingComponent, root, 0, (TextView) bindings[3]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.description.setTag(null);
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
        // Id 21 routes to the scheme and id 4 to the sponsor, matching the ids each setter
        // reports. Other ids return false and leave state untouched.
        if (21 == variableId) {
            setColorScheme((ColorScheme) variable);
        } else if (4 == variableId) {
            setSponsor((Sponsor) variable);
        } else {
            return false;
        }
        return true;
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
    public void setSponsor(Sponsor sponsor) {
        this.sponsor = sponsor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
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
        Sponsor sponsor = this.sponsor;
        // Mask 0x6 covers the sponsor bit and full rebind. Example: setSponsor alone sets 0x2.
        // Then 0x2 & 0x6 runs this block, while 0x2 & 0x5 = 0 leaves the colours as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null sponsor still reaches all three calls: the name and description arrive as
            // null, and the logo helper receives the null sponsor as is.
            BindingAdapters.setSponsorLogo(this.mboundView1, sponsor);
            TextViewBindingAdapter.setText(this.mboundView2, sponsor != null ? sponsor.getName() : null);
            BindingAdapters.setContent(this.description, sponsor != null ? sponsor.getDescription() : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            int background1Code = 0;
            int font1Code = 0;
            int font3Code = 0;
            if (colorScheme != null) {
                background1Code = colorScheme.getColorBackground1Code();
                font1Code = colorScheme.getColorFont1Code();
                font3Code = colorScheme.getColorFont3Code();
            }
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(background1Code));
            // The name takes the scheme's third font colour and the description its first. With no
            // scheme each is 0, which is fully transparent.
            this.mboundView2.setTextColor(font3Code);
            this.description.setTextColor(font1Code);
        }
    }
}
