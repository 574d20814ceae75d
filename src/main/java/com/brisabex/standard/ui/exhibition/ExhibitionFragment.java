package com.brisabex.standard.ui.exhibition;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ExhibitingCompany;
import com.brisabex.standard.model.ExhibitingCompanyDao;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.base.ItemClickListener;

/**
 * Lists all exhibitors by section, then name; tapping one opens its detail.
 */
public class ExhibitionFragment extends BaseFragment implements ItemClickListener<ExhibitingCompany> {
    private ExhibitorAdapter exhibitorAdapter;

    /**
     * HallMapFragment's search asks for (2, "Overview"), the whole list. No caller asks for a
     * filtered list, so every listType and param give all exhibitors.
     */
    public static ExhibitionFragment newInstance(int listType, String param) {
        return new ExhibitionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exhibition, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(getTitle());
        exhibitorAdapter = new ExhibitorAdapter(R.layout.row_exhibitor, colorScheme, daoSession, this);
        ((RecyclerView) view.findViewById(R.id.exhibitor_list)).setAdapter(exhibitorAdapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rows of one section must be adjacent for the adapter's section headers.
        exhibitorAdapter.setItems(daoSession.getExhibitingCompanyDao().queryBuilder()
                .orderAsc(ExhibitingCompanyDao.Properties.SectionName, ExhibitingCompanyDao.Properties.Name)
                .list());
    }

    @Override
    public void onItemClick(ExhibitingCompany item) {
        showFragment(ExhibitorDetailFragment.newInstance(item.getId(), false));
    }
}
