/*
 * Shows a horizontal list of day keys and, under it, an expandable list of the conferences for the
 * selected key. listType chooses the queries: 0 uses every group, and 1 filters groups and
 * conferences by the param string. Each onStart builds new adapters and loads data again, and
 * onPause saves the scroll states and the selected day so the next start can restore them. Tapping
 * a group that has children expands it accordion style, while tapping a childless group or any
 * child opens SpeakerDetailFragment for that conference. DayListAdapter calls back into onDayClick
 * to fill the conference list.
 */
package com.brisabex.standard.ui.conference;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.data.query.ConferenceQueries;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.day.DayListAdapter;
import com.brisabex.standard.widget.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.Collections;

public class ConferenceListFragment extends BaseFragment implements DayListAdapter.OnDayClickListener {
    private RecyclerView dayList;
    private AnimatedExpandableListView groupList;
    /**
     * Expandable list state, taken in onPause and restored in loadData on later starts.
     */
    private Parcelable groupListState;
    private Parcelable dayListState;
    private DayListAdapter dayAdapter;
    private ConferenceListAdapter conferenceAdapter;
    private String param;
    private int listType;
    /**
     * Index of the selected day, taken from the day adapter in onPause.
     */
    private int dayPosition;
    /**
     * -1 until a group has been expanded by a tap; after that it holds the last group expanded
     * this way.
     */
    private int selectedGroup = -1;
    /**
     * False until the first loadData finishes; later starts then take the restore path.
     */
    private boolean restored = false;

    public ConferenceListFragment() {
    }

    /**
     * param1 becomes listType and param2 the filter string, which only listType 1 uses.
     */
    public static ConferenceListFragment newInstance(int param1, String param2) {
        ConferenceListFragment fragment = new ConferenceListFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listType = getArguments().getInt("param1");
            param = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_conference_list, container, false);

        TextView title = (TextView) rootView.findViewById(R.id.title);
        title.setText(getTitle());
        // colorScheme and daoSession are not declared here; they come from BaseFragment.
        title.setTextColor(colorScheme.getColorFont1Code());

        groupList = (AnimatedExpandableListView) rootView.findViewById(R.id.conference_list);
        dayList = (RecyclerView) rootView.findViewById(R.id.day_list);

        DividerItemDecoration decoration = new DividerItemDecoration(dayList.getContext(), LinearLayoutManager.HORIZONTAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        dayList.addItemDecoration(decoration);

        // LinearSnapHelper makes a fling come to rest with one day item snapped into place.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(dayList);

        groupList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Conference conference = conferenceAdapter.getGroupConference(groupPosition);

                if (conferenceAdapter.hasChildren(groupPosition)) {
                    if (groupList.isGroupExpanded(groupPosition)) {
                        groupList.collapseGroupWithAnimation(groupPosition);
                    } else {
                        groupList.expandGroupWithAnimation(groupPosition);

                        // Expanding a new group collapses the previously expanded one without
                        // animation: with group 2 open, tapping 5 expands 5 with animation, closes
                        // 2 at once and sets selectedGroup to 5.
                        if (selectedGroup != -1) {
                            // accordion collapse
                            if (groupPosition != selectedGroup)
                                groupList.collapseGroup(selectedGroup);
                        }

                        selectedGroup = groupPosition;
                    }
                } else {
                    // called for parents with no children
                    showFragment(SpeakerDetailFragment.newInstance(conference.getId()));
                }

                // Returning true consumes the tap, so the list's default expand or collapse does
                // not run as well.
                return true;
            }
        });

        groupList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Conference conference = conferenceAdapter.getChildConference(groupPosition, childPosition);
                showFragment(SpeakerDetailFragment.newInstance(conference.getId()));
                return true;
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart rebuilds the lists each time the fragment becomes visible, such as on
        // returning from the detail screen.
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // These values live only in fields of this instance and are not written to a Bundle.
        groupListState = groupList.onSaveInstanceState();
        dayListState = dayList.getLayoutManager().onSaveInstanceState();
        // dayAdapter is assigned in loadData, so this relies on onStart having run before onPause.
        dayPosition = dayAdapter.getSelectedPosition();
    }

    private void loadData() {
        // For any listType other than 0 or 1 the groups stay empty, so no day is selected and the
        // conference list stays empty.
        ArrayList<String> groups = new ArrayList<>();

        switch (listType) {
            case 0:
                groups = ConferenceQueries.getAllGroups(daoSession);
                break;

            case 1:
                groups = ConferenceQueries.getGroupsForParam(daoSession, param);
                break;

            default:
                break;
        }

        // Sorts the keys as strings, so days appear in lexical order.
        Collections.sort(groups);

        dayAdapter = new DayListAdapter(groups, daoSession, this);
        dayList.setAdapter(dayAdapter);

        // A new adapter on every load drops the old expansion state; only the restore below brings
        // it back.
        conferenceAdapter = new ConferenceListAdapter(getContext(), daoSession, colorScheme);
        groupList.setAdapter(conferenceAdapter);

        // After the first load, later starts reselect the saved day and then restore the scroll
        // states. The conferences are set first so the list has its groups when its state is
        // restored. A saved day that is no longer in groups is not restored.
        if (restored && dayPosition < groups.size()) {
            dayAdapter.setSelectedPosition(dayPosition);
            onDayClick(groups.get(dayPosition));

            dayList.getLayoutManager().onRestoreInstanceState(dayListState);
            groupList.onRestoreInstanceState(groupListState);
        } else if (!groups.isEmpty()) {
            // On the first start, or when the saved day is out of range, the first day's
            // conferences are shown.
            onDayClick(groups.get(0));
        }

        restored = true;
    }

    @Override
    public void onDayClick(String day) {
        // Uses the same listType switch as loadData, so type 1 also filters this day's conferences
        // by param.
        switch (listType) {
            case 0:
                conferenceAdapter.setConferences(ConferenceQueries.getConferencesInGroup(daoSession, day));
                break;

            case 1:
                conferenceAdapter.setConferences(ConferenceQueries.getConferencesForGroup(daoSession, day, param));
                break;

            default:
                break;
        }
    }
}
