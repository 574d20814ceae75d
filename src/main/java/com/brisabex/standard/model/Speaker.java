/*
 * Holds one conference speaker as SpeakerDao reads it from the SPEAKER table, with readEntity
 * filling the constructor in column order. There are no setters, so a speaker is fixed once built,
 * and lists of speakers sort by section, then by full name.
 */
package com.brisabex.standard.model;

import android.text.Html;
import android.text.Spanned;

import com.brisabex.standard.ui.base.adapter.IdentifiableEntity;

public class Speaker implements IdentifiableEntity<Speaker> {
    private String id;
    private String fullName;
    private String company;
    private String job;
    private String bio;
    private String profilePic;
    private String url;
    private String sectionName;

    /**
     * Parameter order matches the SPEAKER column order 0 to 7 that SpeakerDao.readEntity passes
     * in.
     */
    public Speaker(String id, String fullName, String company, String job, String bio,
                   String profilePic, String url, String sectionName) {
        this.id = id;
        this.fullName = fullName;
        this.company = company;
        this.job = job;
        this.bio = bio;
        this.profilePic = profilePic;
        this.url = url;
        this.sectionName = sectionName;
    }

    public Speaker() {
    }

    @Override
    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCompany() {
        return company;
    }

    public String getJob() {
        return job;
    }

    public String getBio() {
        return bio;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getUrl() {
        return url;
    }

    public String getSectionName() {
        return sectionName;
    }

    /**
     * Parses the stored HTML bio into styled text; a null bio gives null instead of being parsed.
     */
    public Spanned getBioToDisplay() {
        return bio == null ? null : Html.fromHtml(bio);
    }

    /**
     * Orders by section name, then by full name, so each section's rows are adjacent.
     */
    @Override
    public int compareTo(Speaker speaker) {
        // Both speakers need sectionName and fullName set. Example: sections "Day 1" and "Day 2"
        // differ, so the result is negative; within one section "Ana" sorts before "Ben".
        if (!sectionName.equals(speaker.sectionName)) {
            return sectionName.compareTo(speaker.sectionName);
        }
        return fullName.compareTo(speaker.fullName);
    }
}
