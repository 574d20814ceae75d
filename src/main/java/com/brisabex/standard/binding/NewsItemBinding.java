/*
 * Binds one news item to a list row. Setters for the listener, colour scheme and item set dirty
 * bits 1, 2 and 4 and request a rebind; invalidateAll sets bit 8. executeBindings takes and clears
 * the bits and updates only the views whose inputs changed. Title, content and date share the main
 * font colour. The picture value goes to BindingAdapters.setImageUrl, and the image is hidden when
 * that value is null. Taps on the root reach onClick through one ClickListener.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisabex.standard.generated.callback.ClickListener;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.News;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.util.BindingAdapters;

import java.util.Calendar;

public class NewsItemBinding extends NewsBindingBase implements ClickListener.Callback {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * All five slots come from the layout's binding tags; no view is found by id.
    */
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags = -1L;
   private final LinearLayout root;
   private final View.OnClickListener mCallback;

   public NewsItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[4], (ImageView)bindings[2], (TextView)bindings[1]);
      this.root = (LinearLayout)bindings[0];
      this.root.setTag(null);
      this.contentView.setTag(null);
      this.dateView.setTag(null);
      this.pictureView.setTag(null);
      this.titleView.setTag(null);
      this.setRootTag(root);
      this.mCallback = new ClickListener(this, 1);
      this.invalidateAll();
   }

   /**
    * Assigns the full-refresh bit, which masks 8, 10 and 12 all include, replacing the -1 start
    * value.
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
    * Sends each known id to its typed setter and returns false for any other id without changing
    * state.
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

         this.setNews((News)variable);
      }

      handled = true;
      return handled;
   }

   public void setCallback(ItemClickListener<News> callback) {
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

   public void setNews(News news) {
      this.news = news;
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

      ItemClickListener<News> callback = this.callback;
      ColorScheme colorScheme = this.colorScheme;
      News news = this.news;
      int pictureVisibility = 0;
      int fontColor;
      // Mask 10 covers a scheme change or a full refresh; with no scheme the font colour is 0.
      if((dirtyFlags & 10L) != 0L && colorScheme != null) {
         fontColor = colorScheme.getColorFont1Code();
      } else {
         fontColor = 0;
      }

      long newsFlags = dirtyFlags & 12L;
      String picture = null;
      Calendar calendar = null;
      String content = null;
      String title = null;
      if(newsFlags != 0L) {
         if(news != null) {
            picture = news.getPicture();
            content = news.getContent();
            calendar = news.getCalendar();
            title = news.getTitle();
         }

         boolean noPicture;
         // A null picture counts as no picture; any other value keeps the image visible.
         if(picture == null) {
            noPicture = true;
         } else {
            noPicture = false;
         }

         // Bit 32 records a missing picture and bit 16 a present one.
         if(newsFlags != 0L) {
            if(noPicture) {
               dirtyFlags |= 32L;
            } else {
               dirtyFlags |= 16L;
            }
         }

         // Hide the image when the item has no picture.
         if(noPicture) {
            pictureVisibility = View.GONE;
         }
      }

      // The listener is attached only on a full refresh. onClick reads the callback field at tap
      // time, so a new callback needs no view update.
      if((dirtyFlags & 8L) != 0L) {
         this.root.setOnClickListener(this.mCallback);
      }

      // Example: setNews with an item whose picture is null marks bit 4, mask 12 catches it, and
      // the image view is set to GONE. An item with a picture leaves visibility at 0, which is
      // View.VISIBLE, so a reused row shows the image again.
      if((dirtyFlags & 12L) != 0L) {
         BindingAdapters.setContent(this.contentView, content);
         BindingAdapters.setDate(this.dateView, calendar);
         BindingAdapters.setImageUrl(this.pictureView, picture);
         this.pictureView.setVisibility(pictureVisibility);
         TextViewBindingAdapter.setText(this.titleView, title);
      }

      // Text colours are reset only when the scheme changes or on a full refresh, not when a new
      // item arrives.
      if((dirtyFlags & 10L) != 0L) {
         this.contentView.setTextColor(fontColor);
         this.dateView.setTextColor(fontColor);
         this.titleView.setTextColor(fontColor);
      }

   }

   /**
    * Forwards the news item set last to the current listener; with no listener a tap is ignored.
    */
   @Override
   public final void onClick(int sourceId, View view) {
      ItemClickListener<News> callback = this.callback;
      News news = this.news;
      boolean hasCallback;
      if(callback != null) {
         hasCallback = true;
      } else {
         hasCallback = false;
      }

      if(hasCallback) {
         callback.onItemClick(news);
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
