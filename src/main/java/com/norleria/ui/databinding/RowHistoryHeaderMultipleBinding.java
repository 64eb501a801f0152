/*
 * Declares the view fields of the row_history_header_multiple layout for the data binding runtime:
 * a header container with text, an instrument image in a card, and two IBIButton actions. The
 * concrete RowHistoryHeaderMultipleBindingImpl creates the instance, with headerLayout as the
 * LinearLayout root. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with this layout id. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norleria.ibibutton.IBIButton;
import com.norleria.ui.R;

public abstract class RowHistoryHeaderMultipleBinding extends ViewDataBinding {
  @NonNull
  public final IBIButton firstButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerTextview;

  @NonNull
  public final CardView instrumentCardview;

  @NonNull
  public final ImageView instrumentImageview;

  @NonNull
  public final IBIButton secondButton;

  protected RowHistoryHeaderMultipleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IBIButton firstButton, LinearLayout headerLayout,
      TextView headerTextview, CardView instrumentCardview, ImageView instrumentImageview,
      IBIButton secondButton) {
    // The fields are final and assigned once here, so each binding stays tied to the view tree it
    // was built from.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.headerLayout = headerLayout;
    this.headerTextview = headerTextview;
    this.instrumentCardview = instrumentCardview;
    this.instrumentImageview = instrumentImageview;
    this.secondButton = secondButton;
  }

  @NonNull
  public static RowHistoryHeaderMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Using the default component makes this overload equal to the deprecated one called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHistoryHeaderMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated header is added to it.
    return ViewDataBinding.<RowHistoryHeaderMultipleBinding>inflateInternal(inflater, R.layout.row_history_header_multiple, root, attachToRoot, component);
  }

  @NonNull
  public static RowHistoryHeaderMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHistoryHeaderMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the header unattached, with no layout params from a
    // container.
    return ViewDataBinding.<RowHistoryHeaderMultipleBinding>inflateInternal(inflater, R.layout.row_history_header_multiple, null, false, component);
  }

  public static RowHistoryHeaderMultipleBinding bind(@NonNull View view) {
    // view must be the root of an inflated row_history_header_multiple layout, since the runtime
    // picks the binding class from the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHistoryHeaderMultipleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the layout id resolves to this binding type; a view from another
    // layout yields a different class.
    return (RowHistoryHeaderMultipleBinding)bind(component, view, R.layout.row_history_header_multiple);
  }
}
