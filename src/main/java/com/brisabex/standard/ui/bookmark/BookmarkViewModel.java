/*
 * Holds the bookmarks for the list screen. loadBookmarks replaces the list with a fresh load from
 * the DAO, sorts it in place and updates the observable empty flag, so views bound to the flag
 * react.
 */
package com.brisabex.standard.ui.bookmark;

import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableBoolean;

import com.brisabex.standard.model.Bookmark;
import com.brisabex.standard.model.DaoSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stored bookmarks in their natural order (type, then id), and whether there are none.
 */
public class BookmarkViewModel extends ViewModel {
    /**
     * Starts true, so a screen that has not loaded yet counts as empty.
     */
    public final ObservableBoolean empty = new ObservableBoolean(true);
    private List<Bookmark> bookmarks = new ArrayList<>();

    public List<Bookmark> getBookmarks() {
        return bookmarks;
    }

    public void loadBookmarks(DaoSession daoSession) {
        bookmarks = daoSession.getBookmarkDao().loadAll();
        Collections.sort(bookmarks);
        empty.set(bookmarks.isEmpty());
    }
}
