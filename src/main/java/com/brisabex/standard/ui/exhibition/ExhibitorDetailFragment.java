/*
 * Shows one exhibitor's details from the local database, with a bookmark toggle and, when the
 * exhibitor has a booth, a button that opens the hall map on that booth. newInstance stores the
 * exhibitor id and sponsor flag as arguments, onCreate reads them back, and onCreateView loads the
 * exhibitor and booth before wiring the buttons. onResume reports the screen to analytics as
 * either the matching sponsor or the exhibitor.
 */
package com.brisabex.standard.ui.exhibition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.brisabex.standard.R;
import com.brisabex.standard.binding.ExhibitorBaseBinding;
import com.brisabex.standard.tracking.analytics.AnalyticsTracker;
import com.brisabex.standard.util.SnackbarUtils;
import com.brisabex.standard.model.Bookmark;
import com.brisabex.standard.model.BookmarkDao;
import com.brisabex.standard.model.ExhibitingCompany;
import com.brisabex.standard.model.Sponsor;
import com.brisabex.standard.model.SponsorDao;
import com.brisabex.standard.model.VenueBooth;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.floorplan.HallMapFragment;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ExhibitorDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ExhibitorDetailFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and onCreate. param1 holds the exhibitor id and param2
     * the sponsor flag.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String exhibitorId;
    private VenueBooth booth;
    private ImageButton bookmarkButton;
    private boolean isSponsor;
    private ExhibitingCompany exhibitor;

    public ExhibitorDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Create a new instance of this fragment using the provided parameters.
     *
     * @return A new instance of fragment ExhibitorDetailFragment.
     */
    public static ExhibitorDetailFragment newInstance(String exhibitorId, boolean isSponsor) {
        ExhibitorDetailFragment fragment = new ExhibitorDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, exhibitorId);
        args.putBoolean(ARG_PARAM2, isSponsor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            exhibitorId = getArguments().getString(ARG_PARAM1);
            isSponsor = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ExhibitorBaseBinding binding = ExhibitorBaseBinding.inflate(inflater, container, false);
        binding.setColorScheme(colorScheme);
        // Loads the exhibitor by the id from the arguments, so the fragment must have been built
        // through newInstance.
        exhibitor = daoSession.getExhibitingCompanyDao().load(exhibitorId);
        binding.setExhibitingCompany(exhibitor);

        // The booth decides the map button: without one, the button stays inactive and gets no
        // click listener.
        booth = daoSession.getVenueBoothDao().load(exhibitor.getBoothId());
        binding.setVenueBooth(booth);

        bookmarkButton = binding.bookmarkButton;
        setupBookmarkButton();

        ImageButton mapButton = binding.mapButton;
        if (booth != null) {
            mapButton.setActivated(true);
            mapButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // HallMapFragment reads its first argument as the hall id and its second as
                    // the booth to pin. The booth's location id therefore picks the floorplan, and
                    // the booth id picks the pin.
                    showFragment(HallMapFragment.newInstance(booth.getLocationId(), booth.getId()));
                }
            });
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sponsor screens are tracked as the first sponsor row whose exhibitor id matches, so a
        // fragment opened with the sponsor flag needs such a row.
        if (isSponsor) {
            Sponsor s = daoSession.getSponsorDao().queryBuilder()
                    .where(SponsorDao.Properties.ExhibitorId.eq(exhibitorId)).list().get(0);
            AnalyticsTracker.trackScreen(getContext(), s);
        } else {
            AnalyticsTracker.trackScreen(getContext(), exhibitor);
        }
    }

    private void setupBookmarkButton() {
        // Any bookmark with this item id counts, so the button starts active when at least one
        // exists.
        boolean isBookmarked = !daoSession.getBookmarkDao().queryBuilder()
                .where(BookmarkDao.Properties.ItemId.eq(exhibitorId))
                .list().isEmpty();
        bookmarkButton.setActivated(isBookmarked);
        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activated state drives the toggle. When active, a tap deletes the first
                // matching bookmark; when inactive, it inserts a new bookmark of type Exhibitor.
                // The state flips only after the database write.
                if (bookmarkButton.isActivated()) {
                    Bookmark bookmark = daoSession.getBookmarkDao().queryBuilder()
                            .where(BookmarkDao.Properties.ItemId.eq(exhibitorId)).list().get(0);
                    daoSession.getBookmarkDao().deleteInTx(bookmark);
                    SnackbarUtils.show(ExhibitorDetailFragment.this.getView(),
                            getResources().getString(R.string.toast_bookmark_removed));
                    bookmarkButton.setActivated(false);
                } else {
                    Bookmark bookmark = Bookmark.create("Exhibitor", exhibitorId, daoSession);
                    daoSession.getBookmarkDao().insert(bookmark);
                    SnackbarUtils.show(ExhibitorDetailFragment.this.getView(),
                            getResources().getString(R.string.toast_bookmark_added));
                    bookmarkButton.setActivated(true);
                }
            }
        });
    }
}
