/*
 * Holds the views of an event list row and the four values bound into it, so code holding the
 * binding can reach the row's text and image views directly. The constructor only stores the views
 * it is given; EventItemBindingImpl supplies them from the inflated layout and keeps the bound
 * values current.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Event;
import com.brisabex.standard.model.VenueBooth;
import com.brisabex.standard.ui.base.ItemClickListener;

public abstract class EventItemBinding extends ViewDataBinding {
  public final TextView briefView;
  public final TextView dateView;
  public final ImageView imageView;
  public final TextView nameView;
  public final TextView timeView;
  public final TextView titleView;
  /**
   * Read by the subclass when a click happens, not while binding views.
   */
  protected ItemClickListener<Event> clickListener;
  protected ColorScheme colorScheme;
  protected VenueBooth venueBooth;
  protected Event event;
  
  protected EventItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , TextView briefView, TextView dateView, ImageView imageView, TextView nameView, TextView timeView, TextView titleView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.briefView = briefView;
    this.dateView = dateView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.timeView = timeView;
    this.titleView = titleView;
  }
}
