/*
 * Shows one stored news article. newInstance puts the id into the arguments under param1.
 * onCreateView loads the row by that key and fills in the title, date, picture and content through
 * the static BindingAdapters helpers.
 */
package com.brisabex.standard.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.News;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.util.BindingAdapters;

/**
 * One news article: title, date, picture and HTML content.
 */
public class NewsDetailFragment extends BaseFragment {

    public static NewsDetailFragment newInstance(String newsId) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle args = new Bundle();
        // This key must match the one read back in onCreateView.
        args.putString("param1", newsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        // Expects a stored News key: greenDAO's load returns null for an unknown id, and the next
        // line would then throw.
        News news = daoSession.getNewsDao().load(getArguments().getString("param1"));
        ((TextView) view.findViewById(R.id.title)).setText(news.getTitle());
        BindingAdapters.setDate((TextView) view.findViewById(R.id.date), news.getCalendar());
        BindingAdapters.setImageUrl((ImageView) view.findViewById(R.id.picture), news.getPicture());
        BindingAdapters.setContent((TextView) view.findViewById(R.id.content), news.getContent());
        return view;
    }
}
