/*
 * Shows inbox messages in a data-bound list sorted by Inbox's natural order, reloaded from the DAO
 * each time the fragment starts. A tap stores the message as read, reloads the list so its row is
 * rebound, then shows the message's title and HTML content in a dialog.
 */
package com.brisabex.standard.ui.inbox;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.binding.InboxBindingBase;
import com.brisabex.standard.model.Inbox;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.ui.base.adapter.BindingAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Lists the inbox messages; tapping one marks it read and shows it.
 */
public class InboxFragment extends BaseFragment implements ItemClickListener<Inbox> {
    private BindingAdapter<Inbox, InboxBindingBase> inboxAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(getTitle());
        // The fragment itself handles row taps as the adapter's click listener.
        inboxAdapter = new BindingAdapter<>(R.layout.row_inbox, colorScheme, this);
        ((RecyclerView) view.findViewById(R.id.inbox_list)).setAdapter(inboxAdapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadInbox();
    }

    private void loadInbox() {
        List<Inbox> messages = daoSession.getInboxDao().loadAll();
        // Sorts the loaded list in place before handing it over; the adapter then keeps this same
        // list.
        Collections.sort(messages);
        inboxAdapter.setItems(messages);
    }

    @Override
    public void onItemClick(Inbox item) {
        // Stored as read, so the home screen's unread badge drops.
        item.setIsRead(true);
        daoSession.getInboxDao().update(item);
        // Reloading after the update rebinds every row, so the tapped message shows as read.
        loadInbox();
        // The OK button has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(item.getTitle())
                .setMessage(Html.fromHtml(item.getContent()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
