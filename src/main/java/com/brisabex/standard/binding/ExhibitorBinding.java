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

/**
 * Base binding for an exhibitor row. visibleFlag is observable, so flipping its value updates the
 * section view without calling a setter.
 */
public abstract class ExhibitorBinding extends ViewDataBinding {
  public final TextView hallView;
  public final TextView nameView;
  public final TextView standView;
  public final ConstraintLayout container;
  public final TextView sectionView;
  public final View divider;
  protected ObservableBoolean visibleFlag;
  protected ItemClickListener<ExhibitingCompany> clickListener;
  protected ColorScheme colorScheme;
  protected ExhibitingCompany exhibitor;
  protected LocationFloorplan floorplan;
  protected VenueBooth venueBooth;
  
  /**
   * Views must arrive in this order: hall, name, stand, container, section, divider.
   */
  protected ExhibitorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , TextView TextView, TextView TextView2, TextView TextView3, ConstraintLayout ConstraintLayout, TextView TextView4, View View
  ) {
    super(bindingComponent, root, localFieldCount);
    this.hallView = TextView;
    this.nameView = TextView2;
    this.standView = TextView3;
    this.container = ConstraintLayout;
    this.sectionView = TextView4;
    this.divider = View;
  }
  
  /**
   * Only these three setters are abstract. clickListener, colorScheme and exhibitor are set
   * through the subclass or setVariable.
   */
  public abstract void setVisibleFlag(ObservableBoolean VisibleFlag);
  public abstract void setFloorplan(LocationFloorplan Floorplan);
  public abstract void setVenueBooth(VenueBooth VenueBooth);
}
