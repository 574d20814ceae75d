/*
 * Binds a full speaker row whose texts and avatar come from clickedSpeaker, not speaker. The
 * section text receives a visibility value derived from hidden through
 * BindingAdapters.setVisibility. The handler, hidden, color scheme and clickedSpeaker setters mark
 * dirty bits and request a rebind, while setSpeaker only stores its value. executeBindings takes
 * and clears the bits under a lock and updates only the groups whose inputs changed. A click on
 * the container hands clickedSpeaker to the handler.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.generated.callback.ClickListener;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Speaker;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.util.BindingAdapters;

public class SpeakerItemBinding extends SpeakerItemBaseBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // view2 is located by resource id into slot 6, which becomes the divider.
        viewsWithIds.put(R.id.view2, 6);
    }
    /**
     * Bits are 1 for the handler, 2 for hidden, 4 for the color scheme, 16 for clickedSpeaker and
     * 32 for a full rebind.
     */
    private long dirtyFlags;
    private final android.view.View.OnClickListener clickListener;

    public SpeakerItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // The seven slots hold 0 the root container, 1 the section, 2 the avatar, 3 the name, 4
        // the company, 5 the job and 6 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private SpeakerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (View) bindings[6]
        );
        this.dirtyFlags = -1L;
        // The container is the root layout from slot 0. The divider's tag is left as it is.
        this.container.setTag(null);
        this.sectionText.setTag(null);
        this.companyText.setTag(null);
        this.jobText.setTag(null);
        this.nameText.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 32 passes every test in executeBindings, so the next pass refreshes everything and
     * attaches the click listener.
     */
    public void invalidateAll() {

        synchronized(this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Uses the same ids as the compact row: 8 handler, 7 hidden, 21 color scheme, 12 speaker and 5
     * clickedSpeaker. Unknown ids return false, and hidden must be a non-null Boolean.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {

        if(8 == variableId) {
            setHandler((ItemClickListener<Speaker>) variable);
        } else if(7 == variableId) {
            setHidden((boolean) variable);
        } else if(21 == variableId) {
            setColorScheme((ColorScheme) variable);
        } else if(12 == variableId) {
            setSpeaker((Speaker) variable);
        } else if(5 == variableId) {
            setClickedSpeaker((Speaker) variable);
        } else {
            return false;
        }
        return true;
    }
    /**
     * Bit 1 is not tested when binding; onClick picks up the new handler directly.
     */
    public void setHandler(ItemClickListener<Speaker> handler) {
        this.handler = handler;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 2 reruns only the visibility step for the section text.
     */
    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Only stores the value, with no dirty bit and no rebind; the views here show clickedSpeaker.
     */
    public void setSpeaker(Speaker speaker) {
        this.speaker = speaker;
    }
    /**
     * Bit 16 refreshes the four texts and the avatar. The click target changes at once, because
     * onClick reads the field.
     */
    public void setClickedSpeaker(Speaker clickedSpeaker) {
        this.clickedSpeaker = clickedSpeaker;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The pending bits are read and reset together under the lock, so concurrent setters are
        // not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ItemClickListener<Speaker> handler = this.handler;
        final boolean hidden = this.hidden;
        final ColorScheme colorScheme = this.colorScheme;
        final Speaker clickedSpeaker = this.clickedSpeaker;
        int colorFont1Code = 0;
        java.lang.String clickedSpeakerJob = null;
        boolean hiddenAndroidVisibilityGone = false;
        java.lang.String clickedSpeakerFullName = null;
        java.lang.String clickedSpeakerSectionName = null;
        java.lang.String clickedSpeakerProfilePic = null;
        java.lang.String clickedSpeakerCompany = null;
        int colorMargin1Code = 0;

        // Example: hidden true gives false here and hidden false gives true. That value goes to
        // BindingAdapters.setVisibility unchanged.
        if ((dirtyFlags & 0x22L) != 0) {


                // read !hidden
                hiddenAndroidVisibilityGone = !hidden;
        }
        // A null scheme leaves both colors at 0 for the section background and for the company and
        // name texts.
        if ((dirtyFlags & 0x24L) != 0) {

                if (colorScheme != null) {
                    // read colorScheme.colorFont1Code
                    colorFont1Code = colorScheme.getColorFont1Code();
                    // read colorScheme.colorMargin1Code
                    colorMargin1Code = colorScheme.getColorMargin1Code();
                }
        }
        // 0x30 means a clickedSpeaker change or a full rebind. With a null clickedSpeaker every
        // string stays null and is written out as null.
        if ((dirtyFlags & 0x30L) != 0) {

                if (clickedSpeaker != null) {
                    // read clickedSpeaker.job
                    clickedSpeakerJob = clickedSpeaker.getJob();
                    // read clickedSpeaker.fullName
                    clickedSpeakerFullName = clickedSpeaker.getFullName();
                    // read clickedSpeaker.sectionName
                    clickedSpeakerSectionName = clickedSpeaker.getSectionName();
                    // read clickedSpeaker.profilePic
                    clickedSpeakerProfilePic = clickedSpeaker.getProfilePic();
                    // read clickedSpeaker.company
                    clickedSpeakerCompany = clickedSpeaker.getCompany();
                }

        }

        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.sectionText, clickedSpeakerSectionName);
            TextViewBindingAdapter.setText(this.companyText, clickedSpeakerCompany);
            TextViewBindingAdapter.setText(this.jobText, clickedSpeakerJob);
            TextViewBindingAdapter.setText(this.nameText, clickedSpeakerFullName);
            BindingAdapters.loadProfilePic(this.avatar, clickedSpeakerProfilePic);
        }
        // This step runs on a hidden change or a full rebind, apart from the text updates, so
        // toggling hidden leaves the texts untouched.
        if ((dirtyFlags & 0x22L) != 0) {

            BindingAdapters.setVisibility(this.sectionText, hiddenAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            ViewBindingAdapter.setBackground(this.sectionText, Converters.convertColorToDrawable(colorMargin1Code));
            this.companyText.setTextColor(colorFont1Code);
            this.nameText.setTextColor(colorFont1Code);
        }
        // Only bit 32 triggers this, so the container gets its listener on the first pass and on
        // later full rebinds.
        if ((dirtyFlags & 0x20L) != 0) {

            this.container.setOnClickListener(this.clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View view) {

        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // clickedSpeaker
        Speaker clickedSpeaker = this.clickedSpeaker;
        // handler
        ItemClickListener<Speaker> handler = this.handler;



        // Passes clickedSpeaker, not speaker; with no handler nothing happens.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onItemClick(clickedSpeaker);
        }
    }

    /**
     * Always false, because no observable fields are registered, given the field count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

}
