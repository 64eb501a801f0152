/*
 * Wraps the fragment_add_weight layout in typed references to its eleven required children and its
 * ConstraintLayout root. inflate creates the tree, optionally attaches it, and passes it to bind.
 * bind resolves each child by id and constructs the binding only if all are present; otherwise it
 * throws with the missing id's resource name.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

public final class FragmentAddWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btAddWeightCancel;

  @NonNull
  public final ImButton btAddWeightSave;

  @NonNull
  public final AppCompatEditText etAddWeightValue;

  @NonNull
  public final Toolbar tbAddWeight;

  @NonNull
  public final AppCompatTextView tvAddWeightDate;

  @NonNull
  public final AppCompatTextView tvAddWeightDateValue;

  @NonNull
  public final AppCompatTextView tvAddWeightLabel;

  @NonNull
  public final AppCompatTextView tvAddWeightTitle;

  /**
   * The three separator fields map to ids v_separator, v_separator_1 and v_separator_2; the names
   * drop the underscore before the digit.
   */
  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vSeparator1;

  @NonNull
  public final View vSeparator2;

  /**
   * Private, with bind as the only caller, so every argument has already passed its null check.
   */
  private FragmentAddWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btAddWeightCancel, @NonNull ImButton btAddWeightSave,
      @NonNull AppCompatEditText etAddWeightValue, @NonNull Toolbar tbAddWeight,
      @NonNull AppCompatTextView tvAddWeightDate, @NonNull AppCompatTextView tvAddWeightDateValue,
      @NonNull AppCompatTextView tvAddWeightLabel, @NonNull AppCompatTextView tvAddWeightTitle,
      @NonNull View vSeparator, @NonNull View vSeparator1, @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.btAddWeightCancel = btAddWeightCancel;
    this.btAddWeightSave = btAddWeightSave;
    this.etAddWeightValue = etAddWeightValue;
    this.tbAddWeight = tbAddWeight;
    this.tvAddWeightDate = tvAddWeightDate;
    this.tvAddWeightDateValue = tvAddWeightDateValue;
    this.tvAddWeightLabel = tvAddWeightLabel;
    this.tvAddWeightTitle = tvAddWeightTitle;
    this.vSeparator = vSeparator;
    this.vSeparator1 = vSeparator1;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means inflate never attaches; the parent only shapes layout params, and the explicit
    // addView does the attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentAddWeightBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each null result breaks out with id left at the failing id; only when all eleven lookups
    // succeed is the return reached. Order decides the report: with both bt_add_weight_save and
    // v_separator_1 absent, the message names bt_add_weight_save because it is checked first.
    missingId: {
      id = R.id.bt_add_weight_cancel;
      ImButton btAddWeightCancel = ViewBindings.findChildViewById(rootView, id);
      if (btAddWeightCancel == null) {
        break missingId;
      }

      id = R.id.bt_add_weight_save;
      ImButton btAddWeightSave = ViewBindings.findChildViewById(rootView, id);
      if (btAddWeightSave == null) {
        break missingId;
      }

      id = R.id.et_add_weight_value;
      AppCompatEditText etAddWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (etAddWeightValue == null) {
        break missingId;
      }

      id = R.id.tb_add_weight;
      Toolbar tbAddWeight = ViewBindings.findChildViewById(rootView, id);
      if (tbAddWeight == null) {
        break missingId;
      }

      id = R.id.tv_add_weight_date;
      AppCompatTextView tvAddWeightDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWeightDate == null) {
        break missingId;
      }

      id = R.id.tv_add_weight_date_value;
      AppCompatTextView tvAddWeightDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWeightDateValue == null) {
        break missingId;
      }

      id = R.id.tv_add_weight_label;
      AppCompatTextView tvAddWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWeightLabel == null) {
        break missingId;
      }

      id = R.id.tv_add_weight_title;
      AppCompatTextView tvAddWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWeightTitle == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.v_separator_1;
      View vSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator1 == null) {
        break missingId;
      }

      id = R.id.v_separator_2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type is detected only once all children are found.
      return new FragmentAddWeightBinding((ConstraintLayout) rootView, btAddWeightCancel,
          btAddWeightSave, etAddWeightValue, tbAddWeight, tvAddWeightDate, tvAddWeightDateValue,
          tvAddWeightLabel, tvAddWeightTitle, vSeparator, vSeparator1, vSeparator2);
    }
    // getResourceName gives a package:type/entry string, so a missing et_add_weight_value produces
    // a message ending in :id/et_add_weight_value.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
