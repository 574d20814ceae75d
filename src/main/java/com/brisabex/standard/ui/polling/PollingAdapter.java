/*
 * Binds polling conference rows on top of the shared BindingAdapter behavior, adding each row's
 * position and a divider tinted from the color scheme.
 */
package com.brisabex.standard.ui.polling;

import android.graphics.drawable.GradientDrawable;

import com.brisabex.standard.binding.ConferenceBaseBinding;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.ui.base.adapter.BaseViewHolder;
import com.brisabex.standard.ui.base.adapter.BindingAdapter;

import java.util.List;

public class PollingAdapter extends BindingAdapter<Conference, ConferenceBaseBinding> {

    PollingAdapter(int itemViewLayoutId, ColorScheme colorScheme, ItemClickListener<Conference> itemClickListener) {
        super(itemViewLayoutId, colorScheme, itemClickListener);
    }

    @Override
    protected void onBindItem(BaseViewHolder<ConferenceBaseBinding> holder, int position, List<Object> payloads) {
        // The superclass binds the item first, and this method only adds the extra values.
        super.onBindItem(holder, position, payloads);
        // The position comes from getAdapterPosition, not from the position argument. The
        // divider's background must be a GradientDrawable for the cast on the next line to
        // succeed.
        holder.binding.setPosition(holder.getAdapterPosition());
        ((GradientDrawable) holder.binding.divider.getBackground()).setColor(getColorScheme().getColorFont1Code());
    }
}
