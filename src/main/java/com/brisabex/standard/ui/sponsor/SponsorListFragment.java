/*
 * Lists one menu's general sponsors under section headers, with four featured sponsor logos above
 * the list. Two featured sponsors are found by category and two by fixed id. Their clicks go
 * through onItemClick just like list rows. On each onStart the menu's sponsors are queried,
 * grouped by buildSectionItems, and shown through a SectionAdapter wrapped around the binding
 * adapter. A click opens exhibitor detail when the sponsor points to an existing exhibiting
 * company, and sponsor detail otherwise.
 */
package com.brisabex.standard.ui.sponsor;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brisabex.standard.R;
import com.brisabex.standard.binding.GridSponsorBinding;
import com.brisabex.standard.model.Sponsor;
import com.brisabex.standard.model.SponsorDao;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.ui.base.adapter.BindingAdapter;
import com.brisabex.standard.ui.exhibition.ExhibitorDetailFragment;
import com.brisabex.standard.widget.SectionAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SponsorListFragment extends BaseFragment implements ItemClickListener<Sponsor> {
    /**
     * Read from the "param1" argument in onCreate. Without arguments it stays null, and
     * loadSponsors filters on null.
     */
    private String menuId;

    private BindingAdapter<Sponsor, GridSponsorBinding> sponsorAdapter;
    private RecyclerView sponsorList;

    public static SponsorListFragment newInstance(String menuId) {
        SponsorListFragment fragment = new SponsorListFragment();
        Bundle args = new Bundle();
        args.putString("param1", menuId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuId = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sponsor_list, container, false);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(getTitle());
        title.setTextColor(colorScheme.getColorFont1Code());

        sponsorAdapter = new BindingAdapter<>(R.layout.grid_sponsor, colorScheme, this);
        sponsorAdapter.setHasStableIds(true);
        sponsorList = (RecyclerView) view.findViewById(R.id.sponsor_list);

        ImageView hostLogo = (ImageView) view.findViewById(R.id.host_logo);
        ImageView coHostLogo = (ImageView) view.findViewById(R.id.co_host_logo);
        ImageView exxonLogo = (ImageView) view.findViewById(R.id.exxon_logo);
        ImageView cnoocLogo = (ImageView) view.findViewById(R.id.cnooc_logo);

        // Each of these two categories is looked up as a single row.
        final Sponsor hostSponsor = daoSession.getSponsorDao().queryBuilder()
                .where(SponsorDao.Properties.Category.eq("Host Organisation")).unique();
        final Sponsor coHostSponsor = daoSession.getSponsorDao().queryBuilder()
                .where(SponsorDao.Properties.Category.eq("Co-Host Organisation")).unique();
        final Sponsor exxonSponsor = daoSession.getSponsorDao().load("SPN1010");
        final Sponsor cnoocSponsor = daoSession.getSponsorDao().load("SPN1020");

        loadLogo(hostLogo, hostSponsor.getLogo());
        loadLogo(coHostLogo, coHostSponsor.getLogo());
        loadLogo(exxonLogo, exxonSponsor.getLogo());
        loadLogo(cnoocLogo, cnoocSponsor.getLogo());

        // The host and co-host click handlers sit on their container views. The two fixed-id
        // sponsors below are clickable only through their logo images.
        view.findViewById(R.id.host_sponsor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(hostSponsor);
            }
        });

        view.findViewById(R.id.co_host_sponsor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(coHostSponsor);
            }
        });

        view.findViewById(R.id.exxon_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(exxonSponsor);
            }
        });

        view.findViewById(R.id.cnooc_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(cnoocSponsor);
            }
        });

        return view;
    }

    /**
     * Glide.with(View) ties the request to the lifecycle of the view's host. DiskCacheStrategy.ALL
     * caches both the original and the resized image, so logos load from disk on later visits.
     */
    private void loadLogo(ImageView logo, String url) {
        Glide.with(logo)
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(logo);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading in onStart rebuilds the list each time the fragment becomes visible, including
        // after returning from a detail screen.
        loadSponsors();
    }

    private void loadSponsors() {
        // Both conditions must hold: the sponsor must belong to this menu and be in the "General
        // Sponsors" category.
        ArrayList<Sponsor> sponsors = (ArrayList<Sponsor>) daoSession.getSponsorDao().queryBuilder()
                .where(SponsorDao.Properties.MenuId.eq(menuId),
                        SponsorDao.Properties.Category.eq("General Sponsors"))
                .list();
        // buildSectionItems then sorts this same list in place, after it has been handed to the
        // adapter.
        sponsorAdapter.setItems(sponsors);

        List<SectionAdapter.SectionItem> sectionItemList = buildSectionItems(sponsors);
        // The array is sized to the list, so toArray fills it instead of making a new one.
        SectionAdapter.SectionItem[] dummy = new SectionAdapter.SectionItem[sectionItemList.size()];
        SectionAdapter sectionItemsAdapter = new SectionAdapter(getActivity(), R.layout.section,
                R.id.section_text, sponsorList, sponsorAdapter, colorScheme);
        sectionItemsAdapter.setSections(sectionItemList.toArray(dummy));

        // The RecyclerView gets the section adapter, which wraps sponsorAdapter and mixes headers
        // in with its rows.
        sponsorList.setAdapter(sectionItemsAdapter);
    }

    @Override
    public void onItemClick(Sponsor item) {
        // Exhibitor detail opens only when the exhibitor id is non-empty and that company exists
        // in the DAO. For example, an id with no matching row falls back to sponsor detail.
        if (!item.getExhibitorId().isEmpty() && daoSession.getExhibitingCompanyDao().load(item.getExhibitorId()) != null)
            showFragment(ExhibitorDetailFragment.newInstance(item.getExhibitorId(), true));
        else {
            showFragment(SponsorDetailFragment.newInstance(item.getId()));
        }
    }

    /**
     * Emits a header at index 0 and at each index where the category changes. Categories [A, A, B]
     * give (0, A) and (2, B). Because loadSponsors asks for a single category, its list yields at
     * most one header, at index 0.
     */
    private List<SectionAdapter.SectionItem> buildSectionItems(List<Sponsor> sponsors) {
        List<SectionAdapter.SectionItem> items = new ArrayList<>();
        // Sorting uses Sponsor's natural order, which must keep equal categories together or the
        // same category gets several headers.
        Collections.sort(sponsors);
        // An empty list yields no sections, which also avoids the get(0) below.
        if (sponsors.isEmpty()) {
            return items;
        }
        String prevSection = sponsors.get(0).getCategory();
        items.add(new SectionAdapter.SectionItem(0, prevSection));

        for (int i = 1; i < sponsors.size(); i++) {
            Sponsor sponsor = sponsors.get(i);
            String section = sponsor.getCategory();
            if (!prevSection.equals(section))
                items.add(new SectionAdapter.SectionItem(i, section));
            prevSection = section;
        }

        return items;
    }
}
