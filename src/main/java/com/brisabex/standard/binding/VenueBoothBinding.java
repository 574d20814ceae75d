/*
 * Holds the name, details and title text views of a venue booth item, together with the
 * conference, click handler, venue booth and color scheme bound into them. The subclass passes the
 * views through this constructor and sets the protected variables. Only setVenueBooth is declared
 * here, so code holding this type can change the booth.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.model.VenueBooth;
import com.brisabex.standard.ui.base.ItemClickListener;

public abstract class VenueBoothBinding extends ViewDataBinding {

  public final TextView nameView;
  public final TextView detailsView;
  public final TextView titleView;
  protected Conference conference;
  protected ItemClickListener<Conference> clickHandler;
  protected VenueBooth venueBooth;
  protected ColorScheme colorScheme;

  protected VenueBoothBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, TextView detailsView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.detailsView = detailsView;
    this.titleView = titleView;
  }

  public abstract void setVenueBooth(VenueBooth venueBooth);
}
