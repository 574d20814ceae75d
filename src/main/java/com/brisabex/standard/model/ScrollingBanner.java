/*
 * Holds one banner's id and image value, which ScrollingBannerDao writes and reads back in that
 * order; no setter changes them after construction.
 */
package com.brisabex.standard.model;

/**
 * A home banner; image is its URL.
 */
public class ScrollingBanner {
    private String id;
    private String image;

    public ScrollingBanner(String id, String image) {
        this.id = id;
        this.image = image;
    }

    public ScrollingBanner() {
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
