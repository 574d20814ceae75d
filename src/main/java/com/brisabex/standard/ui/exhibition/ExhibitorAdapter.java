/*
 * Binds exhibiting companies into list rows. For each row it adds the booth and that booth's
 * floorplan, looked up through daoSession, and a flag that tells the row layout whether the row
 * continues the previous item's section.
 */
package com.brisabex.standard.ui.exhibition;

import android.databinding.ObservableBoolean;

import com.brisabex.standard.binding.ExhibitorBinding;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.DaoSession;
import com.brisabex.standard.model.ExhibitingCompany;
import com.brisabex.standard.model.LocationFloorplan;
import com.brisabex.standard.model.VenueBooth;
import com.brisabex.standard.ui.base.adapter.BaseViewHolder;
import com.brisabex.standard.ui.base.adapter.BindingAdapter;
import com.brisabex.standard.ui.base.ItemClickListener;

import java.util.List;

public class ExhibitorAdapter extends BindingAdapter<ExhibitingCompany, ExhibitorBinding> {
    /**
     * Used to resolve each row's booth and floorplan at bind time rather than storing them with
     * the items.
     */
    private DaoSession daoSession;

    ExhibitorAdapter(int layoutId,
                     ColorScheme colorScheme,
                     DaoSession daoSession,
                     ItemClickListener<ExhibitingCompany> itemClickListener) {
        super(layoutId, colorScheme, itemClickListener);
        this.daoSession = daoSession;
    }

    @Override
    protected void onBindItem(BaseViewHolder<ExhibitorBinding> holder, int position, List<Object> payloads) {
        super.onBindItem(holder, position, payloads);
        // Reads the item by the holder's adapter position, which is also the index used for the
        // neighbor comparison below.
        ExhibitingCompany exhibitor = getItems().get(holder.getAdapterPosition());
        VenueBooth booth = daoSession.getVenueBoothDao().load(exhibitor.getBoothId());
        holder.binding.setVenueBooth(booth);

        // An exhibitor without a stored booth gets a null booth and a null floorplan.
        LocationFloorplan floorplan = booth != null
                ? daoSession.getLocationFloorplanDao().load(booth.getLocationId()) : null;
        holder.binding.setFloorplan(floorplan);

        // true when the previous item belongs to the same section
        ObservableBoolean visibleFlag = new ObservableBoolean(holder.getAdapterPosition() > 0 &&
                getItems().get(holder.getAdapterPosition() - 1)
                        .getSectionName().equals(exhibitor.getSectionName()));
        // For sections A, A, B, the three rows get false, true, false. The first row always gets
        // false.
        holder.binding.setVisibleFlag(visibleFlag);
    }
}
