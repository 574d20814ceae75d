/*
 * Declares the views and variables of the conference detail screen and leaves the binding to a
 * subclass. inflate passes R.layout.fragment_conference to DataBindingUtil and returns the result
 * as this type. Each abstract setter lets the subclass store its value and schedule a rebind.
 * speakerList is the only view held here; the subclass keeps every other bound view private.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.model.VenueBooth;
import com.brisabex.standard.ui.conference.SpeakerDetailFragment;

/**
 * Base for fragment_conference, bound by FragmentConferenceBinding: one session with its venue, a
 * bookmark toggle and the speaker list.
 */
public abstract class ConferenceDetailBinding extends ViewDataBinding {
    public final RecyclerView speakerList;
    protected ColorScheme colorScheme;
    protected Conference conference;
    protected VenueBooth venueBooth;
    protected SpeakerDetailFragment.BookmarkActions bookmarkActions;
    /**
     * Held as an ObservableBoolean rather than a boolean, so the subclass can register on it and
     * redraw the bookmark button whenever its value flips.
     */
    protected ObservableBoolean bookmarked;

    /**
     * localFieldCount is the number of observable slots the subclass watches.
     * FragmentConferenceBinding passes 1, the slot used for bookmarked.
     */
    protected ConferenceDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView speakerList) {
        super(bindingComponent, root, localFieldCount);
        this.speakerList = speakerList;
    }

    public abstract void setColorScheme(ColorScheme colorScheme);

    public abstract void setConference(Conference conference);

    public abstract void setVenueBooth(VenueBooth venueBooth);

    public abstract void setBookmarkActions(SpeakerDetailFragment.BookmarkActions bookmarkActions);

    public abstract void setBookmarked(ObservableBoolean bookmarked);

    public static ConferenceDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type, so a layout bound to a class outside this hierarchy
        // fails here at runtime.
        return DataBindingUtil.<ConferenceDetailBinding>inflate(inflater, R.layout.fragment_conference, root, attachToRoot);
    }
}
