/*
 * Shows stored bookmarks in a data-bound list. onCreateView builds the view model, the binding and
 * the adapter. onStart loads bookmarks from the DAO session into the view model and hands the
 * sorted list to the adapter. The fragment itself receives row taps as the adapter's click
 * listener, and each tap picks the next screen by the bookmark's type and passes on its item id.
 * onCreateView must run before onStart, because onStart uses both fields it sets.
 */
package com.brisabex.standard.ui.bookmark;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.binding.BookmarkBinding;
import com.brisabex.standard.binding.FragmentBookmarkListBinding;
import com.brisabex.standard.model.Bookmark;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.ui.base.adapter.BindingAdapter;
import com.brisabex.standard.ui.conference.SpeakerDetailFragment;
import com.brisabex.standard.ui.exhibition.ExhibitorDetailFragment;
import com.brisabex.standard.ui.speaker.SpeakerFragment;

/**
 * Lists the bookmarks made on sessions, speakers and exhibitors; tapping one opens its item.
 */
public class BookmarkListFragment extends BaseFragment implements ItemClickListener<Bookmark> {
    private BookmarkViewModel viewModel;
    private BindingAdapter<Bookmark, BookmarkBinding> bookmarkAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBookmarkListBinding binding = FragmentBookmarkListBinding.inflate(inflater, container, false);
        // NewInstanceFactory builds BookmarkViewModel through its no-argument constructor, and
        // scoping it to this fragment keeps one instance across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(BookmarkViewModel.class);
        binding.setColorScheme(colorScheme);
        ((TextView) binding.getRoot().findViewById(R.id.title)).setText(getTitle());
        binding.setViewModel(viewModel);
        // The fragment is passed as the click listener that each row binding receives.
        bookmarkAdapter = new BindingAdapter<>(R.layout.row_bookmark, colorScheme, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(bookmarkAdapter);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloaded on every start, so a bookmark removed on a detail screen is gone on return.
        viewModel.loadBookmarks(daoSession);
        // getBookmarks is read after loadBookmarks, which replaces the list reference; reading it
        // first would hand the adapter the previous list.
        bookmarkAdapter.setItems(viewModel.getBookmarks());
    }

    @Override
    public void onItemClick(Bookmark item) {
        switch (item.getBookmarkType()) {
            case Bookmark.Type.CONFERENCE:
                showFragment(SpeakerDetailFragment.newInstance(item.getItemId()));
                break;
            case Bookmark.Type.SPEAKER:
                showFragment(SpeakerFragment.newInstance(item.getItemId()));
                break;
            case Bookmark.Type.EXHIBITOR:
                showFragment(ExhibitorDetailFragment.newInstance(item.getItemId(), false));
                break;
            // Any other bookmark type is ignored, so the tap does nothing.
            default:
                break;
        }
    }
}
