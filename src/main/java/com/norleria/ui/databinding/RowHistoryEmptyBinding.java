/*
 * Declares the view fields of the row_history_empty layout, an action button and two text views,
 * for use with the data binding runtime, which builds the concrete instance
 * (RowHistoryEmptyBindingImpl). Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norleria.ibibutton.IBIButton;
import com.norleria.ui.R;

public abstract class RowHistoryEmptyBinding extends ViewDataBinding {
  @NonNull
  public final IBIButton actionButton;

  @NonNull
  public final TextView subtitleTextview;

  @NonNull
  public final TextView titleTextview;

  protected RowHistoryEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IBIButton actionButton, TextView subtitleTextview, TextView titleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.subtitleTextview = subtitleTextview;
    this.titleTextview = titleTextview;
  }

  @NonNull
  public static RowHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component makes this overload equal to the deprecated one called with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<RowHistoryEmptyBinding>inflateInternal(inflater, R.layout.row_history_empty, root, attachToRoot, component);
  }

  @NonNull
  public static RowHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated unattached and gets no layout params from
    // a container.
    return ViewDataBinding.<RowHistoryEmptyBinding>inflateInternal(inflater, R.layout.row_history_empty, null, false, component);
  }

  public static RowHistoryEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHistoryEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the binding class from the layout id, so the cast holds only when view
    // is the root of an inflated row_history_empty layout.
    return (RowHistoryEmptyBinding)bind(component, view, R.layout.row_history_empty);
  }
}
