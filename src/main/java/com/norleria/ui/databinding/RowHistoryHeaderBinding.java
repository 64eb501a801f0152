/*
 * Declares the view fields of the row_history_header layout for the data binding runtime: the
 * header container, its text, and an instrument image inside a card. The concrete instance comes
 * from RowHistoryHeaderBindingImpl, where headerLayout is the layout root. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent().
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norleria.ui.R;

public abstract class RowHistoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerTextview;

  @NonNull
  public final CardView instrumentCardview;

  @NonNull
  public final ImageView instrumentImageview;

  protected RowHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout, TextView headerTextview, CardView instrumentCardview,
      ImageView instrumentImageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.headerTextview = headerTextview;
    this.instrumentCardview = instrumentCardview;
    this.instrumentImageview = instrumentImageview;
  }

  @NonNull
  public static RowHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload equal to the deprecated one called with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot controls whether the inflated header is added to it.
    return ViewDataBinding.<RowHistoryHeaderBinding>inflateInternal(inflater, R.layout.row_history_header, root, attachToRoot, component);
  }

  @NonNull
  public static RowHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the header unattached, with no layout params taken from a
    // container.
    return ViewDataBinding.<RowHistoryHeaderBinding>inflateInternal(inflater, R.layout.row_history_header, null, false, component);
  }

  public static RowHistoryHeaderBinding bind(@NonNull View view) {
    // view must be the root of an inflated row_history_header layout, since the runtime picks the
    // binding class from the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to this binding type.
    return (RowHistoryHeaderBinding)bind(component, view, R.layout.row_history_header);
  }
}
