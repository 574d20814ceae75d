/*
 * Shows one sponsor's details. newInstance stores the id under "param1", and onCreate reads it
 * back. onCreateView loads that sponsor from the DAO and binds it together with the shared color
 * scheme. Every resume reports the sponsor to analytics.
 */
package com.brisabex.standard.ui.sponsor;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisabex.standard.tracking.analytics.AnalyticsTracker;
import com.brisabex.standard.binding.FragmentSponsorDetailBinding;
import com.brisabex.standard.model.Sponsor;
import com.brisabex.standard.ui.base.BaseFragment;

public class SponsorDetailFragment extends BaseFragment {
    private String sponsorId;
    private Sponsor sponsor;

    public static SponsorDetailFragment newInstance(String sponsorId) {
        SponsorDetailFragment fragment = new SponsorDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", sponsorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sponsorId = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSponsorDetailBinding binding = FragmentSponsorDetailBinding.inflate(inflater, container, false);
        binding.setColorScheme(colorScheme);
        // The loaded sponsor is kept in a field so that onResume hands the tracker the same object
        // that was bound.
        sponsor = daoSession.getSponsorDao().load(sponsorId);
        binding.setSponsor(sponsor);
        // LinkMovementMethod lets links inside the description text be tapped.
        binding.description.setMovementMethod(LinkMovementMethod.getInstance());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only on first display, so returning to this screen
        // reports the sponsor again.
        AnalyticsTracker.trackSponsor(getContext(), sponsor);
    }
}
