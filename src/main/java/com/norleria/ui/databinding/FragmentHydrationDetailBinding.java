/*
 * Builds a typed holder for the fragment_hydration_detail layout. inflate creates the view tree,
 * then bind finds each required child by id and hands them all to the private constructor. A
 * holder is only returned when every child is found, so its fields are never null once it exists.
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

public final class FragmentHydrationDetailBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which ViewBinding requires; bind fills it by casting the view it
   * was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHydrationDetail;

  @NonNull
  public final ImNestedScrollView svHydrationDetail;

  @NonNull
  public final Toolbar tbHydrationDetail;

  @NonNull
  public final AppCompatTextView tvHydrationDetailOrder;

  @NonNull
  public final AppCompatTextView tvHydrationDetailTitle;

  private FragmentHydrationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHydrationDetail, @NonNull ImNestedScrollView svHydrationDetail,
      @NonNull Toolbar tbHydrationDetail, @NonNull AppCompatTextView tvHydrationDetailOrder,
      @NonNull AppCompatTextView tvHydrationDetailTitle) {
    this.rootView = rootView;
    this.rvHydrationDetail = rvHydrationDetail;
    this.svHydrationDetail = svHydrationDetail;
    this.tbHydrationDetail = tbHydrationDetail;
    this.tvHydrationDetailOrder = tvHydrationDetailOrder;
    this.tvHydrationDetailTitle = tvHydrationDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHydrationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not attached to anything, and the caller must add it
    // where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydrationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size layout params for it, and attaching is
    // done separately below. When attachToParent is true, parent must therefore be non-null for
    // addView to work.
    View root = inflater.inflate(R.layout.fragment_hydration_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHydrationDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is set before each lookup and the lookups run in a fixed order, so on the first miss id
    // names that view. If rv_hydration_detail is found but sv_hydration_detail is not, the block
    // exits holding R.id.sv_hydration_detail, and the remaining views are never searched.
    missingId: {
      id = R.id.rv_hydration_detail;
      RecyclerView rvHydrationDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvHydrationDetail == null) {
        break missingId;
      }

      id = R.id.sv_hydration_detail;
      ImNestedScrollView svHydrationDetail = ViewBindings.findChildViewById(rootView, id);
      if (svHydrationDetail == null) {
        break missingId;
      }

      id = R.id.tb_hydration_detail;
      Toolbar tbHydrationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tbHydrationDetail == null) {
        break missingId;
      }

      id = R.id.tv_hydration_detail_order;
      AppCompatTextView tvHydrationDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvHydrationDetailOrder == null) {
        break missingId;
      }

      id = R.id.tv_hydration_detail_title;
      AppCompatTextView tvHydrationDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHydrationDetailTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      return new FragmentHydrationDetailBinding((ConstraintLayout) rootView, rvHydrationDetail,
          svHydrationDetail, tbHydrationDetail, tvHydrationDetailOrder, tvHydrationDetailTitle);
    }
    // This line runs only after a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
