/*
 * Holds the three text views of a bookmark row and the variables bound into them: the bookmark, a
 * click handler, an observable selection flag and a color scheme. The concrete subclass receives
 * the views through this constructor and fills the protected variables through its setters.
 * setSelectedState is the only setter declared here, so code holding this type can swap the
 * selection observable.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.brisabex.standard.model.Bookmark;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.ui.base.ItemClickListener;

public abstract class BookmarkBinding extends ViewDataBinding {

  public final TextView detailsView;
  public final TextView titleView;
  public final TextView typeView;
  protected Bookmark bookmark;
  protected ItemClickListener<Bookmark> clickHandler;
  protected ObservableBoolean selectedState;
  protected ColorScheme colorScheme;

  protected BookmarkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView detailsView, TextView titleView, TextView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsView = detailsView;
    this.titleView = titleView;
    this.typeView = typeView;
  }

  public abstract void setSelectedState(ObservableBoolean selectedState);
}
