/*
 * Shows a list of strings as text rows coloured from a ColorScheme.
 */
package com.brisabex.standard.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;

import java.util.ArrayList;

/**
 * One text row per string, in the scheme's font colour; row position = list index.
 */
public class StringListAdapter extends ArrayAdapter<String> {
    private final ColorScheme colorScheme;

    public StringListAdapter(Context context, ColorScheme colorScheme, ArrayList<String> items) {
        super(context, R.layout.row_string, items);
        this.colorScheme = colorScheme;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter inflates or reuses the row_string view and sets its text, so that layout's
        // root must be a TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        // The colour is set on every call, reused rows included, and colorScheme must be non-null.
        view.setTextColor(colorScheme.getColorFont1Code());
        return view;
    }
}
