/*
 * Drives a RecyclerView from a list of identifiable items using one data-binding layout.
 * onCreateViewHolder inflates that layout for each row, and both onBindViewHolder overloads route
 * to onBindItem, which pushes values into the row's binding. setItems swaps in the whole list and
 * redraws every row. The list a caller passes becomes the adapter's own list, and getItems returns
 * that same reference.
 */
package com.brisabex.standard.ui.base.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.ui.base.ItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows of one bound layout. Each row gets its item (variable 5), the click listener (8) and the
 * colour scheme (21); subclasses add more in onBindItem after calling super. Item ids are the
 * hashes of the items' ids.
 */
public class BindingAdapter<T extends IdentifiableEntity<T>, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseViewHolder<B>> {
    private final int layoutId;
    private final ColorScheme colorScheme;
    private final ItemClickListener<T> itemClickListener;
    private List<T> items = new ArrayList<>();

    public BindingAdapter(int layoutId, ColorScheme colorScheme, ItemClickListener<T> itemClickListener) {
        this.layoutId = layoutId;
        this.colorScheme = colorScheme;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public BaseViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; parent still supplies
        // the layout params for the inflated root.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<B> holder, int position) {
        // A full bind passes an empty payload list, so onBindItem handles one shape of call for
        // both overloads.
        onBindItem(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<B> holder, int position, List<Object> payloads) {
        onBindItem(holder, position, payloads);
    }

    protected void onBindItem(BaseViewHolder<B> holder, int position, List<Object> payloads) {
        holder.binding.setVariable(5, items.get(position));
        holder.binding.setVariable(8, itemClickListener);
        holder.binding.setVariable(21, colorScheme);
        // Applies the variables now instead of on the next frame, so a recycled row does not draw
        // its previous item's values.
        holder.binding.executePendingBindings();
    }

    public void setItems(List<T> items) {
        this.items = items;
        // notifyDataSetChanged rebinds every row; the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public ColorScheme getColorScheme() {
        return colorScheme;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId().hashCode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
