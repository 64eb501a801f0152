/*
 * Binds the five views of the fragment_blood_pressure_detail layout to typed final fields. inflate
 * inflates the layout and passes the root to bind, and bind can also be called on a root inflated
 * elsewhere. bind checks each id in turn and either returns a complete binding with the root cast
 * to ConstraintLayout or throws an exception that names the first id it could not find.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentBloodPressureDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBloodPressureDetail;

  @NonNull
  public final ImNestedScrollView svBloodPressureDetail;

  @NonNull
  public final Toolbar tbBloodPressureDetail;

  @NonNull
  public final AppCompatTextView tvBloodPressureDetailOrder;

  @NonNull
  public final AppCompatTextView tvBloodPressureDetailTitle;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * found.
   */
  private FragmentBloodPressureDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBloodPressureDetail, @NonNull ImNestedScrollView svBloodPressureDetail,
      @NonNull Toolbar tbBloodPressureDetail,
      @NonNull AppCompatTextView tvBloodPressureDetailOrder,
      @NonNull AppCompatTextView tvBloodPressureDetailTitle) {
    this.rootView = rootView;
    this.rvBloodPressureDetail = rvBloodPressureDetail;
    this.svBloodPressureDetail = svBloodPressureDetail;
    this.tbBloodPressureDetail = tbBloodPressureDetail;
    this.tvBloodPressureDetailOrder = tvBloodPressureDetailOrder;
    this.tvBloodPressureDetailTitle = tvBloodPressureDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodPressureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodPressureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done explicitly, so attachToParent
    // true needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_blood_pressure_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodPressureDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so breaking out of the block leaves the failed id for the error
    // message below.
    missingId: {
      id = R.id.rv_blood_pressure_detail;
      // findChildViewById searches below the root, so the root view itself never matches these
      // ids.
      RecyclerView rvBloodPressureDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvBloodPressureDetail == null) {
        break missingId;
      }

      id = R.id.sv_blood_pressure_detail;
      ImNestedScrollView svBloodPressureDetail = ViewBindings.findChildViewById(rootView, id);
      if (svBloodPressureDetail == null) {
        break missingId;
      }

      id = R.id.tb_blood_pressure_detail;
      Toolbar tbBloodPressureDetail = ViewBindings.findChildViewById(rootView, id);
      if (tbBloodPressureDetail == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_detail_order;
      AppCompatTextView tvBloodPressureDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureDetailOrder == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_detail_title;
      AppCompatTextView tvBloodPressureDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureDetailTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five lookups have succeeded.
      return new FragmentBloodPressureDetailBinding((ConstraintLayout) rootView,
          rvBloodPressureDetail, svBloodPressureDetail, tbBloodPressureDetail,
          tvBloodPressureDetailOrder, tvBloodPressureDetailTitle);
    }
    // Example: if the list and scroll view are found but tb_blood_pressure_detail is missing, id
    // holds R.id.tb_blood_pressure_detail, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
