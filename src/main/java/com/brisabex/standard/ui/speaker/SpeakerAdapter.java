/*
 * Binds speaker rows, showing a section header only on the first speaker of each section and
 * giving each avatar a transition name.
 */
package com.brisabex.standard.ui.speaker;

import android.support.v4.view.ViewCompat;

import com.brisabex.standard.binding.SpeakerItemBaseBinding;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Speaker;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.ui.base.adapter.BaseViewHolder;
import com.brisabex.standard.ui.base.adapter.BindingAdapter;

import java.util.List;

public class SpeakerAdapter extends BindingAdapter<Speaker, SpeakerItemBaseBinding> {

    SpeakerAdapter(int itemViewLayoutId, ColorScheme colorScheme, ItemClickListener<Speaker> itemClickListener) {
        super(itemViewLayoutId, colorScheme, itemClickListener);
    }

    @Override
    protected void onBindItem(BaseViewHolder<SpeakerItemBaseBinding> holder, int position, List<Object> payloads) {
        super.onBindItem(holder, position, payloads);
        Speaker speaker = getItems().get(holder.getAdapterPosition());
        // A row hides its header when the previous row has the same section name. For example,
        // sections A, A, B give hidden values false, true, false, so speakers of one section must
        // be adjacent in the list.
        boolean hidden = holder.getAdapterPosition() > 0 && getItems().get(holder.getAdapterPosition() - 1).getSectionName().equals(speaker.getSectionName());
        holder.binding.setHidden(hidden);
        // The avatar's transition name is the speaker's full name.
        ViewCompat.setTransitionName(holder.binding.avatar, speaker.getFullName());
    }
}
