/*
 * Groups static view helpers into four kinds. The image loaders delegate to one Glide call, the
 * HTML setters delegate to setContent, one method formats dates, and the visibility setters
 * delegate to setVisibility. Each extra name shares the behaviour of the method it calls.
 */
package com.brisabex.standard.util;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisabex.standard.model.Sponsor;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Static binding adapters called from the binding classes. A boolean "visible" argument shows
 * the view when true and removes it (GONE) when false.
 */
public class BindingAdapters {

    public static void loadImage(ImageView view, String url) {
        // Glide ties the request to the view's context, and a later load into the same view
        // replaces the earlier request.
        Glide.with(view.getContext()).load(url).into(view);
    }

    public static void setImageUrl(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void loadProfilePic(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void setSponsorLogo(ImageView view, Sponsor sponsor) {
        // A null sponsor loads a null url instead of throwing.
        loadImage(view, sponsor != null ? sponsor.getLogo() : null);
    }

    /** Shows HTML text, e.g. "<b>Hi</b>", as styled text. */
    public static void setContent(TextView view, String html) {
        // Null html clears the text.
        view.setText(html != null ? Html.fromHtml(html) : null);
    }

    public static void bindText(TextView view, String html) {
        setContent(view, html);
    }

    public static void setProfileText(TextView view, String html) {
        setContent(view, html);
    }

    /** Example: 5 March 2019 shows as "05 Mar 2019". */
    public static void setDate(TextView view, Calendar calendar) {
        // Locale.ENGLISH keeps English month names whatever the device locale is; a null calendar
        // clears the text.
        view.setText(calendar != null
                ? new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(calendar.getTime()) : null);
    }

    public static void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setHidden(View view, boolean visible) {
        setVisibility(view, visible);
    }

    public static void bindVisible(View view, boolean visible) {
        setVisibility(view, visible);
    }
}
