/*
 * Holds one configuration row, an id key and the enableAccount string, created by ConfigurationDao
 * through the two-argument constructor; there are no setters.
 */
package com.brisabex.standard.model;

public class Configuration {
    private String id;
    private String enableAccount;

    public Configuration(String id, String enableAccount) {
        this.id = id;
        this.enableAccount = enableAccount;
    }

    public Configuration() {
    }

    public String getId() {
        return id;
    }

    public String getEnableAccount() {
        return enableAccount;
    }
}
