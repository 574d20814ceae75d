/*
 * Declares every view of the exhibitor screen and three variables (colour scheme, booth and
 * company), and leaves their binding to a subclass. inflate resolves R.layout.fragment_exhibitor
 * through DataBindingUtil, so the configuration, not the caller, decides which concrete class
 * comes back. Callers should rely only on this base type. The constructor copies each view
 * reference into a final field, so a binding never switches to other views after it is built. The
 * three variables are protected and are written only through the abstract setters.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.ExhibitingCompany;
import com.brisabex.standard.model.VenueBooth;

/**
 * Base for fragment_exhibitor: ExhibitorDetailBinding (portrait) and ExhibitorSummaryBinding
 * (land). Views a layout lacks are null.
 */
public abstract class ExhibitorBaseBinding extends ViewDataBinding {
    public final ImageView addressIcon;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final ImageView emailIcon;
    public final TextView addressText;
    public final ImageButton bookmarkButton;
    public final TextView emailText;
    public final ImageButton mapButton;
    public final TextView hallText;
    public final TextView nameText;
    public final TextView contactNoText;
    public final TextView productToDisplayText;
    public final TextView companyProfileText;
    public final TextView boothNameText;
    public final TextView websiteText;
    public final TextView boothIcon;
    public final ConstraintLayout linearLayout6;
    public final ImageView locationIcon;
    public final ImageView phoneIcon;
    public final TextView productLabel;
    public final ScrollView scrollView;
    public final TextView boothSection;
    public final ImageView websiteIcon;
    public final TextView websiteLabel;
    /**
     * These hold the last values given to the setters. A subclass reads them when it rebinds, not
     * when they are set.
     */
    protected ColorScheme colorScheme;
    protected VenueBooth venueBooth;
    protected ExhibitingCompany exhibitingCompany;

    /**
     * Arguments are assigned by position. Many neighbouring parameters share a type (TextView,
     * ImageView, View), so passing two of them in the wrong order binds the wrong view and raises
     * no error.
     */
    protected ExhibitorBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView addressIcon, View divider1, View divider2, View divider3, View divider4,
            ImageView emailIcon, TextView addressText, ImageButton bookmarkButton, TextView emailText,
            ImageButton mapButton, TextView hallText, TextView nameText, TextView contactNoText,
            TextView productToDisplayText, TextView companyProfileText, TextView boothNameText,
            TextView websiteText, TextView boothIcon, ConstraintLayout linearLayout6,
            ImageView locationIcon, ImageView phoneIcon, TextView productLabel, ScrollView scrollView,
            TextView boothSection, ImageView websiteIcon, TextView websiteLabel) {
        // Java requires this call first. It records the component, the root view and
        // localFieldCount, the number of observable objects the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.addressIcon = addressIcon;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.emailIcon = emailIcon;
        this.addressText = addressText;
        this.bookmarkButton = bookmarkButton;
        this.emailText = emailText;
        this.mapButton = mapButton;
        this.hallText = hallText;
        this.nameText = nameText;
        this.contactNoText = contactNoText;
        this.productToDisplayText = productToDisplayText;
        this.companyProfileText = companyProfileText;
        this.boothNameText = boothNameText;
        this.websiteText = websiteText;
        this.boothIcon = boothIcon;
        this.linearLayout6 = linearLayout6;
        this.locationIcon = locationIcon;
        this.phoneIcon = phoneIcon;
        this.productLabel = productLabel;
        this.scrollView = scrollView;
        this.boothSection = boothSection;
        this.websiteIcon = websiteIcon;
        this.websiteLabel = websiteLabel;
    }

    /**
     * Going through DataBindingUtil lets the layout variant pick the subclass, while the static
     * type stays ExhibitorBaseBinding for every variant.
     */
    public static ExhibitorBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ExhibitorBaseBinding>inflate(inflater, R.layout.fragment_exhibitor, root, attachToRoot);
    }

    /**
     * None of these setters touches a view here. A new value reaches the screen only through the
     * subclass's own rebinding.
     */
    public abstract void setColorScheme(ColorScheme colorScheme);

    public abstract void setVenueBooth(VenueBooth venueBooth);

    public abstract void setExhibitingCompany(ExhibitingCompany exhibitingCompany);
}
