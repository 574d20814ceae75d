/*
 * Holds the title, author, summary and footer text views of an EPoster item, together with the
 * poster, highlight flag, click handler and color scheme that a subclass binds into them. The
 * subclass passes the views through this constructor. setHighlighted is the one abstract setter,
 * so code holding this type can toggle the highlight without knowing the subclass.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.EPoster;
import com.brisabex.standard.ui.base.ItemClickListener;

public abstract class EPosterBinding extends ViewDataBinding {

  public final TextView titleView;
  public final TextView authorView;
  public final TextView summaryView;
  public final TextView footerView;
  protected EPoster ePoster;
  protected boolean highlighted;
  protected ItemClickListener<EPoster> clickHandler;
  protected ColorScheme colorScheme;

  protected EPosterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView authorView, TextView summaryView,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.authorView = authorView;
    this.summaryView = summaryView;
    this.footerView = footerView;
  }

  public abstract void setHighlighted(boolean highlighted);
}
