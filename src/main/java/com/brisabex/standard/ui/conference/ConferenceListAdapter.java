/*
 * Turns a flat list of conferences into the two levels of an expandable list. setConferences makes
 * each conference with no main conference id a group, and files the rest as children under their
 * main conference's id; both levels are then sorted and the view is notified. A group position
 * indexes the sorted group list, and a child is found by that group's id in the map. Both levels
 * use the same row binding, coloured from the colour scheme, and group rows also load their venue
 * booth through the session.
 */
package com.brisabex.standard.ui.conference;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisabex.standard.binding.ConferenceRowBinding;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.model.DaoSession;
import com.brisabex.standard.widget.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConferenceListAdapter extends AnimatedExpandableListView.ExpandableAdapter {
    private Context context;
    /**
     * Top-level conferences in sorted order; every group position is an index into this list.
     */
    private List<Conference> conferences = new ArrayList<>();
    /**
     * Child lists keyed by parent id; setConferences creates an entry for every group, so looking
     * up a group's id does not return null.
     */
    private HashMap<String, List<Conference>> conferenceGroups = new HashMap<>();
    private ColorScheme colorScheme;
    private DaoSession daoSession;

    ConferenceListAdapter(Context context, DaoSession session, ColorScheme colorScheme) {
        this.context = context;
        this.daoSession = session;
        this.colorScheme = colorScheme;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ConferenceRowBinding binding;

        // Recycled rows keep their binding in the view tag, so a row is inflated only when no view
        // is passed in.
        if (convertView == null) {
            binding = ConferenceRowBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ConferenceRowBinding) convertView.getTag();
        }

        binding.setColorScheme(colorScheme);

        Conference conference = conferences.get(groupPosition);
        binding.setConference(conference);
        // Runs one DAO lookup for the booth each time a group row is bound.
        binding.setVenueBooth(daoSession.getVenueBoothDao().load(conference.getBoothId()));
        binding.getRoot().setBackgroundColor(colorScheme.getColorColumn1Code());

        if (hasChildren(groupPosition)) {
            binding.logoView.setVisibility(View.GONE);
        } else {
            binding.logoView.setVisibility(View.GONE);
        }

        binding.getRoot().setBackgroundColor(colorScheme.getColorColumn2Code());
        // Casts the frame background, so the frame_container background must be a GradientDrawable
        // or this throws ClassCastException.
        GradientDrawable frameBackground = (GradientDrawable) binding.frameContainer.getBackground();
        frameBackground.setColor(colorScheme.getColorMargin2Code());
        return convertView;
    }

    @Override
    public View getChildItemView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {
        ConferenceRowBinding binding;

        if (convertView == null) {
            binding = ConferenceRowBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ConferenceRowBinding) convertView.getTag();
        }

        binding.setColorScheme(colorScheme);

        // A child is found through its parent's id, not through the child position alone.
        String groupId = conferences.get(groupPosition).getId();
        binding.setConference(conferenceGroups.get(groupId).get(childPosition));

        binding.getRoot().setBackgroundColor(colorScheme.getColorColumn1Code());
        GradientDrawable frameBackground = (GradientDrawable) binding.frameContainer.getBackground();
        frameBackground.setColor(colorScheme.getColorMargin2Code());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return conferences.size();
    }

    @Override
    public int getChildItemCount(int groupPosition) {
        String groupId = conferences.get(groupPosition).getId();
        // Never null for positions set by setConferences, because every top-level conference gets
        // a map entry, even an empty one.
        return conferenceGroups.get(groupId).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupConference(groupPosition);
    }

    public Conference getGroupConference(int groupPosition) {
        return conferences.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildConference(groupPosition, childPosition);
    }

    public Conference getChildConference(int groupPosition, int childPosition) {
        String groupId = conferences.get(groupPosition).getId();
        return conferenceGroups.get(groupId).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids come from hashCode, and hasStableIds returns false, so the list does not rely on
        // them staying the same after a data change.
        return getGroupConference(groupPosition).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getChildConference(groupPosition, childPosition).hashCode();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    public void setConferences(List<Conference> conferences) {
        // Replaces both collections with new ones, so a second call starts from empty groups
        // rather than adding to the old ones.
        reset();

        // The input order does not matter: if B (main id A) comes before A, getOrCreateGroup makes
        // A's list first and A's own call returns that same list; input A, B, C with B and C under
        // A gives one group A with children [B, C].
        for (Conference conference : conferences) {
            // TextUtils.isEmpty treats both null and an empty string as no main conference, so
            // such a conference becomes a group.
            if (TextUtils.isEmpty(conference.getMainConferenceId())) {
                this.conferences.add(conference);
                getOrCreateGroup(conference.getId());
            } else {
                // A child whose main id matches no group in the input still gets a map entry, but
                // no group row points to it, so it is never shown.
                getOrCreateGroup(conference.getMainConferenceId()).add(conference);
            }
        }

        sortConferences();

        notifyDataSetChanged();
    }

    public boolean hasChildren(int groupPosition) {
        return getChildItemCount(groupPosition) > 0;
    }

    private void sortConferences() {
        // Uses the natural ordering of Conference, and each child list is sorted on its own, so
        // children never move between groups.
        Collections.sort(conferences);

        for (Map.Entry<String, List<Conference>> entry : conferenceGroups.entrySet()) {
            Collections.sort(entry.getValue());
        }
    }

    private List<Conference> getOrCreateGroup(String groupId) {
        List<Conference> group = conferenceGroups.get(groupId);
        if (group == null) {
            group = new ArrayList<>();
            conferenceGroups.put(groupId, group);
        }

        return group;
    }

    private void reset() {
        conferences = new ArrayList<>();
        conferenceGroups = new HashMap<>();
    }
}
