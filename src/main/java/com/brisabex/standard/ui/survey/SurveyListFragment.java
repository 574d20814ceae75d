/*
 * Lists the conferences marked as surveys for today and shows an empty state when there are none.
 * The binding receives the color scheme, the adapter and an ObservableBoolean. On each onStart the
 * surveys are queried, sorted and handed to the adapter, then the flag is recomputed from the
 * adapter's item count. Tapping a survey opens PollingDetailFragment with "Survey" as its second
 * argument.
 */
package com.brisabex.standard.ui.survey;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisabex.standard.R;
import com.brisabex.standard.binding.ConferenceBindingBase;
import com.brisabex.standard.binding.FragmentSurveyListBinding;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.model.ConferenceDao;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.ui.base.adapter.BindingAdapter;
import com.brisabex.standard.ui.polling.PollingDetailFragment;
import com.brisabex.standard.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;

public class SurveyListFragment extends BaseFragment implements ItemClickListener<Conference> {
    /**
     * Starts true, so the empty state shows until the first load.
     */
    private final ObservableBoolean emptyState = new ObservableBoolean(true);
    private BindingAdapter<Conference, ConferenceBindingBase> surveyAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSurveyListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_survey_list, container, false);
        binding.setColorScheme(colorScheme);
        binding.title.setText(getTitle());

        surveyAdapter = new BindingAdapter<>(R.layout.row_survey, colorScheme, this);
        binding.surveyList.setAdapter(surveyAdapter);
        binding.setEmptyState(emptyState);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadSurveys();
        // This must run after loadSurveys because it reads the adapter's item count.
        updateEmptyState();
    }

    private void loadSurveys() {
        String today = DateUtils.today();
        // The two where clauses are combined with AND. Survey is matched as the string "True", and
        // Date by exact string equality with DateUtils.today().
        ArrayList<Conference> surveys = (ArrayList<Conference>) daoSession.getConferenceDao().queryBuilder()
                .where(ConferenceDao.Properties.Survey.eq("True"))
                .where(ConferenceDao.Properties.Date.eq(today))
                .list();
        // Sorted by Conference's natural ordering before display.
        Collections.sort(surveys);
        surveyAdapter.setItems(surveys);
    }

    private void updateEmptyState() {
        emptyState.set(surveyAdapter.getItemCount() == 0);
    }

    @Override
    public void onItemClick(Conference item) {
        showFragment(PollingDetailFragment.newInstance(item.getId(), "Survey"));
    }
}
