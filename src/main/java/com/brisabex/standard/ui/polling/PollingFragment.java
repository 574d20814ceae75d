/*
 * Lists today's conferences that have polling enabled and opens a PollingDetailFragment for the
 * tapped one. The adapter is created once in onCreateView. Each onStart reloads its rows from the
 * database and then updates an observable flag that the layout reads through the binding.
 */
package com.brisabex.standard.ui.polling;

import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisabex.standard.R;
import com.brisabex.standard.binding.FragmentPollingBinding;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.model.ConferenceDao;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;

public class PollingFragment extends BaseFragment implements ItemClickListener<Conference> {
    /**
     * Starts true, and after each load it is true when the list is empty and false otherwise.
     */
    private final ObservableBoolean isLoading = new ObservableBoolean(true);
    private FragmentPollingBinding binding;
    private PollingAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPollingBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.setColorScheme(colorScheme);
        binding.setIsLoading(isLoading);
        adapter = new PollingAdapter(R.layout.row_polling, colorScheme, this);
        adapter.setHasStableIds(true);
        binding.conferenceList.setAdapter(adapter);
        binding.titleText.setText(getTitle());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadConferences();
        // Must run after loadConferences so that it counts the newly set items.
        updateEmptyView();
    }

    private void loadConferences() {
        String date = DateUtils.today();
        // Both conditions must hold: the Polling column must equal the string "True", and the Date
        // column must equal the string returned by DateUtils.today().
        ArrayList<Conference> items = (ArrayList<Conference>) daoSession.getConferenceDao().queryBuilder()
                .where(ConferenceDao.Properties.Polling.eq("True"))
                .where(ConferenceDao.Properties.Date.eq(date))
                .list();
        Collections.sort(items);
        adapter.setItems(items);
    }

    private void updateEmptyView() {
        isLoading.set(binding.conferenceList.getAdapter().getItemCount() == 0);
    }

    @Override
    public void onItemClick(Conference item) {
        // The conference id is passed as the first argument and the fixed path "Polling" as the
        // page.
        showFragment(PollingDetailFragment.newInstance(item.getId(), "Polling"));
    }
}
