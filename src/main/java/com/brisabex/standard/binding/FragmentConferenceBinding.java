/*
 * Turns five variables into the text, colours and bookmark state of the conference screen, and
 * writes views only in executeBindings. Each setter stores its value, ORs its bit into mDirtyFlags
 * under the lock and requests a rebind. executeBindings takes and clears the mask, then runs only
 * the blocks whose masks overlap it. setBookmarked registers the flag in slot 0, so later flips of
 * its value come back through onFieldChange without the variable being set again. Taps on the
 * bookmark button reach onClick through a ClickListener, and onClick reads the current actions and
 * flag at that moment.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.generated.callback.ClickListener;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.model.VenueBooth;
import com.brisabex.standard.ui.conference.SpeakerDetailFragment;

/**
 * Binds fragment_conference: title, "date | start-end", venue, and the bookmark button, which is
 * activated while bookmarked is true; a tap removes the bookmark then, else adds one.
 * Dirty bits: 1 bookmarked, 2 colorScheme, 4 conference, 8 venueBooth, 16 bookmarkActions,
 * 32 full rebind.
 */
public class FragmentConferenceBinding extends ConferenceDetailBinding implements ClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // speaker_list has an id but no expression, so it is mapped to index 5 and exposed as
        // speakerList.
        sViewsWithIds.put(R.id.speaker_list, 5);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final ImageButton mboundView4;
    /**
     * Created once in the constructor and attached only when the full-rebind bit is set, so it
     * lasts through every variable change.
     */
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public FragmentConferenceBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 the root, 1 to 3 the title, time and venue texts, 4 the bookmark button, 5
        // the speaker list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentConferenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which holds bookmarked.
        super(bindingComponent, root, 1, (RecyclerView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone makes every block in executeBindings run, because each mask there
            // includes 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids: 3 bookmarked, 21 colorScheme, 1 conference, 9 venueBooth, 2 bookmarkActions. 21 is
        // the same colorScheme id the other bindings in this package use.
        if (3 == variableId) {
            setBookmarked((ObservableBoolean) variable);
        } else if (21 == variableId) {
            setColorScheme((ColorScheme) variable);
        } else if (1 == variableId) {
            setConference((Conference) variable);
        } else if (9 == variableId) {
            setVenueBooth((VenueBooth) variable);
        } else if (2 == variableId) {
            setBookmarkActions((SpeakerDetailFragment.BookmarkActions) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setBookmarked(ObservableBoolean bookmarked) {
        // Registering first moves the listener from the old ObservableBoolean to the new one. A
        // later flip of its value then sets bit 1 through onFieldChange.
        updateRegistration(0, bookmarked);
        this.bookmarked = bookmarked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setConference(Conference conference) {
        this.conference = conference;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setVenueBooth(VenueBooth venueBooth) {
        this.venueBooth = venueBooth;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setBookmarkActions(SpeakerDetailFragment.BookmarkActions bookmarkActions) {
        // Read at click time only, so no view needs rebinding.
        this.bookmarkActions = bookmarkActions;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is bookmarked; ObservableBoolean reports its value change with field id 0.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is taken and cleared under the lock, so setters called during this pass
            // mark a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorScheme colorScheme = this.colorScheme;
        Conference conference = this.conference;
        VenueBooth venueBooth = this.venueBooth;
        ObservableBoolean bookmarked = this.bookmarked;
        // 0x24 is 4|32. A null conference leaves the title and time texts as they were, whereas
        // the venue below is cleared when its booth is null.
        if ((dirtyFlags & 0x24L) != 0 && conference != null) {
            TextViewBindingAdapter.setText(this.mboundView1, conference.getTitle());
            // Example: "2019-03-05 | 09:00-10:30".
            TextViewBindingAdapter.setText(this.mboundView2, conference.getDate() + " | "
                    + conference.getStartTime() + "-" + conference.getEndTime());
        }
        // 0x28 is 8|32. A null booth passes null text, which empties the venue view.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, venueBooth != null ? venueBooth.getName() : null);
        }
        // 0x21 is 1|32, so this runs both when a new flag is set and when the registered flag
        // flips. Example: the flag becomes true, dirty is 1, and the button is activated. A null
        // flag counts as not bookmarked.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView4.setActivated(bookmarked != null && bookmarked.get());
        }
        // 0x22 is 2|32. The title uses font3, the date and venue use font1, and without a scheme
        // all three codes stay 0.
        if ((dirtyFlags & 0x22L) != 0) {
            int background1Code = 0;
            int font1Code = 0;
            int font3Code = 0;
            if (colorScheme != null) {
                background1Code = colorScheme.getColorBackground1Code();
                font1Code = colorScheme.getColorFont1Code();
                font3Code = colorScheme.getColorFont3Code();
            }
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(background1Code));
            this.mboundView1.setTextColor(font3Code);
            this.mboundView2.setTextColor(font1Code);
            this.mboundView3.setTextColor(font1Code);
        }
        // Only the full-rebind bit attaches the listener. mCallback never changes, so one
        // attachment is enough.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView4.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The fields are copied to locals, so the check and the call see the same values during
        // one tap.
        SpeakerDetailFragment.BookmarkActions bookmarkActions = this.bookmarkActions;
        ObservableBoolean bookmarked = this.bookmarked;
        // With no actions set, a tap does nothing, whatever the flag says.
        if (bookmarkActions != null) {
            // A null flag is treated as not bookmarked, so the tap adds a bookmark.
            if (bookmarked != null && bookmarked.get()) {
                bookmarkActions.removeBookmark();
            } else {
                bookmarkActions.addBookmark();
            }
        }
    }
}
