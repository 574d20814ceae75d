/*
 * Exercises the sponsor screen of menu M11 after a full download: the featured logo images, the
 * list rows, where each tap leads, and the detail page's linked text. Every test first calls
 * openSponsors, which also sets the shared main field that tap and shown(main) rely on. tap
 * returns to the list after each click, so the next lookup finds the sponsor screen again.
 */
package com.brisabex.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brisabex.standard.binding.FragmentSponsorDetailBinding;
import com.brisabex.standard.ui.exhibition.ExhibitorDetailFragment;
import com.brisabex.standard.ui.home.MainActivity;
import com.brisabex.standard.ui.sponsor.SponsorDetailFragment;

import org.junit.Test;

public class SponsorListFragmentTest extends GuideTestSupport {
    private MainActivity main;

    private View openSponsors() throws Exception {
        downloadAll();
        main = startMain();
        return open(main, "M11").getView();
    }

    private Fragment tap(View view) {
        view.performClick();
        Fragment shown = shown(main);
        // Popping at once puts the sponsor list back on screen for the caller's next shown(main)
        // call; the opened fragment was captured first.
        main.getSupportFragmentManager().popBackStackImmediate();
        return shown;
    }

    /** Four featured logos and the menu's "General Sponsors" under one section header. */
    @Test
    public void sponsorMenuShowsFeaturedLogosAndGeneralSponsors() throws Exception {
        View screen = openSponsors();
        for (int id : new int[] {R.id.host_logo, R.id.co_host_logo, R.id.exxon_logo, R.id.cnooc_logo}) {
            // The logo images arrive later, so each one is waited for until its ImageView holds a
            // drawable.
            idleUntil(() -> ((ImageView) screen.findViewById(id)).getDrawable() != null);
        }
        RecyclerView list = screen.findViewById(R.id.sponsor_list);
        // There are four rows: the section header and three general sponsors, as the joined text
        // below shows.
        assertEquals(4, list.getAdapter().getItemCount());
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 4; i++) rows.append(texts(row(list, i)));
        assertEquals("[General Sponsors][Aquaflow Systems][Greenline Transit][Urban Data Co]", rows.toString());
    }

    /** A sponsor linked to an exhibitor opens the exhibitor, any other its own page. */
    @Test
    public void tapOpensTheLinkedExhibitorElseTheSponsor() throws Exception {
        openSponsors();
        // Row 0 is the header, so row 1 is the first sponsor. The click goes to the row's first
        // child, and argument param1 carries the opened item's id.
        Fragment linked = tap(((ViewGroup) row(shown(main).getView().findViewById(R.id.sponsor_list), 1)).getChildAt(0));
        assertEquals("EX1001", ((ExhibitorDetailFragment) linked).getArguments().getString("param1"));
        Fragment unlinked = tap(((ViewGroup) row(shown(main).getView().findViewById(R.id.sponsor_list), 2)).getChildAt(0));
        assertEquals("SPN1040", ((SponsorDetailFragment) unlinked).getArguments().getString("param1"));
        // The host view and a featured logo open sponsor pages directly, and only their param1 ids
        // are checked.
        assertEquals("SPN1001", tap(shown(main).getView().findViewById(R.id.host_sponsor)).getArguments().getString("param1"));
        assertEquals("SPN1020", tap(shown(main).getView().findViewById(R.id.cnooc_logo)).getArguments().getString("param1"));
    }

    /** The sponsor's text shows with working links. */
    @Test
    public void sponsorDetailTextHasWorkingLinks() throws Exception {
        View screen = openSponsors();
        screen.findViewById(R.id.exxon_logo).performClick();
        FragmentSponsorDetailBinding detail = DataBindingUtil.getBinding(shown(main).getView());
        assertEquals("Platinum sponsor. Visit northwind.example.", detail.description.getText().toString());
        // The range 0 to 100 covers all 42 characters of the text, so every link span is found.
        URLSpan[] links = ((Spanned) detail.description.getText()).getSpans(0, 100, URLSpan.class);
        assertEquals("https://northwind.example", links[0].getURL());
        // Without LinkMovementMethod the URL spans would show but would not respond to taps.
        assertTrue(detail.description.getMovementMethod() instanceof LinkMovementMethod);
    }
}
