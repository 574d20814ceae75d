/*
 * Shows every stored innovation as a sorted list of names and, on a tap, opens the detail screen
 * of the company exhibiting that innovation. The name list is built from the sorted innovation
 * list in the same order, so a list position also serves as an index into innovations inside the
 * click listener.
 */
package com.brisabex.standard.ui.innovation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.Innovation;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.base.StringListAdapter;
import com.brisabex.standard.ui.exhibition.ExhibitorDetailFragment;

import java.util.ArrayList;
import java.util.Collections;

public class InnovationFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_innovation_show, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(getTitle());

        final ArrayList<Innovation> innovations = (ArrayList<Innovation>) daoSession.getInnovationDao().loadAll();
        // Sorts by the natural order Innovation defines. This must happen before the names are
        // collected, or list positions would not line up with innovations.
        Collections.sort(innovations);
        ArrayList<String> names = new ArrayList<>();
        for (Innovation innovation: innovations) {
            names.add(innovation.getName());
        }
        StringListAdapter adapter = new StringListAdapter(getContext(), colorScheme, names);
        ListView listView = (ListView) view.findViewById(R.id.innovation_product_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String exhibitingId = innovations.get(position).getExhibitingCompanyId();
                // The detail screen opens only when the company record exists locally; a tap on an
                // innovation whose company is absent does nothing.
                if (daoSession.getExhibitingCompanyDao().load(exhibitingId) != null) {
                    ExhibitorDetailFragment fragment = ExhibitorDetailFragment.newInstance(exhibitingId, false);
                    showFragment(fragment);
                }
            }
        });

        return view;
    }
}
