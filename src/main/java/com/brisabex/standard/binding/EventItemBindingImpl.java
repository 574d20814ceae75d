/*
 * Binds an Event, its VenueBooth, a ColorScheme and a click listener onto one event row. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind; executeBindings
 * later takes and clears those bits under the lock and writes only the views whose inputs changed.
 * A click on the container goes through clickCallback to onClick, which hands the current event to
 * the listener. invalidateAll, called by the constructor, sets the initial-bind bit so the first
 * pass writes every view.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisabex.standard.generated.callback.ClickListener;
import com.brisabex.standard.util.BindingAdapters;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Event;
import com.brisabex.standard.model.VenueBooth;
import com.brisabex.standard.ui.base.ItemClickListener;

public class EventItemBindingImpl extends EventItemBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root ConstraintLayout from slot 0 of the mapped views, and the only view given a click
     * listener.
     */
    private final ConstraintLayout container;
    private final View.OnClickListener clickCallback;
    /**
     * Replaced by invalidateAll in the constructor, so the first pass sees only the initial-bind
     * bit 0x10, which every block in executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public EventItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the layout into 7 slots: 0 container, 1 title, 2 name, 3 date, 4 time, 5 brief, 6
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.briefView.setTag(null);
        this.dateView.setTag(null);
        this.imageView.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onClick, which does not read it because the container is the
        // only click source.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, dropping any pending bits; 0x10 alone is enough because each
     * block also tests it.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or any setter until executeBindings clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setClickListener((ItemClickListener<Event>) variable);
        }
        else if (21 == variableId) {
            setColorScheme((ColorScheme) variable);
        }
        else if (9 == variableId) {
            setVenueBooth((VenueBooth) variable);
        }
        else if (5 == variableId) {
            setEvent((Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(ItemClickListener<Event> clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // No block in executeBindings tests 0x1; onClick reads the listener when the click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setColorScheme(ColorScheme ColorScheme) {
        this.colorScheme = ColorScheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setVenueBooth(VenueBooth VenueBooth) {
        this.venueBooth = VenueBooth;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setEvent(Event Event) {
        this.event = Event;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the pass works on one set of values even if a setter
        // assigns a field meanwhile.
        ItemClickListener<Event> clickListener = this.clickListener;
        ColorScheme colorScheme = this.colorScheme;
        VenueBooth venueBooth = this.venueBooth;
        Event event = this.event;

        String eventDate = null;
        Spanned briefToDisplay = null;
        String eventImage = null;
        int font3Color = 0;
        String venueBoothName = null;
        String eventTime = null;
        int font1Color = 0;
        String eventTitle = null;

        // 0x12 is colorScheme or initial bind; a null scheme leaves both colors at 0, the fully
        // transparent color int.
        if(((dirtyFlags & 0x12L) != 0) 
            && (colorScheme != null)) {
            font3Color = colorScheme.getColorFont3Code();
            font1Color = colorScheme.getColorFont1Code();

        }
        if(((dirtyFlags & 0x14L) != 0) 
            && (venueBooth != null)) {
            // read venueBooth.name
            venueBoothName = venueBooth.getName();

        }
        // Example: only setEvent was called, so flags are 0x8; 0x8 & 0x18 is nonzero, so the event
        // texts and image are rewritten while colors and the booth name stay as they were. A null
        // event writes null to all five views.
        if(((dirtyFlags & 0x18L) != 0) 
            && (event != null)) {
            // read event.time
            eventTime = event.getTime();
            // read event.title
            eventTitle = event.getTitle();
            // read event.image
            eventImage = event.getImage();
            // read event.briefToDisplay
            briefToDisplay = event.getBriefToDisplay();
            // read event.date
            eventDate = event.getDate();

        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.briefView, briefToDisplay);
            TextViewBindingAdapter.setText(this.dateView, eventDate);
            BindingAdapters.loadImage(this.imageView, eventImage);
            TextViewBindingAdapter.setText(this.timeView, eventTime);
            TextViewBindingAdapter.setText(this.titleView, eventTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The brief uses font 1; date, name, time and title use font 3.
            this.briefView.setTextColor(font1Color);
            this.dateView.setTextColor(font3Color);
            this.nameView.setTextColor(font3Color);
            this.timeView.setTextColor(font3Color);
            this.titleView.setTextColor(font3Color);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, venueBoothName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on an initial or full bind; swapping the listener does not reattach
            // it.
            this.container.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void onClick(int sourceId , View view) {
        // localize variables for thread safety
        boolean hasClickListener = false;
        Event event = this.event;
        ItemClickListener<Event> clickListener = this.clickListener;

        // A null listener makes the click do nothing; the event is passed on as it is, including
        // null.
        hasClickListener = (clickListener) != (null);
        if (hasClickListener) {
            clickListener.onItemClick(event);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* dirty flag mapping
flag 0 (0x1L): clickListener
flag 1 (0x2L): colorScheme
flag 2 (0x4L): venueBooth
flag 3 (0x8L): event
flag 4 (0x10L): initial bind
    */
}
