/*
 * Binds one newsletter row to the handler, color scheme and newsletter variables, using the
 * download button, the cover image and three text views taken from the mapped layout. Each setter
 * records a dirty bit and requests a rebind. executeBindings later takes and clears those bits
 * under a lock, and it reapplies only the view groups whose inputs changed. Clicks on the button
 * come back through onClick, which hands the current newsletter to the handler when one is set.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisabex.standard.generated.callback.ClickListener;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Newsletter;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.util.BindingAdapters;

public class NewsletterItemBinding extends NewsletterBindingBase implements ClickListener.Callback {

    /**
     * Both are null: this layout has no included layouts and no views that are mapped by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Dirty bits are 1 for the handler, 2 for the color scheme, 4 for the newsletter and 8 for a
     * full rebind; 0x10 and 0x20 are set only on the local copy inside executeBindings.
     */
    private long dirtyFlags;
    private final android.view.View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;

    public NewsletterItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills six slots: 0 holds the root layout, 1 the image, 2 the title view, 3
        // the date view, 4 the description view and 5 the download button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private NewsletterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
        );
        // The flags start with every bit set; invalidateAll at the end narrows them to bit 8.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Clicks are routed back to onClick with source id 1, and onClick does not check the id.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 8 alone. Every test in executeBindings includes bit 8, so
     * the next pass rewrites every view and attaches the click listener.
     */
    public void invalidateAll() {

        synchronized(this) {
            this.dirtyFlags = 8L;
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
     * Dispatches by variable id: 8 is the handler, 21 the color scheme and 5 the newsletter. Any
     * other id returns false. A value of the wrong class fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {

        if(8 == variableId) {
            setHandler((ItemClickListener<Newsletter>) variable);
        } else if(21 == variableId) {
            setColorScheme((ColorScheme) variable);
        } else if(5 == variableId) {
            setNewsletter((Newsletter) variable);
        } else {
            return false;
        }
        return true;
    }
    /**
     * Stores the handler in callback. Bit 1 is in no test of executeBindings, so no view changes;
     * onClick reads the new handler directly.
     */
    public void setHandler(ItemClickListener<Newsletter> handler) {
        this.callback = handler;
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
    /**
     * Bit 4 makes the next pass rewrite the button label, the cover image and all three texts.
     */
    public void setNewsletter(Newsletter newsletter) {
        this.newsletter = newsletter;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // leaves fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ItemClickListener<Newsletter> handler = this.callback;
        final ColorScheme colorScheme = this.colorScheme;
        final Newsletter newsletter = this.newsletter;
        java.lang.String newsletterTitle = null;
        int colorFont3Code = 0;
        int colorFont1Code = 0;
        int colorButton2Code = 0;
        java.lang.String newsletterIssueDate = null;
        java.lang.String newsletterIssue = null;
        java.lang.String newsletterCover = null;
        java.lang.String downloadButtonAndroidTextGenericDownloadButton = null;
        java.lang.String newsletterFileLocation = null;
        boolean newsletterFileLocationNull = false;

        // 0xa means a color scheme change or a full rebind. A null scheme leaves every color at 0,
        // and those zeros are then applied to the views.
        if ((dirtyFlags & 0xaL) != 0) {
                if (colorScheme != null) {
                    // read colorScheme.colorFont3Code
                    colorFont3Code = colorScheme.getColorFont3Code();
                    // read colorScheme.colorFont1Code
                    colorFont1Code = colorScheme.getColorFont1Code();
                    // read colorScheme.colorButton2Code
                    colorButton2Code = colorScheme.getColorButton2Code();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // A null newsletter leaves every string null, so fileLocation counts as null and
                // the button reads Download.
                if (newsletter != null) {
                    // read newsletter.title
                    newsletterTitle = newsletter.getTitle();
                    // read newsletter.issueDate
                    newsletterIssueDate = newsletter.getIssueDate();
                    // read newsletter.issue
                    newsletterIssue = newsletter.getIssue();
                    // read newsletter.fileLocation
                    newsletterFileLocation = newsletter.getFileLocation();
                    // read newsletter.cover
                    newsletterCover = newsletter.getCover();
                }


                // read newsletter.fileLocation == null
                newsletterFileLocationNull = (newsletterFileLocation) == (null);
            // Records which branch the label took, using local bit 0x20 when there is no file
            // location and 0x10 when there is one.
            if((dirtyFlags & 0xcL) != 0) {
                if(newsletterFileLocationNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read newsletter.fileLocation == null ? "Download" : "Read"
                downloadButtonAndroidTextGenericDownloadButton = ((newsletterFileLocationNull) ? ("Download") : ("Read"));
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // Only this block touches the image, so a color change alone never reloads the cover.
            TextViewBindingAdapter.setText(this.downloadButton, downloadButtonAndroidTextGenericDownloadButton);
            BindingAdapters.loadImage(this.imageView, newsletterCover);
            // As wired here, titleView shows the issue date, dateView shows the issue and
            // descriptionView shows the title.
            TextViewBindingAdapter.setText(this.titleView, newsletterIssueDate);
            TextViewBindingAdapter.setText(this.dateView, newsletterIssue);
            TextViewBindingAdapter.setText(this.descriptionView, newsletterTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapter.setBackground(this.downloadButton, Converters.convertColorToDrawable(colorButton2Code));
            this.titleView.setTextColor(colorFont1Code);
            this.dateView.setTextColor(colorFont1Code);
            this.descriptionView.setTextColor(colorFont3Code);
        }
        // Bit 8 is set only by invalidateAll, so the listener is attached on the first pass and on
        // full rebinds.
        if ((dirtyFlags & 0x8L) != 0) {

            this.downloadButton.setOnClickListener(this.clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View view) {

        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // newsletter
        Newsletter newsletter = this.newsletter;
        // handler
        ItemClickListener<Newsletter> handler = this.callback;



        // The newsletter is read at click time, so the one passed is the one set last, even if no
        // pass has run since. With no handler, the click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onItemClick(newsletter);
        }
    }

    /**
     * No observable fields are tracked, since 0 was passed up as the field count.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

}
