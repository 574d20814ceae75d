/*
 * Declares the row for a conference: three text views, a frame container, a logo image and a
 * guideline, plus the conference, venue booth and color scheme that feed them. The static inflate
 * methods build the row_conference layout through DataBindingUtil and return its binding. The
 * three abstract setters let callers supply the variables, and the concrete subclass implements
 * them.
 */
package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.model.VenueBooth;

public abstract class ConferenceRowBinding extends ViewDataBinding {

  public final TextView timeView;
  public final TextView titleView;
  public final TextView venueView;
  public final FrameLayout frameContainer;
  public final ImageView logoView;
  public final Guideline guideline;
  protected Conference conference;
  protected VenueBooth venueBooth;
  protected ColorScheme colorScheme;

  protected ConferenceRowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView timeView, TextView titleView, TextView venueView,
      FrameLayout frameContainer, ImageView logoView,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeView = timeView;
    this.titleView = titleView;
    this.venueView = venueView;
    this.frameContainer = frameContainer;
    this.logoView = logoView;
    this.guideline = guideline;
  }

  /**
   * Uses the default DataBindingComponent; call the four-argument form to supply a different one.
   */
  public static ConferenceRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This holds only while row_conference is bound by a ConferenceRowBinding subclass.
   * Otherwise it throws a ClassCastException.
   */
  public static ConferenceRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // With attachToRoot true the new row is added to root; with false, root only supplies layout
    // parameters and the caller adds the view.
    return DataBindingUtil
        .<ConferenceRowBinding>inflate(inflater, R.layout.row_conference, root, attachToRoot, bindingComponent);
  }

  public abstract void setColorScheme(ColorScheme colorScheme);

  public abstract void setConference(Conference conference);

  public abstract void setVenueBooth(VenueBooth venueBooth);
}
