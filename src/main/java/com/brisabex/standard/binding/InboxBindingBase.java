package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Inbox;
import com.brisabex.standard.ui.base.ItemClickListener;

/**
 * Holds the inbox item, click callback and color scheme. The subclass writes these fields directly
 * and binds them.
 */
public abstract class InboxBindingBase extends ViewDataBinding {
   protected Inbox inbox;
   protected ItemClickListener<Inbox> callback;
   protected ColorScheme colorScheme;
   public final TextView hallView;
   public final TextView titleView;
   public final TextView standView;
   public final TextView actionView;

   /**
    * The view fields are final and assigned once here. What each view shows is decided in the
    * subclass's executeBindings, not by these names.
    */
   protected InboxBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView hallView, TextView titleView, TextView standView, TextView actionView) {
      super(bindingComponent, root, localFieldCount);
      this.hallView = hallView;
      this.titleView = titleView;
      this.standView = standView;
      this.actionView = actionView;
   }

   public Inbox getInbox() {
      return this.inbox;
   }
}
