/*
 * Binds one inbox message to a list row. The setters for the listener, colour scheme and message
 * set dirty bits 1, 2 and 4 and request a rebind; invalidateAll sets bit 8. executeBindings clears
 * the bits and redraws only what they cover. Sender and title are coloured by read state, content
 * and date by the main font colour, and a divider marks unread items. Taps on the root go through
 * one ClickListener to onClick, which passes the current message to the listener.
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
import com.brisabex.standard.model.Inbox;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.util.BindingAdapters;

public class InboxItemBinding extends InboxBindingBase implements ClickListener.Callback {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * No views are looked up by id; all six slots come from the layout's binding tags.
    */
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags = -1L;
   private final LinearLayout root;
   private final View divider;
   private final View.OnClickListener mCallback;

   public InboxItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private InboxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[3]);
      this.fromView.setTag(null);
      this.contentView.setTag(null);
      this.dateView.setTag(null);
      this.titleView.setTag(null);
      this.root = (LinearLayout)bindings[0];
      this.root.setTag(null);
      this.divider = (View)bindings[1];
      this.divider.setTag(null);
      this.setRootTag(root);
      this.mCallback = new ClickListener(this, 1);
      this.invalidateAll();
   }

   /**
    * Assigns the full-refresh bit, which masks 8, 10, 12 and 14 all include, so one pass updates
    * every view.
    */
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   /**
    * Sends each known id to its typed setter and returns false for any other id, leaving state
    * unchanged.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (8 == variableId) {
         this.setCallback((ItemClickListener)variable);
      } else if (21 == variableId) {
         this.setColorScheme((ColorScheme)variable);
      } else {
         if (5 != variableId) {
            handled = false;
            return handled;
         }

         this.setInbox((Inbox)variable);
      }

      handled = true;
      return handled;
   }

   public void setCallback(ItemClickListener<Inbox> callback) {
      this.callback = callback;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(8);
      super.requestRebind();
   }

   public void setColorScheme(ColorScheme colorScheme) {
      this.colorScheme = colorScheme;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(21);
      super.requestRebind();
   }

   public void setInbox(Inbox inbox) {
      this.inbox = inbox;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(5);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ItemClickListener<Inbox> callback = this.callback;
      ColorScheme colorScheme = this.colorScheme;
      Inbox inbox = this.inbox;
      int buttonColor;
      int fontColor;
      // Mask 10 covers a scheme change or a full refresh; with a null scheme both colours are 0.
      if((dirtyFlags & 10L) != 0L && colorScheme != null) {
         buttonColor = colorScheme.getColorButton1Code();
         fontColor = colorScheme.getColorFont1Code();
      } else {
         buttonColor = 0;
         fontColor = 0;
      }

      long inboxFlags = dirtyFlags & 14L;
      String fromText = null;
      String content = null;
      String title = null;
      String date = null;
      boolean isRead = false;
      int dividerVisibility = 0;
      if(inboxFlags != 0L) {
         if((dirtyFlags & 12L) != 0L) {
            String from = null;
            if(inbox != null) {
               from = inbox.getFrom();
               content = inbox.getContent();
               title = inbox.getTitle();
               date = inbox.getDate();
            }

            // A sender of Admin gives From Admin.
            fromText = "From " + from;
         }

         if(inbox != null) {
            isRead = inbox.getIsRead();
         }

         // Bit 32 marks a read message and bit 16 an unread one, so the colour step below fetches
         // only the font it needs.
         if(inboxFlags != 0L) {
            if(isRead) {
               dirtyFlags |= 32L;
            } else {
               dirtyFlags |= 16L;
            }
         }

         if((dirtyFlags & 12L) != 0L) {
            if(isRead) {
               dirtyFlags |= 128L;
            } else {
               dirtyFlags |= 64L;
            }
         }

         // Read items hide the marker but keep its space.
         if((dirtyFlags & 12L) != 0L && isRead) {
            dividerVisibility = View.INVISIBLE;
         }
      }

      int unreadColor = 0;
      // Recomputing the read colour here matters when only the message changed. In that case mask
      // 10 missed and fontColor is 0, so bit 32 fetches font 1 again.
      if((dirtyFlags & 48L) != 0L) {
         if((dirtyFlags & 16L) != 0L && colorScheme != null) {
            unreadColor = colorScheme.getColorFont3Code();
         }

         if((dirtyFlags & 32L) != 0L && colorScheme != null) {
            fontColor = colorScheme.getColorFont1Code();
         }
      }

      int textColor = 0;
      // Example: on a full refresh with a scheme set, an unread message sets bit 16. Sender and
      // title then take font 3, while content and date keep font 1.
      if((dirtyFlags & 14L) != 0L) {
         if(isRead) {
            textColor = fontColor;
         } else {
            textColor = unreadColor;
         }
      }

      // Mask 12 covers a message change or a full refresh. The divider is visible by default
      // because dividerVisibility starts at 0, which is View.VISIBLE.
      if((dirtyFlags & 12L) != 0L) {
         TextViewBindingAdapter.setText(this.fromView, fromText);
         BindingAdapters.setContent(this.contentView, content);
         TextViewBindingAdapter.setText(this.dateView, date);
         TextViewBindingAdapter.setText(this.titleView, title);
         this.divider.setVisibility(dividerVisibility);
      }

      if((dirtyFlags & 14L) != 0L) {
         this.fromView.setTextColor(textColor);
         this.titleView.setTextColor(textColor);
      }

      if((dirtyFlags & 10L) != 0L) {
         this.contentView.setTextColor(fontColor);
         this.dateView.setTextColor(fontColor);
         // The divider is painted in the button colour.
         ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(buttonColor));
      }

      // The listener is attached only on a full refresh. onClick reads the callback field when
      // tapped, so setCallback needs no view update.
      if((dirtyFlags & 8L) != 0L) {
         this.root.setOnClickListener(this.mCallback);
      }

   }

   /**
    * Forwards the message set last to the current listener; a tap with no listener does nothing.
    */
   @Override
   public final void onClick(int sourceId, View view) {
      ItemClickListener<Inbox> callback = this.callback;
      Inbox inbox = this.inbox;
      boolean hasCallback;
      if(callback != null) {
         hasCallback = true;
      } else {
         hasCallback = false;
      }

      if(hasCallback) {
         callback.onItemClick(inbox);
      }

   }

   /**
    * Returns false because no observable fields are registered; the base was given a local field
    * count of 0.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
