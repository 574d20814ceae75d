package com.brisabex.standard.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.DaoSession;
import com.brisabex.standard.share.StandardApp;

import java.util.List;

/**
 * Base of the app's fragments: daoSession and colorScheme (the first stored scheme, or null) are
 * set in onAttach. The title is kept in the arguments so it survives recreation.
 */
public class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected DaoSession daoSession;
    protected ColorScheme colorScheme;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        daoSession = ((StandardApp) context.getApplicationContext()).getDaoSession();
        List<ColorScheme> schemes = daoSession.getColorSchemeDao().loadAll();
        colorScheme = schemes.isEmpty() ? null : schemes.get(0);
    }

    public void setTitle(String title) {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putString("title", title);
    }

    public String getTitle() {
        return getArguments() == null ? null : getArguments().getString("title");
    }

    /**
     * Replaces the host activity's fragment container with the fragment and adds it to the back
     * stack.
     */
    public void showFragment(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
