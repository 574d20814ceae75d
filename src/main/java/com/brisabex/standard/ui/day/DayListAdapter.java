/*
 * Shows day strings as a row of tabs with one selected position. Binding formats each day and
 * marks the selected one. A tap reads the holder's current adapter position, moves the selection
 * there and passes the raw day string, not the formatted label, to the listener.
 */
package com.brisabex.standard.ui.day;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.DaoSession;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Day tabs. A tap selects the day and reports it; setSelectedPosition only moves the highlight.
 * Days are "yyyy-MM-dd" strings shown as "dd MMM"; any other form is shown as it is.
 */
public class DayListAdapter extends RecyclerView.Adapter<DayListAdapter.ViewHolder> {
    private final ArrayList<String> days;
    private final OnDayClickListener listener;
    /**
     * Starts at 0, so the first day stays highlighted until another is chosen.
     */
    private int selectedPosition = 0;

    /**
     * daoSession is not needed: the labels come from the day strings.
     */
    public DayListAdapter(ArrayList<String> days, DaoSession daoSession, OnDayClickListener listener) {
        this.days = days;
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds all rows, so the previously selected tab and the newly selected tab both update.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.row_day, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String day = days.get(position);
        try {
            // A parsed day is rebuilt with a two-digit day of month and a short month name;
            // Locale.US keeps the month names English on any device.
            day = new SimpleDateFormat("dd MMM", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day));
        } catch (ParseException e) {
            // shown unformatted
        }
        holder.text.setText(day);
        holder.text.setSelected(position == selectedPosition);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time can be stale after items move, so the
                // holder's current position is read when the click happens.
                int position = holder.getAdapterPosition();
                setSelectedPosition(position);
                listener.onDayClick(days.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    public interface OnDayClickListener {
        void onDayClick(String day);
    }
}
