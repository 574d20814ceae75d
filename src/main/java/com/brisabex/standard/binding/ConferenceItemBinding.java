/*
 * Binds one conference to a list row. Each setter stores its value, ORs one bit into mDirtyFlags
 * and requests a rebind: bit 1 is the listener, 2 the scheme and 4 the conference, while
 * invalidateAll sets 8 for a full refresh. executeBindings later takes and clears the bits and
 * touches only the views whose inputs are marked. One ClickListener on the root routes taps to
 * onClick, which hands the current conference to the listener.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.generated.callback.ClickListener;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.ui.base.ItemClickListener;

public class ConferenceItemBinding extends ConferenceBindingBase implements ClickListener.Callback {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps the ids of views that have no binding tag to slots in the bindings array: the guideline
    * goes to slot 4 and the divider to slot 5.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags = -1L;
   private final ConstraintLayout root;
   private final View.OnClickListener mCallback;

   static {
      sViewsWithIds.put(R.id.guideline, 4);
      sViewsWithIds.put(R.id.divider, 5);
   }

   /**
    * mapBindings walks the inflated layout into an array of six views, which the private
    * constructor then casts to the expected types.
    */
   public ConferenceItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private ConferenceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2], (FrameLayout)bindings[5], (ImageView)bindings[3], (Guideline)bindings[4]);
      // The tags were needed only to find the views, so they are cleared once the array is built.
      this.timeView.setTag(null);
      this.titleView.setTag(null);
      this.logoView.setTag(null);
      this.root = (ConstraintLayout)bindings[0];
      this.root.setTag(null);
      this.setRootTag(root);
      this.mCallback = new ClickListener(this, 1);
      // Marks everything dirty so the first executeBindings sets the text, the colours and the
      // click listener.
      this.invalidateAll();
   }

   /**
    * Assigns rather than ORs, so the -1 start value is replaced by the single full-refresh bit,
    * which masks 10, 12 and 8 in executeBindings all include.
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
    * Routes a generic variable to its typed setter. The ids match those each setter passes to
    * notifyPropertyChanged, and any other id returns false without changing state.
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

         this.setConference((Conference)variable);
      }

      handled = true;
      return handled;
   }

   public void setCallback(ItemClickListener<Conference> callback) {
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

   public void setConference(Conference conference) {
      this.conference = conference;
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

      ItemClickListener<Conference> callback = this.callback;
      ColorScheme colorScheme = this.colorScheme;
      Conference conference = this.conference;
      // Mask 10 covers a scheme change or a full refresh; with a null scheme all three colours
      // stay 0.
      long colorFlags = dirtyFlags & 10L;
      int fontColor = 0;
      int backgroundColor;
      int columnColor;
      if(colorFlags != 0L && colorScheme != null) {
         columnColor = colorScheme.getColorColumn1Code();
         fontColor = colorScheme.getColorFont1Code();
         backgroundColor = colorScheme.getColorBackground1Code();
      } else {
         backgroundColor = 0;
         columnColor = 0;
      }

      long conferenceFlags = dirtyFlags & 12L;
      String timeText = null;
      String title = null;
      if(conferenceFlags != 0L) {
         String startTime = null;
         String endTime = null;
         if(conference != null) {
            title = conference.getTitle();
            startTime = conference.getStartTime();
            endTime = conference.getEndTime();
         }

         // For a start of 09:00 and an end of 10:30 the label reads 09:00-10:30.
         timeText = startTime + "-";
         timeText = timeText + endTime;
      }

      if(conferenceFlags != 0L) {
         TextViewBindingAdapter.setText(this.timeView, timeText);
         TextViewBindingAdapter.setText(this.titleView, title);
      }

      if(colorFlags != 0L) {
         this.timeView.setTextColor(fontColor);
         this.titleView.setTextColor(fontColor);
         ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(backgroundColor));
         // image tinting needs API 21
         if(getBuildSdkInt() >= 21) {
            this.logoView.setImageTintList(Converters.convertColorToColorStateList(columnColor));
         }
      }

      // The listener is attached only on a full refresh. Because onClick reads the callback field
      // at tap time, setCallback needs no view update.
      if((dirtyFlags & 8L) != 0L) {
         this.root.setOnClickListener(this.mCallback);
      }

   }

   /**
    * Reads the fields at tap time, so the listener gets whichever conference was set last; with no
    * listener the tap is ignored. The source id is not checked, since only one callback is
    * created.
    */
   @Override
   public final void onClick(int sourceId, View view) {
      ItemClickListener<Conference> callback = this.callback;
      Conference conference = this.conference;
      boolean hasCallback;
      if(callback != null) {
         hasCallback = true;
      } else {
         hasCallback = false;
      }

      if(hasCallback) {
         callback.onItemClick(conference);
      }

   }

   /**
    * Returns false because no observable fields are registered, matching the local field count of
    * 0.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
