/*
 * Holds the views of one newsletter row: a download button, an image and three text views for
 * title, date and description. It also holds the protected newsletter, click listener and colour
 * scheme for a binding subclass to fill and read. The constructor passes the root and the observed
 * field count to ViewDataBinding, then stores the views in final fields set only here.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Newsletter;
import com.brisabex.standard.ui.base.ItemClickListener;

public abstract class NewsletterBindingBase extends ViewDataBinding {
   protected Newsletter newsletter;
   protected ItemClickListener<Newsletter> callback;
   protected ColorScheme colorScheme;
   public final Button downloadButton;
   public final ImageView imageView;
   public final TextView titleView;
   public final TextView dateView;
   public final TextView descriptionView;

   protected NewsletterBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, Button downloadButton, ImageView imageView, TextView titleView, TextView dateView, TextView descriptionView) {
      super(bindingComponent, root, localFieldCount);
      this.downloadButton = downloadButton;
      this.imageView = imageView;
      this.titleView = titleView;
      this.dateView = dateView;
      this.descriptionView = descriptionView;
   }
}
