/*
 * Wraps a history row whose ConstraintLayout root holds three image views and six text views,
 * exposing each as a final public field. The inflate overloads create the row from its layout and
 * defer to bind. bind checks the nine children one at a time and either hands them all to the
 * private constructor or throws, so callers never see a binding with a missing view. Because the
 * fields are final, a binding stays tied to the tree it was built from; binding a different tree
 * means calling bind again and using the new object.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class ItemPregnancyHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPregnancyHistoryAbortion;

  @NonNull
  public final AppCompatImageView ivPregnancyHistoryCircle;

  @NonNull
  public final AppCompatImageView ivPregnancyHistoryIcon;

  @NonNull
  public final AppCompatTextView tvPregnancyHistoryBegin;

  @NonNull
  public final AppCompatTextView tvPregnancyHistoryBeginValue;

  @NonNull
  public final AppCompatTextView tvPregnancyHistoryEnd;

  @NonNull
  public final AppCompatTextView tvPregnancyHistoryEndValue;

  @NonNull
  public final AppCompatTextView tvPregnancyHistoryName;

  @NonNull
  public final AppCompatTextView tvPregnancyHistoryState;

  private ItemPregnancyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPregnancyHistoryAbortion,
      @NonNull AppCompatImageView ivPregnancyHistoryCircle,
      @NonNull AppCompatImageView ivPregnancyHistoryIcon,
      @NonNull AppCompatTextView tvPregnancyHistoryBegin,
      @NonNull AppCompatTextView tvPregnancyHistoryBeginValue,
      @NonNull AppCompatTextView tvPregnancyHistoryEnd,
      @NonNull AppCompatTextView tvPregnancyHistoryEndValue,
      @NonNull AppCompatTextView tvPregnancyHistoryName,
      @NonNull AppCompatTextView tvPregnancyHistoryState) {
    this.rootView = rootView;
    this.ivPregnancyHistoryAbortion = ivPregnancyHistoryAbortion;
    this.ivPregnancyHistoryCircle = ivPregnancyHistoryCircle;
    this.ivPregnancyHistoryIcon = ivPregnancyHistoryIcon;
    this.tvPregnancyHistoryBegin = tvPregnancyHistoryBegin;
    this.tvPregnancyHistoryBeginValue = tvPregnancyHistoryBeginValue;
    this.tvPregnancyHistoryEnd = tvPregnancyHistoryEnd;
    this.tvPregnancyHistoryEndValue = tvPregnancyHistoryEndValue;
    this.tvPregnancyHistoryName = tvPregnancyHistoryName;
    this.tvPregnancyHistoryState = tvPregnancyHistoryState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPregnancyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPregnancyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned View is the row, not parent; parent is still
    // passed so the row's layout params are resolved against it. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_pregnancy_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPregnancyHistoryBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view is reported by its name.
    int id;
    // The checks run in constructor-argument order and stop at the first null, so when several
    // views are absent only the earliest is reported. For example, a layout lacking both the
    // abortion icon and the state text fails naming iv_pregnancy_history_abortion.
    missingId: {
      id = R.id.iv_pregnancy_history_abortion;
      // findChildViewById searches the views under rootView rather than rootView itself. Its
      // result is cast to the declared type, so a view with this ID but another class fails with
      // ClassCastException instead of counting as missing.
      AppCompatImageView ivPregnancyHistoryAbortion = ViewBindings.findChildViewById(rootView, id);
      if (ivPregnancyHistoryAbortion == null) {
        break missingId;
      }

      id = R.id.iv_pregnancy_history_circle;
      AppCompatImageView ivPregnancyHistoryCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivPregnancyHistoryCircle == null) {
        break missingId;
      }

      id = R.id.iv_pregnancy_history_icon;
      AppCompatImageView ivPregnancyHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPregnancyHistoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_history_begin;
      AppCompatTextView tvPregnancyHistoryBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyHistoryBegin == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_history_begin_value;
      AppCompatTextView tvPregnancyHistoryBeginValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyHistoryBeginValue == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_history_end;
      AppCompatTextView tvPregnancyHistoryEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyHistoryEnd == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_history_end_value;
      AppCompatTextView tvPregnancyHistoryEndValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyHistoryEndValue == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_history_name;
      AppCompatTextView tvPregnancyHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyHistoryName == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_history_state;
      AppCompatTextView tvPregnancyHistoryState = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyHistoryState == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast assumes a ConstraintLayout at
      // the top of the layout.
      return new ItemPregnancyHistoryBinding((ConstraintLayout) rootView,
          ivPregnancyHistoryAbortion, ivPregnancyHistoryCircle, ivPregnancyHistoryIcon,
          tvPregnancyHistoryBegin, tvPregnancyHistoryBeginValue, tvPregnancyHistoryEnd,
          tvPregnancyHistoryEndValue, tvPregnancyHistoryName, tvPregnancyHistoryState);
    }
    // Runs only after a break; getResourceName expands the integer ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
