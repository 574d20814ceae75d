/*
 * Declares the bound view layer of the bookmark list screen: a RecyclerView, an empty-state text
 * view, and setters for a ColorScheme and a BookmarkViewModel that a concrete subclass must
 * implement. The static inflate methods build the fragment_bookmark_list layout through
 * DataBindingUtil and return it typed as this class.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.ui.bookmark.BookmarkViewModel;

public abstract class FragmentBookmarkListBinding extends ViewDataBinding {

    public final TextView emptyView;
    public final RecyclerView recyclerView;
    protected ColorScheme colorScheme;
    protected BookmarkViewModel viewModel;

    protected FragmentBookmarkListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView, TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
    public abstract void setColorScheme(ColorScheme colorScheme);
    public abstract void setViewModel(BookmarkViewModel viewModel);

    //inflate and bind
            public static FragmentBookmarkListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot){
                // Uses DataBindingUtil's default component when the caller supplies none.
                return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
            }
            public static FragmentBookmarkListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
                // With attachToRoot true the inflated view is added to root; with false, root only
                // supplies layout parameters, as in LayoutInflater.
                return DataBindingUtil.<FragmentBookmarkListBinding>inflate(inflater, R.layout.fragment_bookmark_list, root, attachToRoot, bindingComponent);
            }

}
