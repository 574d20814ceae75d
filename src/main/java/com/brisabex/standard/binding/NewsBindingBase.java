/*
 * Holds the content, date, picture and title views of one news row. It also holds the protected
 * news item, click listener and colour scheme that a binding subclass's setters fill and its
 * executeBindings reads. The constructor hands the root and the observed field count to
 * ViewDataBinding first.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.News;
import com.brisabex.standard.ui.base.ItemClickListener;

public abstract class NewsBindingBase extends ViewDataBinding {
   protected News news;
   protected ItemClickListener<News> callback;
   protected ColorScheme colorScheme;
   public final TextView contentView;
   public final TextView dateView;
   public final ImageView pictureView;
   public final TextView titleView;

   /**
    * The views are final and assigned once.
    */
   protected NewsBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView contentView, TextView dateView, ImageView pictureView, TextView titleView) {
      super(bindingComponent, root, localFieldCount);
      this.contentView = contentView;
      this.dateView = dateView;
      this.pictureView = pictureView;
      this.titleView = titleView;
   }
}
