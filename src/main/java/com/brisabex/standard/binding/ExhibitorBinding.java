/*
 * Holds the views of an exhibitor list row and the six values bound into it: a visibility flag, a
 * click listener, a color scheme, an exhibitor, a floorplan and a venue booth. The constructor
 * only stores the views; the subclass implements the abstract setters and writes the views from
 * the values, and holders reach the public views without lookups.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.ExhibitingCompany;
import com.brisabex.standard.model.LocationFloorplan;
import com.brisabex.standard.model.VenueBooth;
import com.brisabex.standard.ui.base.ItemClickListener;

public abstract class ExhibitorBinding extends ViewDataBinding {
  public final TextView hallView;
  public final TextView nameView;
  public final TextView standView;
  public final ConstraintLayout container;
  public final TextView sectionView;
  public final View divider;
  /**
   * Observable, so a change of its value, not only a new object, can update the row.
   */
  protected ObservableBoolean visibleFlag;
  protected ItemClickListener<ExhibitingCompany> clickListener;
  protected ColorScheme colorScheme;
  protected ExhibitingCompany exhibitor;
  protected LocationFloorplan floorplan;
  protected VenueBooth venueBooth;
  
  protected ExhibitorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , TextView hallView, TextView nameView, TextView standView, ConstraintLayout container, TextView sectionView, View divider
  ) {
    super(bindingComponent, root, localFieldCount);
    this.hallView = hallView;
    this.nameView = nameView;
    this.standView = standView;
    this.container = container;
    this.sectionView = sectionView;
    this.divider = divider;
  }
  
  public abstract void setVisibleFlag(ObservableBoolean visibleFlag);
  public abstract void setFloorplan(LocationFloorplan floorplan);
  public abstract void setVenueBooth(VenueBooth venueBooth);
}
