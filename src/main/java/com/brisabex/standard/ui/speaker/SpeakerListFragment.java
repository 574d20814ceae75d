package com.brisabex.standard.ui.speaker;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.binding.SearchListBinding;
import com.brisabex.standard.model.Speaker;
import com.brisabex.standard.model.SpeakerDao;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.base.ItemClickListener;

/**
 * Lists all speakers by section, then name; tapping one opens the profile.
 */
public class SpeakerListFragment extends BaseFragment implements ItemClickListener<Speaker> {
    private SpeakerAdapter speakerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_speaker_list, container, false);
        binding.setColorScheme(colorScheme);
        ((TextView) binding.getRoot().findViewById(R.id.title)).setText(getTitle());
        // true hides the loading indicator; the list loads at once in onStart
        binding.setLoadingState(new ObservableBoolean(true));
        speakerAdapter = new SpeakerAdapter(R.layout.row_speaker, colorScheme, this);
        binding.list.setAdapter(speakerAdapter);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rows of one section must be adjacent for the adapter's section headers.
        speakerAdapter.setItems(daoSession.getSpeakerDao().queryBuilder()
                .orderAsc(SpeakerDao.Properties.SectionName, SpeakerDao.Properties.FullName)
                .list());
    }

    @Override
    public void onItemClick(Speaker item) {
        showFragment(SpeakerFragment.newInstance(item.getId()));
    }
}
