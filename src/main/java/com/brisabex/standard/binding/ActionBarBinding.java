/*
 * Holds the views of an action bar layout and the two variables that drive it, a click listener
 * and a color scheme, for a concrete subclass to fill and bind. The subclass looks up the six
 * views and passes them to the constructor, then stores the two protected variables and applies
 * them when it rebinds.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;

public abstract class ActionBarBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final ImageButton forwardButton;
    public final ImageButton menuButton;
    public final TextView titleText;
    public final ImageButton shareButton;
    public final ImageButton moreButton;
    /**
     * Written by a subclass setter and read during its rebind pass, which attaches it to the
     * buttons.
     */
    protected View.OnClickListener mClickListener;
    protected ColorScheme mColorScheme;
    
    protected ActionBarBinding(DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            ImageButton backButton,
            ImageButton forwardButton,
            ImageButton menuButton,
            TextView titleText,
            ImageButton shareButton,
            ImageButton moreButton) {
        // localFieldCount is how many observable fields the subclass registers;
        // ActionBarLayoutBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.menuButton = menuButton;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
    }
}
