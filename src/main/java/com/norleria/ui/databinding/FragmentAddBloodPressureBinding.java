/*
 * Binds the fourteen views of the fragment_add_blood_pressure layout, including two input fields
 * and four separators, to public fields. The inflate overloads create the layout from the
 * resource, attach it to a parent only when asked, and pass the layout's own root to bind. bind
 * checks each id in a fixed order and throws, naming the first view not found. On success it casts
 * the root to ConstraintLayout and stores it for getRoot.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

@SuppressWarnings("all")
public final class FragmentAddBloodPressureBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is always a ConstraintLayout, because bind casts the root it
   * was given before constructing.
   */
  private final ConstraintLayout rootView;

  public final ImButton btAddBloodPressureCancel;

  public final ImButton btAddBloodPressureSave;

  public final AppCompatEditText etAddBloodPressureMaxValue;

  public final AppCompatEditText etAddBloodPressureMinValue;

  public final Toolbar tbAddBloodPressure;

  public final AppCompatTextView tvAddBloodPressureDate;

  public final AppCompatTextView tvAddBloodPressureDateValue;

  public final AppCompatTextView tvAddBloodPressureMax;

  public final AppCompatTextView tvAddBloodPressureMin;

  public final AppCompatTextView tvAddBloodPressureTitle;

  public final View vSeparator;

  public final View vSeparator1;

  public final View vSeparator2;

  public final View vSeparator3;

  /**
   * Only bind calls this, after every lookup passed, so no field is ever null.
   */
  private FragmentAddBloodPressureBinding(ConstraintLayout rootView,
      ImButton btAddBloodPressureCancel, ImButton btAddBloodPressureSave,
      AppCompatEditText etAddBloodPressureMaxValue, AppCompatEditText etAddBloodPressureMinValue,
      Toolbar tbAddBloodPressure, AppCompatTextView tvAddBloodPressureDate,
      AppCompatTextView tvAddBloodPressureDateValue, AppCompatTextView tvAddBloodPressureMax,
      AppCompatTextView tvAddBloodPressureMin, AppCompatTextView tvAddBloodPressureTitle,
      View vSeparator, View vSeparator1, View vSeparator2, View vSeparator3) {
    this.rootView = rootView;
    this.btAddBloodPressureCancel = btAddBloodPressureCancel;
    this.btAddBloodPressureSave = btAddBloodPressureSave;
    this.etAddBloodPressureMaxValue = etAddBloodPressureMaxValue;
    this.etAddBloodPressureMinValue = etAddBloodPressureMinValue;
    this.tbAddBloodPressure = tbAddBloodPressure;
    this.tvAddBloodPressureDate = tvAddBloodPressureDate;
    this.tvAddBloodPressureDateValue = tvAddBloodPressureDateValue;
    this.tvAddBloodPressureMax = tvAddBloodPressureMax;
    this.tvAddBloodPressureMin = tvAddBloodPressureMin;
    this.tvAddBloodPressureTitle = tvAddBloodPressureTitle;
    this.vSeparator = vSeparator;
    this.vSeparator1 = vSeparator1;
    this.vSeparator2 = vSeparator2;
    this.vSeparator3 = vSeparator3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the resulting root has no parent layout params until
   * the caller adds it somewhere.
   */
  public static FragmentAddBloodPressureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddBloodPressureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so that the layout's root is returned for binding, with
    // parent only supplying layout params. Attaching, if wanted, is done explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_add_blood_pressure, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddBloodPressureBinding bind(View rootView) {
    // Holds the id being looked up, so the error path after the block knows which view was absent.
    int id;
    // Labeled block: a null lookup breaks to the error path, skipping construction; success
    // returns from within.
    missingId: {
      id = R.id.bt_add_blood_pressure_cancel;
      // findChildViewById searches the views under rootView and returns null if no view has this
      // id, which triggers the break.
      ImButton btAddBloodPressureCancel = ViewBindings.findChildViewById(rootView, id);
      if (btAddBloodPressureCancel == null) {
        break missingId;
      }

      id = R.id.bt_add_blood_pressure_save;
      ImButton btAddBloodPressureSave = ViewBindings.findChildViewById(rootView, id);
      if (btAddBloodPressureSave == null) {
        break missingId;
      }

      id = R.id.et_add_blood_pressure_max_value;
      AppCompatEditText etAddBloodPressureMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (etAddBloodPressureMaxValue == null) {
        break missingId;
      }

      id = R.id.et_add_blood_pressure_min_value;
      AppCompatEditText etAddBloodPressureMinValue = ViewBindings.findChildViewById(rootView, id);
      if (etAddBloodPressureMinValue == null) {
        break missingId;
      }

      id = R.id.tb_add_blood_pressure;
      Toolbar tbAddBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tbAddBloodPressure == null) {
        break missingId;
      }

      id = R.id.tv_add_blood_pressure_date;
      AppCompatTextView tvAddBloodPressureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBloodPressureDate == null) {
        break missingId;
      }

      id = R.id.tv_add_blood_pressure_date_value;
      AppCompatTextView tvAddBloodPressureDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBloodPressureDateValue == null) {
        break missingId;
      }

      id = R.id.tv_add_blood_pressure_max;
      AppCompatTextView tvAddBloodPressureMax = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBloodPressureMax == null) {
        break missingId;
      }

      id = R.id.tv_add_blood_pressure_min;
      AppCompatTextView tvAddBloodPressureMin = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBloodPressureMin == null) {
        break missingId;
      }

      id = R.id.tv_add_blood_pressure_title;
      AppCompatTextView tvAddBloodPressureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBloodPressureTitle == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The four separators have distinct ids, each checked on its own. For example, if
      // v_separator and v_separator_1 are found but v_separator_2 is missing, the break leaves id
      // at R.id.v_separator_2, and v_separator_3 is never looked up.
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

      id = R.id.v_separator_3;
      View vSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator3 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The ConstraintLayout cast here is the
      // last check, so a missing child is always reported before a wrong root type.
      return new FragmentAddBloodPressureBinding((ConstraintLayout) rootView, btAddBloodPressureCancel,
          btAddBloodPressureSave, etAddBloodPressureMaxValue, etAddBloodPressureMinValue,
          tbAddBloodPressure, tvAddBloodPressureDate, tvAddBloodPressureDateValue, tvAddBloodPressureMax,
          tvAddBloodPressureMin, tvAddBloodPressureTitle, vSeparator, vSeparator1, vSeparator2,
          vSeparator3);
    }
    // getResourceName turns the failed id into its full resource name, such as one ending in
    // id/tv_add_blood_pressure_min, so the message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
