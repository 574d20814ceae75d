/*
 * Builds WebActivity with the url and title extras. It checks that the title view shows the given
 * title and that the WebView's last loaded URL is the given url.
 */
package com.brisabex.standard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.brisabex.standard.ui.base.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebActivityTest extends AppTestSupport {
    /** The page of extra "url" loads in the WebView under extra "title". */
    @Test
    public void showsThePageUnderItsTitle() {
        Intent intent = new Intent(app, WebActivity.class)
                .putExtra("url", "https://example.com/page").putExtra("title", "A Page");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("A Page", ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals("https://example.com/page", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
