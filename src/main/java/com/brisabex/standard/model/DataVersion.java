/*
 * Holds one page name and the version string stored for it; DataVersionDao saves it with the page
 * as primary key.
 */
package com.brisabex.standard.model;

/**
 * The data version of one downloadable page.
 */
public class DataVersion {
    private String page;
    private String dataVersion;

    public DataVersion(String page, String dataVersion) {
        this.page = page;
        this.dataVersion = dataVersion;
    }

    public DataVersion() {
    }

    public String getPage() {
        return page;
    }

    public String getDataVersion() {
        return dataVersion;
    }
}
