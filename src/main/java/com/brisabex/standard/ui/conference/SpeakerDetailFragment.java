/*
 * Detail screen for one conference, loaded by the id passed as param1. It binds the conference,
 * its booth and the bookmark state, and on each start it lists the conference's speakers grouped
 * by category. Adding a bookmark inserts a calendar event and stores its id on a Bookmark row, and
 * removing one deletes both. Tapping a speaker opens SpeakerFragment, and the bookmarked
 * observable drives the toggle in the layout.
 */
package com.brisabex.standard.ui.conference;

import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisabex.standard.R;
import com.brisabex.standard.tracking.analytics.AnalyticsTracker;
import com.brisabex.standard.binding.ConferenceDetailBinding;
import com.brisabex.standard.model.Bookmark;
import com.brisabex.standard.model.BookmarkDao;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.model.ConferenceSpeakers;
import com.brisabex.standard.model.ConferenceSpeakersDao;
import com.brisabex.standard.model.Speaker;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.ui.speaker.SpeakerFragment;
import com.brisabex.standard.util.CalendarUtils;
import com.brisabex.standard.util.SnackbarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SpeakerDetailFragment extends BaseFragment implements ItemClickListener<Speaker> {
    /**
     * Observable, so the binding updates the bookmark toggle when BookmarkActions sets it, with no
     * rebind needed.
     */
    public final ObservableBoolean bookmarked = new ObservableBoolean(false);
    private SpeakerAdapter speakerAdapter;
    private String conferenceId;
    private Conference conference;

    public SpeakerDetailFragment() {
    }

    public static SpeakerDetailFragment newInstance(String param1) {
        SpeakerDetailFragment fragment = new SpeakerDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            conferenceId = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConferenceDetailBinding binding = ConferenceDetailBinding.inflate(inflater, container, false);
        binding.setColorScheme(colorScheme);

        // The rest of this method uses the loaded conference directly, so the id must exist in the
        // table.
        conference = daoSession.getConferenceDao().load(conferenceId);

        binding.setConference(conference);
        binding.setVenueBooth(daoSession.getVenueBoothDao().load(conference.getBoothId()));
        binding.setBookmarkActions(new BookmarkActions());

        List<Bookmark> bookmarks = daoSession.getBookmarkDao().queryBuilder()
                .where(BookmarkDao.Properties.ItemId.eq(conferenceId)).list();

        // Counts as bookmarked when any bookmark row has this conference id as its item id.
        bookmarked.set(!bookmarks.isEmpty());
        binding.setBookmarked(bookmarked);

        speakerAdapter = new SpeakerAdapter(R.layout.row_speaker_small, colorScheme, this);
        binding.speakerList.setAdapter(speakerAdapter);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadSpeakers();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 20 this runs addBookmark again through a new BookmarkActions, which
        // reads the same fragment fields.
        if (requestCode == 20) {
            new BookmarkActions().addBookmark();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, not only on the first display.
        AnalyticsTracker.trackConference(getContext(), conference);
    }

    private void loadSpeakers() {
        List<ConferenceSpeakers> cSpeakers = daoSession.getConferenceSpeakersDao().queryBuilder()
                .where(ConferenceSpeakersDao.Properties.ConferenceId.eq(conferenceId)).list();

        // The grouping loop below merges only consecutive rows with the same category, so this
        // ordering decides which rows form a run.
        Collections.sort(cSpeakers);

        List<Speaker> speakerList = new ArrayList<>();
        List<String> headerList = new ArrayList<>();
        List<String> headerNameList = new ArrayList<>();

        for (int i = 0; i < cSpeakers.size(); i++) {
            ConferenceSpeakers spk = cSpeakers.get(i);
            // Join rows with no speaker are skipped, which keeps speakerList, headerList and
            // headerNameList the same length and aligned by index.
            if(spk.getSpeaker() != null) {
                speakerList.add(spk.getSpeaker());
                headerList.add(spk.getSpeakerCategory());

                /**
                 * headerNameList to compare speakerCategory
                 */
                headerNameList.add(spk.getSpeakerCategory());
            }
        }

        String currentCategory = "";

        ArrayList<Speaker> tmp = new ArrayList<>();
        List<Speaker> localList = new ArrayList<>();

        // Collects each run of equal categories in tmp and moves it into localList when the
        // category changes; for categories [A, A, B], tmp becomes [s0], then [s0, s1], then [s0,
        // s1] is flushed and tmp becomes [s2], which the flush after the loop adds.
        for (int i = 0; i < headerNameList.size(); i++) {
            String category = headerNameList.get(i);
            Speaker spk = speakerList.get(i);

            if (category.equals(currentCategory)) {
                tmp.add(spk);

                // Each comparison queries the join row for both speakers, and the sequence strings
                // are parsed as integers, so "10" sorts after "9".
                Collections.sort(tmp, new Comparator<Speaker>(){
                    public int compare(Speaker speaker1, Speaker speaker2) {
                        return compareSpeakers(speaker1, speaker2);
                    }

                    public int compareSpeakers(Speaker speaker1, Speaker speaker2) {
                        String spk1Seq = daoSession.getConferenceSpeakersDao().queryBuilder()
                                .where(ConferenceSpeakersDao.Properties.SpeakerId.eq(speaker1.getId()),
                                        ConferenceSpeakersDao.Properties.ConferenceId.eq(conferenceId)).list().get(0).getSpeakerSeq();
                        String spk2Seq = daoSession.getConferenceSpeakersDao().queryBuilder()
                                .where(ConferenceSpeakersDao.Properties.SpeakerId.eq(speaker2.getId()),
                                        ConferenceSpeakersDao.Properties.ConferenceId.eq(conferenceId)).list().get(0).getSpeakerSeq();

                        return Integer.parseInt(spk1Seq) - Integer.parseInt(spk2Seq);
                    }
                });

                // When the last speaker joins an open run, the run is flushed here and the flush
                // after the loop adds nothing.
                if(i == headerNameList.size()-1){localList.addAll(tmp); tmp.clear();}
            } else {
                localList.addAll(tmp);
                tmp.clear();
                tmp.add(spk); currentCategory = category;
            }
        }

        localList.addAll(tmp);

        // Sorting happens only inside runs of one category, so headerList, still in the earlier
        // order, gives speaker i the correct category at every index.
        speakerAdapter.setSpeakers(localList, headerList);
    }

    @Override
    public void onItemClick(Speaker speaker) {
        showFragment(SpeakerFragment.newInstance(speaker.getId()));
    }

    public class BookmarkActions {
        /**
         * Takes the first bookmark row for this conference, deletes its calendar event and then
         * deletes the row.
         */
        public void removeBookmark() {
            Bookmark bookmark = daoSession.getBookmarkDao().queryBuilder()
                    .where(BookmarkDao.Properties.ItemId.eq(conferenceId)).list().get(0);

            CalendarUtils.deleteCalendarEvent(getContext(), bookmark.getCalendarEventId());
            daoSession.getBookmarkDao().deleteInTx(bookmark);

            SnackbarUtils.show(getView(), getResources().getString(R.string.toast_bookmark_removed));
            bookmarked.set(false);
        }

        public void addBookmark() {
            // The bookmark is built here but inserted only once the calendar event exists.
            Bookmark bookmark = Bookmark.create("Conference", conferenceId, daoSession);

            String boothName = daoSession.getVenueBoothDao().load(conference.getBoothId()).getName();
            long eventId = CalendarUtils.insertCalendarEvent(getActivity(), conference, boothName);

            // -1 means no event was created; the method returns before storing anything, so no row
            // is added and the toggle is unchanged.
            if (eventId == -1) {
                return;
            }

            bookmark.setCalendarEventId(eventId);
            daoSession.getBookmarkDao().insert(bookmark);

            SnackbarUtils.show(getView(), getResources().getString(R.string.toast_bookmark_added));
            bookmarked.set(true);
        }
    }
}
