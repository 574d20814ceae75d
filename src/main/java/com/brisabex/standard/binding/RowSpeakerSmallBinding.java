/*
 * Maps six views of a small speaker row and redraws only the parts whose inputs changed. Each
 * setter stores its variable, ORs its dirty bit under the lock and requests a rebind.
 * executeBindings later snapshots and clears the bits and applies the groups they select, so
 * several setter calls before one pass collapse into a single update. The click listener is
 * created once, attached on a full pass, and forwards clicks through onClick to whatever handler
 * is set at that moment.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisabex.standard.generated.callback.ClickListener;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Speaker;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.util.BindingAdapters;

/**
 * Binds row_speaker_small: picture, name, job and company of the speaker. The section text is
 * set by the adapter and shown unless hidden. Dirty bits: 1 handler, 2 hidden, 4 colorScheme,
 * 8 speaker, 16 full rebind.
 */
public class RowSpeakerSmallBinding extends SpeakerCompactBaseBinding implements ClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10, which
     * every mask in executeBindings contains.
     */
    private long mDirtyFlags = -1L;

    public RowSpeakerSmallBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root LinearLayout at index 0 and five child views that are cast and
        // handed to the base constructor, whose parameter order decides which field each becomes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RowSpeakerSmallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[3], (ImageView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags left on the bound views once mapBindings has read them.
        this.mboundView0.setTag(null);
        this.sectionText.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.jobText.setTag(null);
        this.companyText.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onClick, which ignores it because the row has one clickable
        // view.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x10 alone enters every branch of
            // executeBindings and makes any other pending bit redundant.
            mDirtyFlags = 0x10L;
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
        if (8 == variableId) {
            setHandler((ItemClickListener<Speaker>) variable);
        } else if (7 == variableId) {
            // The cast unboxes, so a null or non-Boolean value throws instead of returning false.
            setHidden((boolean) variable);
        } else if (21 == variableId) {
            setColorScheme((ColorScheme) variable);
        } else if (5 == variableId) {
            setSpeaker((Speaker) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setHandler(ItemClickListener<Speaker> handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setSpeaker(Speaker speaker) {
        this.speaker = speaker;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorScheme colorScheme = this.colorScheme;
        Speaker speaker = this.speaker;
        // Runs on a speaker change or a full rebind; with a null speaker the four views are left
        // as they were, since nothing is cleared.
        if ((dirtyFlags & 0x18L) != 0 && speaker != null) {
            TextViewBindingAdapter.setText(this.nameText, speaker.getFullName());
            TextViewBindingAdapter.setText(this.jobText, speaker.getJob());
            TextViewBindingAdapter.setText(this.companyText, speaker.getCompany());
            BindingAdapters.loadProfilePic(this.avatar, speaker.getProfilePic());
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Shows the section text when hidden is false; hidden is read from the field, not from
            // a snapshot.
            BindingAdapters.setVisibility(this.sectionText, !this.hidden);
        }
        // With a null colorScheme both colours stay 0, so the section background and all three
        // text colours become fully transparent.
        if ((dirtyFlags & 0x14L) != 0) {
            int font1Code = 0;
            int margin1Code = 0;
            if (colorScheme != null) {
                font1Code = colorScheme.getColorFont1Code();
                margin1Code = colorScheme.getColorMargin1Code();
            }
            ViewBindingAdapter.setBackground(this.sectionText, Converters.convertColorToDrawable(margin1Code));
            this.nameText.setTextColor(font1Code);
            this.jobText.setTextColor(font1Code);
            this.companyText.setTextColor(font1Code);
        }
        // mCallback is final, so re-attaching it on each full rebind changes nothing.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Fields are read at click time: a null handler ignores the click, and a null speaker is
        // passed on as is.
        ItemClickListener<Speaker> handler = this.handler;
        if (handler != null) {
            handler.onItemClick(this.speaker);
        }
    }
}
