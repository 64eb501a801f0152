/*
 * Wraps the item_weight layout, four text views for a date, a delta, a kilogram label and a value,
 * each exposed as a typed field. Both inflate overloads inflate that layout and pass its root to
 * bind, which finds the four views beneath it. The private constructor only stores the references,
 * so any text shown in them is set by the caller after binding.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class ItemWeightBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot hands back this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvWeightDate;

  @NonNull
  public final AppCompatTextView tvWeightDelta;

  @NonNull
  public final AppCompatTextView tvWeightKg;

  @NonNull
  public final AppCompatTextView tvWeightValue;

  private ItemWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvWeightDate, @NonNull AppCompatTextView tvWeightDelta,
      @NonNull AppCompatTextView tvWeightKg, @NonNull AppCompatTextView tvWeightValue) {
    this.rootView = rootView;
    this.tvWeightDate = tvWeightDate;
    this.tvWeightDelta = tvWeightDelta;
    this.tvWeightKg = tvWeightKg;
    this.tvWeightValue = tvWeightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only when attachToParent is false; otherwise addView below is called
    // on it.
    View root = inflater.inflate(R.layout.item_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are resolved in the order date, delta, kg, value, and id always holds the ID of the
    // lookup in progress. So a missing tv_weight_kg is reported even if tv_weight_value is also
    // absent.
    missingId: {
      id = R.id.tv_weight_date;
      AppCompatTextView tvWeightDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDate == null) {
        break missingId;
      }

      id = R.id.tv_weight_delta;
      AppCompatTextView tvWeightDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDelta == null) {
        break missingId;
      }

      id = R.id.tv_weight_kg;
      AppCompatTextView tvWeightKg = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightKg == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      AppCompatTextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      return new ItemWeightBinding((ConstraintLayout) rootView, tvWeightDate, tvWeightDelta,
          tvWeightKg, tvWeightValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
