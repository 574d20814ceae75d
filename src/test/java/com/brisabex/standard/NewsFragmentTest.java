/*
 * Checks the news menu (M07): the list holds three stored items with the newest first. Tapping the
 * first row opens NewsDetailFragment, whose visible texts must be exactly the title, the formatted
 * date and the body, in that order.
 */
package com.brisabex.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brisabex.standard.ui.home.MainActivity;
import com.brisabex.standard.ui.news.NewsDetailFragment;

import org.junit.Test;

public class NewsFragmentTest extends GuideTestSupport {
    /** The News menu lists the news, newest first; a tap opens the article. */
    @Test
    public void newsListOpensTheArticle() throws Exception {
        downloadAll();
        MainActivity main = startMain();
        RecyclerView list = open(main, "M07").getView().findViewById(R.id.news_list);
        // Three is the number of news items in the fixture data.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertTrue(texts(first).contains("Floorplan published"));
        first.performClick();
        NewsDetailFragment article = (NewsDetailFragment) shown(main);
        // texts collects every visible TextView, so any extra visible label on the article breaks
        // this exact match.
        assertEquals("[Floorplan published][01 Dec 2026][Five halls and seven exhibitors: see the map in the app.]",
                texts(article.getView()));
    }
}
