/*
 * Binds the exhibitor detail layout to three inputs, a ColorScheme, a VenueBooth and an
 * ExhibitingCompany. It fills the company's text fields, hides the booth views when no booth is
 * set and hides the product label when the product is empty. Each setter stores its value in the
 * inherited field, sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the flags, then tests masks that pair each input's bit with the
 * invalidate-all bit 0x8, so only views that depend on a changed input are rewritten. The
 * constructor ends with invalidateAll, so the first pass writes every view.
 */
package com.brisabex.standard.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.ExhibitingCompany;
import com.brisabex.standard.model.VenueBooth;

public class ExhibitorDetailBinding extends ExhibitorBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views are found by id into slots 13–25 of the 26-slot bindings array; slot 0 is
        // the container and slots 1–12 come from the layout's binding tags.
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.linearLayout6, 14);
        sViewsWithIds.put(R.id.address_icon, 15);
        sViewsWithIds.put(R.id.divider1, 16);
        sViewsWithIds.put(R.id.phone_icon, 17);
        sViewsWithIds.put(R.id.divider2, 18);
        sViewsWithIds.put(R.id.email_icon, 19);
        sViewsWithIds.put(R.id.divider3, 20);
        sViewsWithIds.put(R.id.website_icon, 21);
        sViewsWithIds.put(R.id.divider4, 22);
        sViewsWithIds.put(R.id.location_icon, 23);
        sViewsWithIds.put(R.id.exhibitor_bookmark, 24);
        sViewsWithIds.put(R.id.exhibitor_floor_plan, 25);
    }
    // views
    private final LinearLayout container;

    public ExhibitorDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ExhibitorDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's parameter list. Slot numbers come from
        // the id map above and from the tagged views, and the final null fills a parameter for
        // which this layout supplies no view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , null
            );
        // Clears the binding tag that mapBindings used to locate each of these views.
        this.addressText.setTag(null);
        this.emailText.setTag(null);
        this.hallText.setTag(null);
        this.nameText.setTag(null);
        this.contactNoText.setTag(null);
        this.productToDisplayText.setTag(null);
        this.companyProfileText.setTag(null);
        this.boothNameText.setTag(null);
        this.websiteText.setTag(null);
        this.boothIcon.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.productLabel.setTag(null);
        this.boothSection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3; every mask in executeBindings includes 0x8, so the next pass
                // rewrites all bound views.
                mDirtyFlags = 0x8L;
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
        // Ids 21, 9 and 6 route to the three setters, matching the id each setter passes to
        // notifyPropertyChanged; any other id returns false.
        if (21 == variableId) {
            setColorScheme((ColorScheme) variable);
        }
        else if (9 == variableId) {
            setVenueBooth((VenueBooth) variable);
        }
        else if (6 == variableId) {
            setExhibitingCompany((ExhibitingCompany) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorScheme(ColorScheme ColorScheme) {
        this.colorScheme = ColorScheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setVenueBooth(VenueBooth VenueBooth) {
        this.venueBooth = VenueBooth;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setExhibitingCompany(ExhibitingCompany ExhibitingCompany) {
        this.exhibitingCompany = ExhibitingCompany;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setter racing this pass re-marks its bit
        // and is picked up by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorScheme colorScheme = this.colorScheme;
        VenueBooth venueBooth = this.venueBooth;
        ExhibitingCompany exhibitingCompany = this.exhibitingCompany;
        int colorFont3Code = 0;
        int colorFont1Code = 0;
        boolean venueBoothNotNull = false;
        int venueBoothViewGone = 0;
        java.lang.String exhibitingCompanyProduct = null;
        java.lang.String exhibitingCompanyWebsite = null;
        java.lang.String exhibitingCompanyCompanyProfile = null;
        java.lang.String exhibitingCompanyName = null;
        java.lang.String exhibitingCompanyEmail = null;
        java.lang.String exhibitingCompanyContactNo = null;
        java.lang.String exhibitingCompanyProductToDisplay = null;
        java.lang.String exhibitingCompanyAddress = null;
        boolean exhibitingCompanyProductIsEmpty = false;
        int productLabelViewGone = 0;
        java.lang.String venueBoothName = null;
        java.lang.String exhibitingCompanyHall = null;
        java.lang.String boothNameValue = null;
        java.lang.String hallValue = null;

        // 0x9 is the colorScheme bit plus invalidate-all; with a null scheme both color codes stay
        // 0.
        if ((dirtyFlags & 0x9L) != 0) {
            if (colorScheme != null) {
                colorFont3Code = colorScheme.getColorFont3Code();
                colorFont1Code = colorScheme.getColorFont1Code();
            }
        }
        // 0xe covers booth, company and invalidate-all because the hall text depends on both
        // inputs: the company supplies the hall and the booth decides whether it is shown.
        if ((dirtyFlags & 0xeL) != 0) {
            venueBoothNotNull = venueBooth != null;
            // Marks 0x80 only when a booth is present, so the booth name is fetched below only for
            // a non-null booth.
            if ((dirtyFlags & 0xaL) != 0) {
                if (venueBoothNotNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // In the same way, 0x800 is marked only when a booth is present, which gates the hall
            // lookup further down.
            if ((dirtyFlags & 0xeL) != 0) {
                if (venueBoothNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Example: setVenueBooth(null) sets 0x2, which passes this 0xa test, so the booth icon
            // and section become GONE and the booth name becomes an empty string.
            if ((dirtyFlags & 0xaL) != 0) {
                // booth views are only shown when a booth is set
                venueBoothViewGone = venueBoothNotNull ? View.VISIBLE : View.GONE;
            }
        }
        // Runs when the company changed or on invalidate-all; a null company leaves every string
        // null, and the setText calls below receive those nulls as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            if (exhibitingCompany != null) {
                exhibitingCompanyProduct = exhibitingCompany.getProduct();
                exhibitingCompanyWebsite = exhibitingCompany.getWebsite();
                exhibitingCompanyCompanyProfile = exhibitingCompany.getCompanyProfile();
                exhibitingCompanyName = exhibitingCompany.getName();
                exhibitingCompanyEmail = exhibitingCompany.getEmail();
                exhibitingCompanyContactNo = exhibitingCompany.getContactNo();
                exhibitingCompanyProductToDisplay = exhibitingCompany.getProductToDisplay();
                exhibitingCompanyAddress = exhibitingCompany.getAddress();
            }
            // A null product counts as not empty, so the label is hidden only for a non-null empty
            // product: "" gives GONE, null gives VISIBLE.
            exhibitingCompanyProductIsEmpty = exhibitingCompanyProduct != null ? exhibitingCompanyProduct.isEmpty() : false;
            if ((dirtyFlags & 0xcL) != 0) {
                if (exhibitingCompanyProductIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            productLabelViewGone = exhibitingCompanyProductIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Reached only when 0x80 was set above, that is, when the booth or invalidate-all bit was
        // set and the booth is non-null.
        if ((dirtyFlags & 0x80L) != 0) {
            if (venueBooth != null) {
                venueBoothName = venueBooth.getName();
            }
        }
        // Reached only through 0x800, so the hall is read only when a booth is present; with no
        // booth it stays null and the empty string is used instead.
        if ((dirtyFlags & 0x800L) != 0) {
            if (exhibitingCompany != null) {
                exhibitingCompanyHall = exhibitingCompany.getHall();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With no booth, the name view shows an empty string rather than a stale name.
            boothNameValue = venueBoothNotNull ? venueBoothName : "";
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: a company whose hall is set, paired with a null booth, yields "", so the
            // hall is shown only alongside a booth.
            hallValue = venueBoothNotNull ? exhibitingCompanyHall : "";
        }

        // visit objects and resources
        if ((dirtyFlags & 0xcL) != 0) {
                // Company texts are written only when bit 2 or bit 3 was set; the profile goes
                // through BindingAdapters.setProfileText rather than the stock TextView adapter.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, exhibitingCompanyAddress);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, exhibitingCompanyEmail);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, exhibitingCompanyName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.contactNoText, exhibitingCompanyContactNo);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.productToDisplayText, exhibitingCompanyProductToDisplay);
                com.brisabex.standard.util.BindingAdapters.setProfileText(this.companyProfileText, exhibitingCompanyCompanyProfile);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.websiteText, exhibitingCompanyWebsite);
                this.productLabel.setVisibility(productLabelViewGone);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Rewritten when either the booth or the company changes, since hallValue depends
                // on both.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.hallText, hallValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The name and the product label take the third font color; the other texts take the
            // first.
            this.nameText.setTextColor(colorFont3Code);
            this.productToDisplayText.setTextColor(colorFont1Code);
            this.companyProfileText.setTextColor(colorFont1Code);
            this.boothNameText.setTextColor(colorFont1Code);
            this.productLabel.setTextColor(colorFont3Code);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Booth name text, booth icon and booth section visibility change together
                // whenever the booth bit or invalidate-all is set.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.boothNameText, boothNameValue);
                this.boothIcon.setVisibility(venueBoothViewGone);
                this.boothSection.setVisibility(venueBoothViewGone);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the base received a local field count of 0,
        // so no field change ever triggers a rebind here.
        return false;
    }
    // bit 0: colorScheme, bit 1: venueBooth, bit 2: exhibitingCompany, bit 3: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
