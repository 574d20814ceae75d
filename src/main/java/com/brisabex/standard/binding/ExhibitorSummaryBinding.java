/*
 * Binds the exhibitor summary layout to a ColorScheme, a VenueBooth and an ExhibitingCompany. It
 * shows the company's display-ready profile text, hides the website label when the website is
 * empty, hides booth views when there is no booth, and colors the labels. Setters mark bits 0x1,
 * 0x2 and 0x4 in mDirtyFlags and request a rebind, while invalidateAll marks 0x8. executeBindings
 * clears the flags under the lock and rewrites only the view groups whose mask overlaps the
 * snapshot.
 */
package com.brisabex.standard.binding;

import android.databinding.ViewDataBinding;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.ExhibitingCompany;
import com.brisabex.standard.model.VenueBooth;

public class ExhibitorSummaryBinding extends ExhibitorBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 11–14 of the 15-slot bindings array are found by id; slot 0 is the container and
        // slots 1–10 come from the layout's binding tags.
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.linearLayout6, 12);
        sViewsWithIds.put(R.id.exhibitor_bookmark, 13);
        sViewsWithIds.put(R.id.exhibitor_floor_plan, 14);
    }
    // views
    private final LinearLayout container;

    public ExhibitorSummaryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ExhibitorSummaryBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order; each null fills a parameter for
        // which this layout supplies no view.
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.ImageButton) bindings[13]
            , null
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , null
            , null
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , null
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tag that mapBindings used to locate each of these views.
        this.hallText.setTag(null);
        this.nameText.setTag(null);
        this.productToDisplayText.setTag(null);
        this.companyProfileText.setTag(null);
        this.boothNameText.setTag(null);
        this.websiteText.setTag(null);
        this.boothIcon.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.productLabel.setTag(null);
        this.boothSection.setTag(null);
        this.websiteLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3, which every mask below includes, so the next pass rewrites all
                // bound views.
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
        // Ids 21, 9 and 6 select the setter whose notifyPropertyChanged call uses the same id;
        // other ids return false.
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
        // Flags are read and cleared in one locked step, so a setter called mid-pass re-marks its
        // bit for a later pass.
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
        java.lang.String exhibitingCompanyName = null;
        Spanned exhibitingCompanyCompanyProfileToDisplay = null;
        java.lang.String exhibitingCompanyProductToDisplay = null;
        boolean exhibitingCompanyProductIsEmpty = false;
        boolean exhibitingCompanyWebsiteIsEmpty = false;
        int visibleGone = 0;
        int productLabelViewGone = 0;
        java.lang.String venueBoothName = null;
        java.lang.String exhibitingCompanyHall = null;
        java.lang.String boothNameValue = null;
        java.lang.String hallValue = null;

        // 0x9 pairs the colorScheme bit with invalidate-all; with no scheme both color codes stay
        // 0.
        if ((dirtyFlags & 0x9L) != 0) {
            if (colorScheme != null) {
                colorFont3Code = colorScheme.getColorFont3Code();
                colorFont1Code = colorScheme.getColorFont1Code();
            }
        }
        // 0xe includes the company bit because hallValue below depends both on whether a booth
        // exists and on the company's hall.
        if ((dirtyFlags & 0xeL) != 0) {
            venueBoothNotNull = venueBooth != null;
            if ((dirtyFlags & 0xaL) != 0) {
                // With a booth present, 0x200 is marked so the booth name is fetched further down.
                if (venueBoothNotNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // 0x2000 is marked only when a booth exists, so the company's hall is read only
                // then.
                if (venueBoothNotNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Example: a non-null booth with bit 0x2 set makes the booth icon and section VISIBLE;
            // a null booth makes them GONE.
            if ((dirtyFlags & 0xaL) != 0) {
                // booth views are only shown when a booth is set
                venueBoothViewGone = venueBoothNotNull ? View.VISIBLE : View.GONE;
            }
        }
        // A null company leaves all five values null, and setText then receives null for the name,
        // product, profile and website.
        if ((dirtyFlags & 0xcL) != 0) {
            if (exhibitingCompany != null) {
                exhibitingCompanyProduct = exhibitingCompany.getProduct();
                exhibitingCompanyWebsite = exhibitingCompany.getWebsite();
                exhibitingCompanyName = exhibitingCompany.getName();
                exhibitingCompanyCompanyProfileToDisplay = exhibitingCompany.getCompanyProfileToDisplay();
                exhibitingCompanyProductToDisplay = exhibitingCompany.getProductToDisplay();
            }
            // Only a non-null empty product hides the label; a null product keeps it VISIBLE.
            exhibitingCompanyProductIsEmpty = (exhibitingCompanyProduct != null) ? exhibitingCompanyProduct.isEmpty() : false;
            if ((dirtyFlags & 0xcL) != 0) {
                if (exhibitingCompanyProductIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // The same rule applies to the website: "" makes the website label GONE, while null or
            // any non-empty text keeps it VISIBLE.
            exhibitingCompanyWebsiteIsEmpty = (exhibitingCompanyWebsite != null) ? exhibitingCompanyWebsite.isEmpty() : false;
            if ((dirtyFlags & 0xcL) != 0) {
                if (exhibitingCompanyWebsiteIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            visibleGone = exhibitingCompanyWebsiteIsEmpty ? View.GONE : View.VISIBLE;
            productLabelViewGone = exhibitingCompanyProductIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Reached only with 0x200, that is, when the booth is non-null and the booth or
        // invalidate-all bit was set.
        if ((dirtyFlags & 0x200L) != 0) {
            if (venueBooth != null) {
                venueBoothName = venueBooth.getName();
            }
        }
        // Reached only through 0x2000; with no booth, exhibitingCompanyHall stays null and
        // hallValue below is the empty string.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (exhibitingCompany != null) {
                exhibitingCompanyHall = exhibitingCompany.getHall();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: setVenueBooth(null) makes boothNameValue "", so no earlier booth name
            // remains on screen.
            boothNameValue = venueBoothNotNull ? venueBoothName : "";
        }
        if ((dirtyFlags & 0xeL) != 0) {
            hallValue = venueBoothNotNull ? exhibitingCompanyHall : "";
        }

        // visit objects and resources
        if ((dirtyFlags & 0xeL) != 0) {
                // Written when the booth or the company changes, since both feed hallValue.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.hallText, hallValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The name and the label-style views take the third font color; body texts, hall and
            // website take the first.
            this.hallText.setTextColor(colorFont1Code);
            this.nameText.setTextColor(colorFont3Code);
            this.productToDisplayText.setTextColor(colorFont1Code);
            this.companyProfileText.setTextColor(colorFont1Code);
            this.boothNameText.setTextColor(colorFont1Code);
            this.websiteText.setTextColor(colorFont1Code);
            this.boothIcon.setTextColor(colorFont3Code);
            this.productLabel.setTextColor(colorFont3Code);
            this.boothSection.setTextColor(colorFont3Code);
            this.websiteLabel.setTextColor(colorFont3Code);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, exhibitingCompanyName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.productToDisplayText, exhibitingCompanyProductToDisplay);
                // The profile here is a Spanned, passed as a CharSequence to the same setText
                // adapter used for plain strings.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.companyProfileText, exhibitingCompanyCompanyProfileToDisplay);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.websiteText, exhibitingCompanyWebsite);
                this.productLabel.setVisibility(productLabelViewGone);
                // The website label's visibility follows the website text's emptiness, computed
                // above as visibleGone.
                this.websiteLabel.setVisibility(visibleGone);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Booth text and both booth views change together on the booth bit or
                // invalidate-all.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.boothNameText, boothNameValue);
                this.boothIcon.setVisibility(venueBoothViewGone);
                this.boothSection.setVisibility(venueBoothViewGone);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so this always reports no change.
        return false;
    }
    // bit 0: colorScheme, bit 1: venueBooth, bit 2: exhibitingCompany, bit 3: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
