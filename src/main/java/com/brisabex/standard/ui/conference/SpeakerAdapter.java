/*
 * Speaker rows that show a category header above the first row of each run. setSpeakers passes a
 * parallel header list in which header i labels speaker i. A header is hidden when the row above
 * has the same text, so adjacent equal categories read as one section.
 */
package com.brisabex.standard.ui.conference;

import android.support.v4.view.ViewCompat;

import com.brisabex.standard.binding.SpeakerCompactBaseBinding;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Speaker;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.ui.base.adapter.BaseViewHolder;
import com.brisabex.standard.ui.base.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpeakerAdapter extends BindingAdapter<Speaker, SpeakerCompactBaseBinding> {
    /**
     * Runs parallel to the items and must be at least as long as them.
     */
    private List<String> headers = new ArrayList<>();

    SpeakerAdapter(
            int layoutId, ColorScheme colorScheme, ItemClickListener<Speaker> itemClickListener
    ) {
        super(layoutId, colorScheme, itemClickListener);
    }

    @Override
    protected void onBindItem(BaseViewHolder<SpeakerCompactBaseBinding> holder, int position, List<Object> payloads) {
        super.onBindItem(holder, position, payloads);
        // set up the category header
        String currentHeader = headers.get(holder.getAdapterPosition());

        holder.binding.sectionText.setText(currentHeader);
        // With headers [A, A, B], row 0 shows A, row 1 hides its header and row 2 shows B.
        boolean theSame = holder.getAdapterPosition() > 0
                && headers.get(holder.getAdapterPosition()-1).equals(currentHeader);
        holder.binding.setHidden(theSame);

        // Uses the full name as the avatar's transition name so a shared-element transition can
        // match it.
        ViewCompat.setTransitionName(holder.binding.avatar, getItems().get(holder.getAdapterPosition()).getFullName());
    }

    public void setSpeakers(List<Speaker> speakers, List<String> headers) {
        // Headers are set before the items so any bind after setItems reads matching headers.
        this.headers = headers;
        setItems(speakers);
    }
}
