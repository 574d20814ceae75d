/*
 * Binds a Bookmark to its row: the three texts come from the bookmark, the type label hides while
 * the observable selection is true, and a click on the inner layout hands the current bookmark to
 * the click handler. Each setter stores its variable, ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. Selection changes inside the observable also arrive, through onFieldChange, once
 * setSelectedState has registered it.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.brisabex.standard.generated.callback.ClickListener;

/**
 * Implements ClickListener.Callback so that the single listener created in the constructor reports
 * clicks back to onClick.
 */
public class BookmarkBindingImpl extends BookmarkBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout contentLayout;
    private final LinearLayout clickableLayout;
    // listeners
    private final View.OnClickListener callback;
    /**
     * Set of pending-change bits. The -1 lasts only until the constructor runs invalidateAll,
     * which replaces it with 0x10. Every view update in executeBindings tests a mask that includes
     * 0x10, so the first pass fills everything.
     */
    private long dirtyFlags = -1L;

    public BookmarkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns an array of 5 views indexed by their
        // slot in the layout; the private constructor picks views out of it by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BookmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setSelectedState fills via
        // updateRegistration(0, ...). The text views come from slots 4, 3 and 1.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Clearing the tags drops the layout tags that mapBindings used to find these views.
        this.detailsView.setTag(null);
        this.titleView.setTag(null);
        this.typeView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.clickableLayout = (android.widget.LinearLayout) bindings[2];
        this.clickableLayout.setTag(null);
        // setRootTag links the root view to this binding so the binding can be looked up from the
        // view later.
        setRootTag(root);
        // listeners
        callback = new ClickListener(this, 1);
        // The click callback must exist before this first rebind, because the 0x10 pass attaches
        // it to clickableLayout.
        invalidateAll();
    }

    /**
     * Forces a full rebind by replacing all pending bits with 0x10, then schedules executeBindings
     * through requestRebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a setter call or an observable change has not yet reached the
        // views.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a numeric variable id to its typed setter, for example 7 to setSelectedState; an
        // unknown id returns false and changes nothing. A value of the wrong type fails at the
        // cast with a ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setClickListener((com.brisabex.standard.ui.base.ItemClickListener<com.brisabex.standard.model.Bookmark>) variable);
        } else if (7 == variableId) {
            setSelectedState((ObservableBoolean) variable);
        } else if (21 == variableId) {
            setColorScheme((com.brisabex.standard.model.ColorScheme) variable);
        } else if (5 == variableId) {
            setBookmark((com.brisabex.standard.model.Bookmark) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, but no mask tested in executeBindings contains it. onClick reads clickHandler
     * when the click happens, so a new handler takes effect without any view update.
     */
    public void setClickListener(
            com.brisabex.standard.ui.base.ItemClickListener<com.brisabex.standard.model.Bookmark> ClickListener) {
        this.clickHandler = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setSelectedState(
            ObservableBoolean SelectedState) {
        // Moves slot-0 registration to the new observable, so its later set() calls reach
        // onFieldChange in place of the previous observable's.
        updateRegistration(0, SelectedState);
        this.selectedState = SelectedState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Stores the scheme only: no dirty bit or rebind follows, and executeBindings reads nothing
     * from it.
     */
    public void setColorScheme(
            com.brisabex.standard.model.ColorScheme ColorScheme) {
        this.colorScheme = ColorScheme;
    }

    /**
     * Bit 0x8 alone passes only the 0x18 test in executeBindings, so a new bookmark rewrites the
     * three texts and leaves visibility and the click listener untouched.
     */
    public void setBookmark(
            com.brisabex.standard.model.Bookmark Bookmark) {
        this.bookmark = Bookmark;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the selection observable registered in setSelectedState; returning true
        // reports that the change marked bindings dirty.
        switch (localFieldId) {
            case 0:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Marks only the visibility bit 0x1; any other field id returns false and is ignored.
     */
    private boolean onSelectedChanged(ObservableBoolean object, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the pending bits under the lock, so a setter running meanwhile adds
        // its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickHandler
        com.brisabex.standard.ui.base.ItemClickListener<com.brisabex.standard.model.Bookmark> clickHandler = this.clickHandler;
        // selectedState
        ObservableBoolean selectedState = this.selectedState;
        // bookmark
        com.brisabex.standard.model.Bookmark bookmark = this.bookmark;
        // selectedState != null
        boolean selectedStateJavaLangObjectNull = false;
        // selectedState.get()
        boolean selectedStateGet = false;
        // selectedState.get() ? View.GONE : View.VISIBLE
        int selectedStateVisibility = 0;
        // 0x11 is the selection bit plus the full-rebind bit. A null observable leaves
        // selectedStateGet false, so the label stays visible: visibility starts at 0, which equals
        // View.VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {


            selectedStateJavaLangObjectNull = (selectedState) != (null);
            if (selectedStateJavaLangObjectNull) {

                selectedStateGet = selectedState.get();
            }
            // Records which branch the condition took, in bit 0x40 for true or 0x20 for false.
            if ((dirtyFlags & 0x11L) != 0) {
                if (selectedStateGet) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: a selection of true gives View.GONE and hides the type label; false keeps
            // 0, so the label is visible.
            if (selectedStateGet) {
                selectedStateVisibility = View.GONE;
            }
        }
        // bookmark.getBookmarkType()
        java.lang.String bookmarkBookmarkType = null;
        // bookmark.getDetails()
        java.lang.String bookmarkDetails = null;
        // bookmark.getTitle()
        java.lang.String bookmarkTitle = null;
        // bookmark != null
        boolean bookmarkJavaLangObjectNull = false;

        // 0x18 is the bookmark bit plus the full-rebind bit. With a null bookmark the three
        // strings stay null and null is passed to each text view.
        if ((dirtyFlags & 0x18L) != 0) {

            bookmarkJavaLangObjectNull = (bookmark) != (null);
            if (bookmarkJavaLangObjectNull) {


                bookmarkBookmarkType = bookmark.getBookmarkType();
                bookmarkTitle = bookmark.getTitle();
                bookmarkDetails = bookmark.getDetails();
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailsView, bookmarkDetails);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, bookmarkTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, bookmarkBookmarkType);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.typeView.setVisibility(selectedStateVisibility);
        }
        // Only a full rebind attaches the listener; one callback object serves every later click.
        if ((dirtyFlags & 0x10L) != 0) {

            this.clickableLayout.setOnClickListener(callback);
        }
    }

    // callback impls
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // clickHandler
        com.brisabex.standard.ui.base.ItemClickListener<com.brisabex.standard.model.Bookmark> clickHandler = this.clickHandler;
        // bookmark
        com.brisabex.standard.model.Bookmark bookmark = this.bookmark;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;


        // Handler and bookmark are read at click time, so the handler receives whatever bookmark
        // is bound now, possibly null. With no handler the click does nothing, and the callback id
        // argument is not used.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onItemClick(bookmark);
        }
    }
    /* flag mapping
        flag 0 (0x1L): selectedState
        flag 1 (0x2L): clickHandler
        flag 3 (0x8L): bookmark
        flag 4 (0x10L): null
        flag 5 (0x20L): selectedState.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): selectedState.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
