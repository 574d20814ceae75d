/*
 * Binds an EPoster, a highlight flag, a ColorScheme and a click handler onto one poster row,
 * extending EPosterBinding, which holds the views and values. Setters store a value, mark a bit in
 * mDirtyFlags and request a rebind; executeBindings takes and clears those bits and rewrites only
 * the views whose inputs changed. Highlighting only toggles the summary view's visibility. A
 * container click reaches onClick, which passes the current poster to the handler.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisabex.standard.generated.callback.ClickListener;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.EPoster;
import com.brisabex.standard.ui.base.ItemClickListener;

public class PosterItemBinding extends EPosterBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root LinearLayout from slot 0, and the click source.
     */
    private final LinearLayout container;
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags = -1L;

    public PosterItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots; slot 0 is the container, and slots 1 to 4 go to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PosterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.authorView.setTag(null);
        this.titleView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.summaryView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // One listener with source id 1. The container is its only click source, so onClick
        // ignores the id.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 marks the initial bind; every block that writes views tests it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 7 unboxes to boolean, so a null value throws NullPointerException and a non-Boolean
        // throws ClassCastException; unknown ids return false.
        boolean variableSet = true;
        if (8 == variableId) {
            setClickListener((ItemClickListener<EPoster>) variable);
        }
        else if (7 == variableId) {
            setHighlighted((boolean) variable);
        }
        else if (21 == variableId) {
            setColorScheme((ColorScheme) variable);
        }
        else if (5 == variableId) {
            setPoster((EPoster) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(ItemClickListener<EPoster> clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // No block in executeBindings tests 0x1; onClick reads clickHandler when the click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setColorScheme(ColorScheme ColorScheme) {
        this.colorScheme = ColorScheme;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setPoster(EPoster Poster) {
        this.ePoster = Poster;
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
        // Snapshot of the fields so the pass uses consistent values.
        ItemClickListener<EPoster> clickHandler = this.clickHandler;
        boolean highlighted = this.highlighted;
        ColorScheme colorScheme = this.colorScheme;
        EPoster poster = this.ePoster;

        int highlightedGoneIfTrue = 0;
        int fontColor = 0;
        String posterVenue = null;
        String posterTitle = null;
        int marginColor = 0;
        String posterSectionName = null;
        String posterAuthor = null;

        // Example: setHighlighted(true) alone gives 0x2; only the 0x12 blocks run, so the summary
        // view is hidden and the texts and colors stay as they were.
        if ((dirtyFlags & 0x12L) != 0) {

                if (highlighted) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            // the section is hidden while the item is highlighted
            highlightedGoneIfTrue = ((highlighted) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x14 is colorScheme or initial bind; a null scheme leaves both colors at 0, the fully
        // transparent color int.
        if(((dirtyFlags & 0x14L) != 0) 
            && (colorScheme != null)) {
            fontColor = colorScheme.getColorFont1Code();
            marginColor = colorScheme.getColorMargin1Code();

        }
        // 0x18 is poster or initial bind; with a null poster all four texts are set to null.
        if(((dirtyFlags & 0x18L) != 0) 
            && (poster != null)) {
            // read poster.venue
            posterVenue = poster.getVenue();
            // read poster.title
            posterTitle = poster.getTitle();
            // read poster.sectionName
            posterSectionName = poster.getSectionName();
            // read poster.author
            posterAuthor = poster.getAuthor();

        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.authorView, posterAuthor);
            TextViewBindingAdapter.setText(this.titleView, posterTitle);
            // summaryView shows the poster's section name, and the footer shows its venue.
            TextViewBindingAdapter.setText(this.summaryView, posterSectionName);
            TextViewBindingAdapter.setText(this.footerView, posterVenue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Only author and title take the font color; the summary view gets the margin color as
            // its background.
            this.authorView.setTextColor(fontColor);
            this.titleView.setTextColor(fontColor);
            ViewBindingAdapter.setBackground(this.summaryView, Converters.convertColorToDrawable(marginColor));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full bind; a new handler is read when the click happens, so no
            // reattach is needed.
            this.container.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.summaryView.setVisibility(highlightedGoneIfTrue);
        }
    }

    @Override
    public final void onClick(int sourceId , View view) {
        // localize variables for thread safety
        ItemClickListener<EPoster> clickHandler = this.clickHandler;
        EPoster poster = this.ePoster;
        boolean hasClickHandler = false;

        // A null handler makes the click a no-op; a null poster is passed on as it is.
        hasClickHandler = (clickHandler) != (null);
        if (hasClickHandler) {
            clickHandler.onItemClick(poster);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* dirty flag mapping
flag 0 (0x1L): clickHandler
flag 1 (0x2L): highlighted
flag 2 (0x4L): colorScheme
flag 3 (0x8L): poster
flag 4 (0x10L): initial bind
flag 5 (0x20L): highlighted is false
flag 6 (0x40L): highlighted is true
    */
}
