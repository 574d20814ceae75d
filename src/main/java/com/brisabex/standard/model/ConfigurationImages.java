package com.brisabex.standard.model;

/**
 * An image URL under a fixed key such as "SplashImage" or "LoadingImage".
 */
public class ConfigurationImages {
    private String key;
    private String file;

    public ConfigurationImages(String key, String file) {
        this.key = key;
        this.file = file;
    }

    public ConfigurationImages() {
    }

    public String getKey() {
        return key;
    }

    public String getFile() {
        return file;
    }
}
