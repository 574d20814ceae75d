/*
 * Binds conference rows for a speaker's list and adds each conference's venue booth, which it
 * looks up through the DaoSession passed in at construction.
 */
package com.brisabex.standard.ui.speaker;

import com.brisabex.standard.binding.VenueBoothBinding;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.model.DaoSession;
import com.brisabex.standard.model.VenueBooth;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.ui.base.adapter.BaseViewHolder;
import com.brisabex.standard.ui.base.adapter.BindingAdapter;

import java.util.List;

public class ConferenceAdapter extends BindingAdapter<Conference, VenueBoothBinding> {

    private DaoSession daoSession;

    ConferenceAdapter(int itemViewLayoutId, ColorScheme colorScheme, DaoSession daoSession,
                      ItemClickListener<Conference> itemClickListener) {
        super(itemViewLayoutId, colorScheme, itemClickListener);
        this.daoSession = daoSession;
    }

    @Override
    protected void onBindItem(BaseViewHolder<VenueBoothBinding> holder, int position, List<Object> payloads) {
        super.onBindItem(holder, position, payloads);
        // The booth is fetched from the database on every bind, using the conference at the
        // holder's adapter position. When no booth has that id, load returns null and the row is
        // bound with null.
        VenueBooth venueBooth = daoSession.getVenueBoothDao().load(getItems().get(holder.getAdapterPosition()).getBoothId());
        holder.binding.setVenueBooth(venueBooth);
    }
}
