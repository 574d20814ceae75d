/*
 * Binds one conference row of a polling list. The handler, color scheme, conference and row index
 * drive the time and title texts, the root layout's background and its click listener. Setters
 * mark dirty bits and request a rebind, and executeBindings consumes those bits under a lock to
 * redraw only the affected groups. The background alternates between two scheme colors by the
 * parity of the index, and a click passes the current conference to the handler.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.generated.callback.ClickListener;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.ui.base.ItemClickListener;

public class PollingItemBinding extends ConferenceBaseBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The guideline and the divider are located by resource id and go into slots 3 and 4 of
        // the bindings array.
        viewsWithIds.put(R.id.guideline, 3);
        viewsWithIds.put(R.id.divider, 4);
    }
    /**
     * Bits are 1 for the handler, 2 for the color scheme, 4 for the conference, 8 for the position
     * and 16 for a full rebind. The local copy also uses 0x40 for an even row and 0x20 for an odd
     * one.
     */
    private long dirtyFlags;
    private final android.view.View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;

    public PollingItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // The five slots hold 0 the root layout, 1 the time text, 2 the title text, 3 the
        // guideline and 4 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private PollingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[4]
            , (Guideline) bindings[3]
        );
        this.dirtyFlags = -1L;
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 16 makes the next pass set the texts, the text colors and the background, and attach the
     * click listener.
     */
    public void invalidateAll() {

        synchronized(this) {
            this.dirtyFlags = 16L;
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
     * Ids are 8 for the handler, 21 the color scheme, 5 the conference and 17 the position; other
     * ids return false. The position must be a non-null Integer, because the cast unboxes it and
     * null throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {

        if(8 == variableId) {
            setHandler((ItemClickListener<Conference>) variable);
        } else if(21 == variableId) {
            setColorScheme((ColorScheme) variable);
        } else if(5 == variableId) {
            setConference((Conference) variable);
        } else if(17 == variableId) {
            setPosition((int) variable);
        } else {
            return false;
        }
        return true;
    }
    /**
     * Bit 1 is in no test of executeBindings; onClick reads the handler field directly.
     */
    public void setHandler(ItemClickListener<Conference> handler) {
        this.handler = handler;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setConference(Conference conference) {
        this.conference = conference;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 8 reaches only the parity and background steps, so moving a row recolors it without
     * rewriting its text.
     */
    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen in one locked step, so changes made by setters during this
        // pass survive to the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ItemClickListener<Conference> handler = this.handler;
        final ColorScheme colorScheme = this.colorScheme;
        final Conference conference = this.conference;
        final int position = this.position;
        java.lang.String conferenceStartTimeConferenceEndTime = null;
        int colorFont1Code = 0;
        java.lang.String conferenceTitle = null;
        java.lang.String conferenceStartTime = null;
        java.lang.String conferenceEndTime = null;
        int colorColumn2Color = 0;
        int colorColumn1Color = 0;
        boolean positionIsEven = false;
        int rowBackgroundColor = 0;

        if ((dirtyFlags & 0x12L) != 0) {
                if (colorScheme != null) {
                    // read colorScheme.colorFont1Code
                    colorFont1Code = colorScheme.getColorFont1Code();
                }
        }
        // With a null conference both times stay null, and string concatenation then yields
        // "null-null" for the time text.
        if ((dirtyFlags & 0x14L) != 0) {

                if (conference != null) {
                    // read conference.title
                    conferenceTitle = conference.getTitle();
                    // read conference.startTime
                    conferenceStartTime = conference.getStartTime();
                    // read conference.endTime
                    conferenceEndTime = conference.getEndTime();
                }


                // read (conference.startTime) + ("-") + (conference.endTime)
                conferenceStartTimeConferenceEndTime = ((conferenceStartTime) + ("-")) + (conferenceEndTime);
        }
        // 0x1a covers the color scheme, the position and a full rebind, because the background
        // depends on both the scheme and the index. Java's remainder keeps the sign, so a negative
        // odd index gives -1, not 0, and takes the odd branch.
        if ((dirtyFlags & 0x1aL) != 0) {


                // read position % 2 == 0
                positionIsEven = ((position) % 2) == 0;
            if((dirtyFlags & 0x1aL) != 0) {
                if(positionIsEven) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Reads only the column color that the chosen branch needs. Example: position 3 gives 3 %
        // 2 = 1, which sets bit 0x20, so colorColumn2Code is read and the column 1 color stays 0.
        if ((dirtyFlags & 0x60L) != 0) {

                if ((dirtyFlags & 0x40L) != 0 && colorScheme != null) {
                    // read colorScheme.colorColumn1Code
                    colorColumn1Color = colorScheme.getColorColumn1Code();
                }
                if ((dirtyFlags & 0x20L) != 0 && colorScheme != null) {
                    // read colorScheme.colorColumn2Code
                    colorColumn2Color = colorScheme.getColorColumn2Code();
                }
        }
        // With a null scheme both column colors stay 0, so the background becomes color 0.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read position % 2 == 0 ? colorScheme.colorColumn1Code : colorScheme.colorColumn2Code
                rowBackgroundColor = (positionIsEven) ? (colorColumn1Color) : (colorColumn2Color);
        }

        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, conferenceStartTimeConferenceEndTime);
            TextViewBindingAdapter.setText(this.titleText, conferenceTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.timeText.setTextColor(colorFont1Code);
            this.titleText.setTextColor(colorFont1Code);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rowBackgroundColor));
        }
        // The listener is attached only on full rebinds, starting with the one that invalidateAll
        // schedules from the constructor.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View view) {

        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // conference
        Conference conference = this.conference;
        // handler
        ItemClickListener<Conference> handler = this.handler;



        // The conference is read at click time, so it may be newer than what the views show.
        // Without a handler the click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onItemClick(conference);
        }
    }

    /**
     * Always false, because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

}
