/*
 * Lists news rows from the DAO session and opens a detail screen for the tapped item. The adapter
 * is built once in onCreateView, and loadNews refills it on each onStart, so changes in the
 * database appear when the fragment returns.
 */
package com.brisabex.standard.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisabex.standard.R;
import com.brisabex.standard.binding.FragmentNewsBinding;
import com.brisabex.standard.binding.NewsBindingBase;
import com.brisabex.standard.model.News;
import com.brisabex.standard.model.NewsDao;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.ui.base.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class NewsFragment extends BaseFragment implements ItemClickListener<News> {
    private FragmentNewsBinding binding;
    private BindingAdapter<News, NewsBindingBase> newsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentNewsBinding.inflate(inflater, container, false);
        // config
        binding.setColorScheme(this.colorScheme);
        binding.titleView.setText(getTitle());
        // adapter view
        newsAdapter = new BindingAdapter<>(R.layout.row_news, colorScheme, this);
        newsAdapter.setHasStableIds(true);
        binding.newsList.setAdapter(newsAdapter);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.loadNews();
    }

    private void loadNews() {
        // The query orders by UpdatedDate, and then Collections.sort reorders by News' natural
        // ordering. Because that sort is stable, items that the natural ordering ranks equal keep
        // their date order.
        ArrayList<News> news = (ArrayList<News>) daoSession.getNewsDao().queryBuilder().orderAsc(NewsDao.Properties.UpdatedDate).list();
        Collections.sort(news);
        newsAdapter.setItems(news);
        // The list is hidden while there are no news.
        binding.newsList.setVisibility(news.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(News item) {
        // Only the item's id is handed to the detail fragment.
        showFragment(NewsDetailFragment.newInstance(item.getId()));
    }
}
