/*
 * Shows one speaker's profile, photo and bookmark toggle, plus the conferences the speaker takes
 * part in. The speaker id comes from the arguments. The speaker record is loaded in onCreateView,
 * then used by onViewCreated for the photo and by onResume for analytics. Each onStart recomputes
 * the bookmark state, reloads the conferences through the ConferenceSpeakers link table and hides
 * the bio title when there are none. Tapping a conference opens SpeakerDetailFragment.
 */
package com.brisabex.standard.ui.speaker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brisabex.standard.R;
import com.brisabex.standard.tracking.analytics.AnalyticsTracker;
import com.brisabex.standard.binding.SpeakerBaseBinding;
import com.brisabex.standard.model.Bookmark;
import com.brisabex.standard.model.BookmarkDao;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.model.ConferenceSpeakers;
import com.brisabex.standard.model.ConferenceSpeakersDao;
import com.brisabex.standard.model.Speaker;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.ui.conference.SpeakerDetailFragment;
import com.brisabex.standard.util.SnackbarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SpeakerFragment extends BaseFragment implements ItemClickListener<Conference> {

    private SpeakerBaseBinding binding;
    private ConferenceAdapter adapter;
    private String speakerId;
    private Speaker speaker;

    public static SpeakerFragment newInstance(String speakerId) {
        SpeakerFragment fragment = new SpeakerFragment();
        Bundle args = new Bundle();
        args.putString("param1", speakerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            speakerId = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SpeakerBaseBinding.inflate(inflater, container, false);
        binding.setColorScheme(colorScheme);
        // The speaker is loaded here, before onViewCreated and onResume, which both read this
        // field.
        speaker = daoSession.getSpeakerDao().load(speakerId);
        binding.setSpeaker(speaker);
        adapter = new ConferenceAdapter(R.layout.row_conference_small, colorScheme, daoSession, this);
        adapter.setHasStableIds(true);
        binding.conferenceList.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The placeholder shows until the picture loads, and DiskCacheStrategy.ALL keeps both the
        // original and the decoded image in the disk cache.
        Glide.with(getContext()).load(speaker.getUrl()).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.speaker_placeholder).centerCrop().dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.pictureView);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupBookmark();
        loadConferences();
        updateEmptyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking runs in onResume, so each return to this screen is counted again.
        AnalyticsTracker.trackSpeaker(getContext(), speaker);
    }

    private void loadConferences() {
        QueryBuilder<Conference> builder = daoSession.getConferenceDao().queryBuilder();
        // The join matches each Conference primary key against ConferenceSpeakers.ConferenceId and
        // keeps only rows whose SpeakerId is this speaker, so the query returns only conferences
        // linked to the speaker.
        builder.join(ConferenceSpeakers.class, ConferenceSpeakersDao.Properties.ConferenceId).where(ConferenceSpeakersDao.Properties.SpeakerId.eq(speakerId));
        ArrayList<Conference> items = (ArrayList<Conference>) builder.list();
        Collections.sort(items);
        adapter.setItems(items);
    }

    private void updateEmptyView() {
        // Reads the count the adapter holds after loadConferences, which is why onStart calls this
        // method second.
        if (adapter.getItemCount() == 0) {
            binding.bioTitle.setVisibility(View.GONE);
        } else {
            binding.bioTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The bookmark state lives in the button's activated flag. It is set from the database on each
     * start and flipped by every click, and each click deletes or inserts a bookmark to match.
     */
    private void setupBookmark() {
        List<Bookmark> items = daoSession.getBookmarkDao().queryBuilder().where(BookmarkDao.Properties.ItemId.eq(speakerId)).list();
        boolean bookmarked = !items.isEmpty();
        binding.bookmarkButton.setActivated(bookmarked);
        binding.bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.bookmarkButton.isActivated()) {
                    // The query expects exactly one bookmark with this item id; the activated flag
                    // keeps deletes and inserts alternating for the speaker.
                    Bookmark bookmark = daoSession.getBookmarkDao().queryBuilder().where(BookmarkDao.Properties.ItemId.eq(speakerId)).unique();
                    daoSession.getBookmarkDao().deleteInTx(bookmark);
                    SnackbarUtils.show(getView(), getResources().getString(R.string.toast_bookmark_removed));
                    binding.bookmarkButton.setActivated(false);
                } else {
                    // New bookmarks are typed "Speaker" and keyed by the speaker id, the value the
                    // queries above match on.
                    Bookmark bookmark = Bookmark.create("Speaker", speakerId, daoSession);
                    daoSession.getBookmarkDao().insert(bookmark);
                    SnackbarUtils.show(getView(), getResources().getString(R.string.toast_bookmark_added));
                    binding.bookmarkButton.setActivated(true);
                }
            }
        });
    }

    @Override
    public void onItemClick(Conference item) {
        // The conference id, not the speaker id, is passed on.
        showFragment(SpeakerDetailFragment.newInstance(item.getId()));
    }
}
