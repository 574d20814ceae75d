/*
 * Holds the four text views of one inbox row, plus the protected message, click listener and
 * colour scheme that a binding subclass's setters fill and its executeBindings reads. getInbox
 * returns the message stored last, or null before any is set.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Inbox;
import com.brisabex.standard.ui.base.ItemClickListener;

public abstract class InboxBindingBase extends ViewDataBinding {
   protected Inbox inbox;
   protected ItemClickListener<Inbox> callback;
   protected ColorScheme colorScheme;
   public final TextView fromView;
   public final TextView contentView;
   public final TextView dateView;
   public final TextView titleView;

   /**
    * The view fields are final and assigned once here.
    */
   protected InboxBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView fromView, TextView contentView, TextView dateView, TextView titleView) {
      // Passes the root and the number of observed fields to ViewDataBinding before storing the
      // views.
      super(bindingComponent, root, localFieldCount);
      this.fromView = fromView;
      this.contentView = contentView;
      this.dateView = dateView;
      this.titleView = titleView;
   }

   public Inbox getInbox() {
      return this.inbox;
   }
}
