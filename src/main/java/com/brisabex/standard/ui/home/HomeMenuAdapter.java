/*
 * Grid adapter for the home quick-menu tiles that, on top of the binding done by BindingAdapter,
 * adds an unread-count badge to any tile whose page type is "Inbox".
 */
package com.brisabex.standard.ui.home;

import android.view.View;

import com.brisabex.standard.binding.GridHomeBinding;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.DaoSession;
import com.brisabex.standard.model.InboxDao;
import com.brisabex.standard.model.Menu;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.ui.base.adapter.BaseViewHolder;
import com.brisabex.standard.ui.base.adapter.BindingAdapter;

import java.util.List;

public class HomeMenuAdapter extends BindingAdapter<Menu, GridHomeBinding> {
    private DaoSession daoSession;

    HomeMenuAdapter(int resourceId, ColorScheme colorScheme, ItemClickListener<Menu> itemClickListener, DaoSession daoSession) {
        super(resourceId, colorScheme, itemClickListener);
        this.daoSession = daoSession;
    }

    @Override
    protected void onBindItem(BaseViewHolder<GridHomeBinding> holder
            , int position
            , List<Object> payloads) {
        super.onBindItem(holder, position, payloads);
        // Hidden first because holders are recycled; without this, a badge shown for an Inbox tile
        // would stay on whatever tile reuses that holder.
        holder.binding.badge.setVisibility(View.GONE);
        if (holder.binding.getMenu().getPageType().equals("Inbox")) {
            // Unread inbox rows are counted at bind time, so the badge reflects the database as of
            // the last rebind. The menu is read back from the binding after super.onBindItem has
            // run.
            final long count = daoSession.getInboxDao().queryBuilder().where(InboxDao.Properties.IsRead.eq(false)).count();
            if (count > 0) {
                holder.binding.badge.setVisibility(View.VISIBLE);
                holder.binding.badge.setText(String.valueOf(count));
            }
        }
    }
}
