/*
 * Binds an exhibiting company, its booth and its floorplan to a list row, with colours from a
 * scheme and taps forwarded to a listener. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and updates
 * only the views whose inputs are marked. Bits 1 to 32 stand for the visible flag, listener,
 * scheme, booth, company and floorplan, and 64 is the full refresh. executeBindings also adds bits
 * 128 to 1024 to its own copy to record whether a booth is present.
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
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.generated.callback.ClickListener;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.ExhibitingCompany;
import com.brisabex.standard.model.LocationFloorplan;
import com.brisabex.standard.model.VenueBooth;
import com.brisabex.standard.ui.base.ItemClickListener;

public class ExhibitingCompanyBinding extends ExhibitorBinding implements ClickListener.Callback {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Every bit starts set, so nothing reads as clean before the constructor calls invalidateAll.
    */
   private long mDirtyFlags = -1L;
   private final View.OnClickListener mCallback;

   static {
      // Only the view with id view3 is found by id, and it lands in slot 5; the other slots come
      // from layout tags.
      sViewsWithIds.put(R.id.view3, 5);
   }

   public ExhibitingCompanyBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private ExhibitingCompanyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 1 reserves a slot for one observable value, which onFieldChange
      // handles as field 0.
      super(bindingComponent, root, 1, (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[4], (ConstraintLayout)bindings[0], (TextView)bindings[1], (View)bindings[5]);
      this.hallView.setTag(null);
      this.nameView.setTag(null);
      this.standView.setTag(null);
      this.container.setTag(null);
      this.sectionView.setTag(null);
      this.setRootTag(root);
      this.mCallback = new ClickListener(this, 1);
      this.invalidateAll();
   }

   /**
    * Assigns instead of ORing, so the -1 start value is replaced by the full-refresh bit, which
    * every mask in executeBindings includes.
    */
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 64L;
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
    * Sends each of the six known ids to its typed setter and returns false for any other id,
    * leaving state unchanged.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (8 == variableId) {
         this.setCallback((ItemClickListener)variable);
      } else if (7 == variableId) {
         this.setVisibleFlag((android.databinding.ObservableBoolean)variable);
      } else if (21 == variableId) {
         this.setColorScheme((ColorScheme)variable);
      } else if (9 == variableId) {
         this.setVenueBooth((VenueBooth)variable);
      } else if (5 == variableId) {
         this.setExhibitingCompany((ExhibitingCompany)variable);
      } else {
         if (16 != variableId) {
            handled = false;
            return handled;
         }

         this.setFloorplan((LocationFloorplan)variable);
      }

      handled = true;
      return handled;
   }

   public void setCallback(ItemClickListener<ExhibitingCompany> callback) {
      this.clickListener = callback;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(8);
      super.requestRebind();
   }

   @Override
   public void setVisibleFlag(android.databinding.ObservableBoolean visibleFlag) {
      this.visibleFlag = visibleFlag;
   }

   public void setColorScheme(ColorScheme colorScheme) {
      this.colorScheme = colorScheme;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(21);
      super.requestRebind();
   }

   @Override
   public void setVenueBooth(VenueBooth venueBooth) {
      this.venueBooth = venueBooth;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(9);
      super.requestRebind();
   }

   public void setExhibitingCompany(ExhibitingCompany exhibitor) {
      this.exhibitor = exhibitor;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(5);
      super.requestRebind();
   }

   @Override
   public void setFloorplan(LocationFloorplan floorplan) {
      this.floorplan = floorplan;
      synchronized(this) {
         this.mDirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(16);
      super.requestRebind();
   }

   /**
    * Dispatches change notices for observed field slot 0, the visible flag; any other slot reports
    * no change.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         changed = this.onChangeVisibleFlag((android.databinding.ObservableBoolean)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   /**
    * Only field id 0 counts as a change: it ORs in bit 1 and returns true, and other property ids
    * are ignored.
    */
   private boolean onChangeVisibleFlag(android.databinding.ObservableBoolean visibleFlag, int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ItemClickListener<ExhibitingCompany> callback = this.clickListener;
      ColorScheme colorScheme = this.colorScheme;
      VenueBooth venueBooth = this.venueBooth;
      ExhibitingCompany exhibitor = this.exhibitor;
      LocationFloorplan floorplan = this.floorplan;
      boolean hasBooth = false;
      String standLabel = null;
      String name = null;
      String sectionName = null;
      String hallText = null;
      String standText = null;
      int fontColor;
      int marginColor;
      // Mask 68 covers a scheme change or a full refresh; a null scheme leaves both colours at 0.
      if((dirtyFlags & 68L) != 0L && colorScheme != null) {
         fontColor = colorScheme.getColorFont1Code();
         marginColor = colorScheme.getColorMargin1Code();
      } else {
         fontColor = 0;
         marginColor = 0;
      }

      // Stand and hall labels are only shown when a booth is assigned
      if((dirtyFlags & 104L) != 0L) {
         if(venueBooth != null) {
            hasBooth = true;
         }

         // Mask 72 covers a booth change or a full refresh. The stand label records in bit 256
         // (booth present) or 128 (no booth) which text to build.
         if((dirtyFlags & 72L) != 0L) {
            if(hasBooth) {
               dirtyFlags |= 256L;
            } else {
               dirtyFlags |= 128L;
            }
         }

         // The hall label depends on both the booth and the floorplan, so mask 104 records the
         // choice in bit 1024 (booth present) or 512 (no booth).
         if((dirtyFlags & 104L) != 0L) {
            if(hasBooth) {
               dirtyFlags |= 1024L;
            } else {
               dirtyFlags |= 512L;
            }
         }
      }

      if((dirtyFlags & 80L) != 0L && exhibitor != null) {
         name = exhibitor.getName();
         sectionName = exhibitor.getSectionName();
      }

      // For a booth named A12 this yields Stand: A12; bit 256 is set only when a booth exists.
      if((dirtyFlags & 256L) != 0L) {
         if(venueBooth != null) {
            standText = venueBooth.getName();
         }

         standText = "Stand: " + standText;
      }

      if((dirtyFlags & 1024L) != 0L) {
         if(floorplan != null) {
            hallText = floorplan.getName();
         }

         // Once the booth check has passed, a floorplan named North gives Hall: North.
         hallText = "Hall: " + hallText;
      }

      // Without a booth the stand label is set to empty rather than left holding old text.
      if((dirtyFlags & 72L) != 0L) {
         if(hasBooth) {
            standLabel = standText;
         } else {
            standLabel = "";
         }
      }

      String hallLabel;
      // Example: setFloorplan alone marks bit 32, which mask 104 catches. The hall text is then
      // rebuilt, and it is shown only if a booth is already set.
      if((dirtyFlags & 104L) != 0L) {
         if(hasBooth) {
            hallLabel = hallText;
         } else {
            hallLabel = "";
         }
      } else {
         hallLabel = null;
      }

      if((dirtyFlags & 104L) != 0L) {
         TextViewBindingAdapter.setText(this.hallView, hallLabel);
      }

      if((dirtyFlags & 68L) != 0L) {
         this.hallView.setTextColor(fontColor);
         this.nameView.setTextColor(fontColor);
         this.standView.setTextColor(fontColor);
         // The section view's background takes the margin colour, while its text comes from the
         // company further below.
         ViewBindingAdapter.setBackground(this.sectionView, Converters.convertColorToDrawable(marginColor));
      }

      if((dirtyFlags & 80L) != 0L) {
         TextViewBindingAdapter.setText(this.nameView, name);
         TextViewBindingAdapter.setText(this.sectionView, sectionName);
      }

      if((dirtyFlags & 72L) != 0L) {
         TextViewBindingAdapter.setText(this.standView, standLabel);
      }

      // The listener is attached only on a full refresh. onClick reads the callback field at tap
      // time, so a later setCallback still takes effect even though no mask tests its bit 2.
      if((dirtyFlags & 64L) != 0L) {
         this.container.setOnClickListener(this.mCallback);
      }

   }

   /**
    * Passes the company set last to whichever listener is current at tap time, and does nothing
    * when no listener is set.
    */
   @Override
   public final void onClick(int sourceId, View view) {
      ItemClickListener<ExhibitingCompany> callback = this.clickListener;
      ExhibitingCompany exhibitor = this.exhibitor;
      boolean hasCallback;
      if(callback != null) {
         hasCallback = true;
      } else {
         hasCallback = false;
      }

      if(hasCallback) {
         callback.onItemClick(exhibitor);
      }

   }
}
