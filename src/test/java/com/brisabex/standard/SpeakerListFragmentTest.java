/*
 * Checks the speaker list under the "Speaker" menu. Each row is read through its data binding as
 * its section header (or "-" when hidden) followed by the name. The joined string pins both the
 * sort order and the rule that only a section's first row shows its header. Tapping the fifth row
 * must then open that speaker's profile.
 */
package com.brisabex.standard;

import static com.brisabex.standard.ConferenceListFragmentTest.open;
import static com.brisabex.standard.ConferenceListFragmentTest.row;
import static com.brisabex.standard.ConferenceListFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brisabex.standard.binding.SpeakerItemBaseBinding;
import com.brisabex.standard.ui.home.MainActivity;
import com.brisabex.standard.ui.speaker.SpeakerFragment;

import org.junit.Test;

public class SpeakerListFragmentTest extends AppTestSupport {
    /** Speakers by section with a header on each section's first row; a tap opens the profile. */
    @Test
    public void speakerListShowsSectionsAndOpensProfile() throws Exception {
        downloadAll();
        MainActivity main = startMain();
        RecyclerView list = open(main, "Speaker").getView().findViewById(android.R.id.list);
        StringBuilder rows = new StringBuilder();
        // Every adapter position is read, not just the rows on screen, so the string holds exactly
        // one entry per item.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            SpeakerItemBaseBinding binding = DataBindingUtil.getBinding(row(list, i));
            rows.append(binding.sectionText.getVisibility() == View.VISIBLE ? binding.sectionText.getText() : "-")
                    .append(' ').append(binding.nameText.getText()).append(", ");
        }
        // The last two names share section D, so the fifth row's header is hidden and reads as
        // "-".
        assertEquals("A Alice Chen, B Ben Okafor, C Carla Diaz, D Dana Novak, - David Lim, ", rows.toString());
        tap(row(list, 4));
        assertTrue(shown(main) instanceof SpeakerFragment);
        // Row 4 is the second speaker in section D, whose id is SP1004.
        assertEquals("SP1004", shown(main).getArguments().getString("param1"));
    }
}
