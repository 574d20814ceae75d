/*
 * Holds one newsletter issue as received through Gson and stored by NewsletterDao. Every field
 * except fileLocation is set only by a constructor. fileLocation can be set afterwards, and
 * compareTo orders issues by their updatedDate text, descending.
 */
package com.brisabex.standard.model;

import com.brisabex.standard.ui.base.adapter.IdentifiableEntity;
import com.google.gson.annotations.SerializedName;

/**
 * A newsletter issue. fileLocation is local only: the path of the downloaded PDF.
 */
public class Newsletter implements IdentifiableEntity<Newsletter> {
    private String id;
    private String title;
    private String issue;
    private String issueDate;
    private String cover;
    private String downloadLink;
    private String fileLocation;
    /**
     * Gson fills this field from the JSON key UpdatedDate rather than from the field name.
     */
    @SerializedName("UpdatedDate")
    private String updatedDate;

    public Newsletter(String id, String title, String issue, String issueDate, String cover,
                      String downloadLink, String fileLocation, String updatedDate) {
        this.id = id;
        this.title = title;
        this.issue = issue;
        this.issueDate = issueDate;
        this.cover = cover;
        this.downloadLink = downloadLink;
        this.fileLocation = fileLocation;
        this.updatedDate = updatedDate;
    }

    public Newsletter() {
    }

    @Override
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIssue() {
        return issue;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getCover() {
        return cover;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getFileLocation() {
        return fileLocation;
    }

    /**
     * This is the only setter; the new path reaches the FILE_LOCATION column only once the
     * Newsletter is written again through NewsletterDao.
     */
    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    /**
     * Newest updatedDate first.
     */
    @Override
    public int compareTo(Newsletter newsletter) {
        // Reversed String comparison: an issue whose updatedDate is "B" sorts ahead of one with
        // "A". Both values must be non-null.
        return newsletter.updatedDate.compareTo(updatedDate);
    }
}
