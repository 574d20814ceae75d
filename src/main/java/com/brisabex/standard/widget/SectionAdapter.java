/*
 * Lists the wrapped adapter's items with header rows interleaved. setSections stores each header
 * under its position in this adapter. Every RecyclerView call first checks that map: headers are
 * handled here, and any other position is shifted down to the wrapped adapter by the number of
 * headers before it. Any change the wrapped adapter reports becomes a full notifyDataSetChanged
 * here. A GridLayoutManager present at construction gets a span lookup that makes headers full
 * width.
 */
package com.brisabex.standard.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;

/**
 * Wraps an adapter and inserts a header row before each section's first item. Positions are
 * mapped to the wrapped adapter, headers span a whole GridLayoutManager row, and the wrapped
 * adapter's changes are passed on.
 */
public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The wrapped adapter's view types must differ from this value, or its rows would be inflated
     * and bound as headers.
     */
    private static final int SECTION_TYPE = Integer.MIN_VALUE;

    private final Context context;
    private final int sectionLayoutId;
    private final int sectionTextId;
    private final RecyclerView.Adapter baseAdapter;
    private final ColorScheme colorScheme;
    /**
     * Headers keyed by their position in this adapter.
     */
    private final SparseArray<SectionItem> sections = new SparseArray<>();

    public SectionAdapter(Context context, int sectionLayoutId, int sectionTextId, RecyclerView recyclerView,
                          RecyclerView.Adapter baseAdapter, ColorScheme colorScheme) {
        this.context = context;
        this.sectionLayoutId = sectionLayoutId;
        this.sectionTextId = sectionTextId;
        this.baseAdapter = baseAdapter;
        this.colorScheme = colorScheme;
        // Stable ids follow the wrapped adapter; getItemId gives headers separate ids near
        // Integer.MAX_VALUE.
        setHasStableIds(baseAdapter.hasStableIds());
        // Reported ranges are in the wrapped adapter's positions, not this adapter's, so each one
        // is passed on as a full refresh rather than translated.
        baseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
        // Only a GridLayoutManager already set on the RecyclerView at construction gets the
        // lookup. With one set later, headers take a single span.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSection(position) ? layoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * The sections must be in ascending order of firstPosition.
     */
    public void setSections(SectionItem[] items) {
        sections.clear();
        for (int i = 0; i < items.length; i++) {
            // A header's key is its section's first wrapped position plus the number of headers
            // before it. Sections starting at 0 and 3 give keys 0 and 4: header, items 0 to 2,
            // header, item 3. Two sections with the same firstPosition get consecutive keys, so
            // both headers show.
            sections.append(items[i].firstPosition + i, items[i]);
        }
        notifyDataSetChanged();
    }

    private boolean isSection(int position) {
        return sections.get(position) != null;
    }

    /**
     * Counts the headers whose keys lie below position, stopping at the first later key since keys
     * ascend. With keys 0 and 4, position 5 has two headers before it and maps to wrapped position
     * 3, while position 2 maps to 1. The cost grows with the number of sections on every call.
     */
    private int toBasePosition(int position) {
        int headers = 0;
        while (headers < sections.size() && sections.keyAt(headers) < position) {
            headers++;
        }
        return position - headers;
    }

    @Override
    public int getItemViewType(int position) {
        return isSection(position) ? SECTION_TYPE : baseAdapter.getItemViewType(toBasePosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            View view = LayoutInflater.from(context).inflate(sectionLayoutId, parent, false);
            // Header holders are bare ViewHolders over the inflated layout; every other view type
            // is created by the wrapped adapter.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return baseAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isSection(position)) {
            // The title view is looked up on each bind and coloured with the scheme's first font
            // colour.
            TextView text = (TextView) holder.itemView.findViewById(sectionTextId);
            text.setText(sections.get(position).title);
            text.setTextColor(colorScheme.getColorFont1Code());
        } else {
            // The holder was created by the wrapped adapter for this view type, so it is handed
            // back through the raw type, which is what the unchecked warning refers to.
            baseAdapter.onBindViewHolder(holder, toBasePosition(position));
        }
    }

    @Override
    public long getItemId(int position) {
        // Header ids count down from Integer.MAX_VALUE by header index (2147483647, then
        // 2147483646), so wrapped ids must stay out of that range to remain distinct.
        return isSection(position) ? Integer.MAX_VALUE - sections.indexOfKey(position)
                : baseAdapter.getItemId(toBasePosition(position));
    }

    @Override
    public int getItemCount() {
        // One extra row per header, so 4 items in 2 sections give 6 rows.
        return baseAdapter.getItemCount() + sections.size();
    }

    /**
     * firstPosition is a position in the wrapped adapter, not in this one.
     */
    public static class SectionItem {
        final int firstPosition;
        final String title;

        public SectionItem(int firstPosition, String title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }
}
