/*
 * Holds one exhibitor's details, read-only once constructed, and gives display-ready forms of the
 * product list and the HTML profile. Its compareTo groups companies by section and then by name.
 * ExhibitingCompanyDao fills it through the long constructor.
 */
package com.brisabex.standard.model;

import android.text.Html;
import android.text.Spanned;

import com.brisabex.standard.ui.base.adapter.IdentifiableEntity;

public class ExhibitingCompany implements IdentifiableEntity<ExhibitingCompany> {
    private String id;
    private String name;
    private String boothId;
    private String hall;
    private String sectionName;
    private String product;
    private String website;
    private String companyProfile;
    private String email;
    private String contactNo;
    private String address;

    /**
     * Argument order matches the column order that ExhibitingCompanyDao.readEntity reads, id first
     * and address last; reordering the parameters would silently swap fields.
     */
    public ExhibitingCompany(String id, String name, String boothId, String hall,
                             String sectionName, String product, String website,
                             String companyProfile, String email, String contactNo,
                             String address) {
        this.id = id;
        this.name = name;
        this.boothId = boothId;
        this.hall = hall;
        this.sectionName = sectionName;
        this.product = product;
        this.website = website;
        this.companyProfile = companyProfile;
        this.email = email;
        this.contactNo = contactNo;
        this.address = address;
    }

    public ExhibitingCompany() {
    }

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBoothId() {
        return boothId;
    }

    public String getHall() {
        return hall;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getProduct() {
        return product;
    }

    public String getWebsite() {
        return website;
    }

    public String getCompanyProfile() {
        return companyProfile;
    }

    public String getEmail() {
        return email;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The comma-separated product list, one product a line.
     */
    public String getProductToDisplay() {
        // Only commas change, so spaces after them stay: "Pumps, Valves" becomes "Pumps" and "
        // Valves" on two lines.
        return product == null ? null : product.replace(",", "\n");
    }

    public Spanned getCompanyProfileToDisplay() {
        // Parses the stored HTML again on each call; a null profile gives null.
        return companyProfile == null ? null : Html.fromHtml(companyProfile);
    }

    /**
     * Orders by section name, then by name, so each section's rows are adjacent.
     */
    @Override
    public int compareTo(ExhibitingCompany company) {
        // Names are compared only when sections tie; for example, section "A" named "Zeta" sorts
        // before section "B" named "Alpha". String.compareTo is case-sensitive, so "Zinc" sorts
        // before "apple".
        if (!sectionName.equals(company.sectionName)) {
            return sectionName.compareTo(company.sectionName);
        }
        return name.compareTo(company.name);
    }
}
