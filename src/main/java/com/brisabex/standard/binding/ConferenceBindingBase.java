/*
 * Holds the views and bound values of one conference row for its binding subclasses. The
 * constructor passes the root and the local field count to ViewDataBinding, then stores the five
 * views in final fields. The conference, click listener and colour scheme are protected fields
 * that a subclass's setters fill in and its executeBindings reads.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.ui.base.ItemClickListener;

public abstract class ConferenceBindingBase extends ViewDataBinding {
   protected Conference conference;
   protected ItemClickListener<Conference> callback;
   protected ColorScheme colorScheme;
   public final TextView timeView;
   public final TextView titleView;
   public final FrameLayout imageFrame;
   public final ImageView logoView;
   public final Guideline guideline;

   protected ConferenceBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView timeView, TextView titleView, FrameLayout imageFrame, ImageView logoView, Guideline guideline) {
      super(bindingComponent, root, localFieldCount);
      this.timeView = timeView;
      this.titleView = titleView;
      this.imageFrame = imageFrame;
      this.logoView = logoView;
      this.guideline = guideline;
   }
}
