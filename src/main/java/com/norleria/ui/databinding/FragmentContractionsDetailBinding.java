/*
 * Binds the views of the fragment_contractions_detail layout to five typed, non-null fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * in a fixed order and either builds the instance or throws, naming the first id it could not
 * find.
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

public final class FragmentContractionsDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it is returned by getRoot and is otherwise
   * not exposed.
   */
  private final ConstraintLayout rootView;
  @NonNull
  public final RecyclerView rvContractionsDetail;
  @NonNull
  public final ImNestedScrollView svContractionsDetail;
  @NonNull
  public final Toolbar tbContractionsDetail;
  @NonNull
  public final AppCompatTextView tvContractionsDetailOrder;
  @NonNull
  public final AppCompatTextView tvContractionsDetailTitle;

  /**
   * Private, so instances exist only after bind has checked every view for null.
   */
  private FragmentContractionsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContractionsDetail, @NonNull ImNestedScrollView svContractionsDetail,
      @NonNull Toolbar tbContractionsDetail, @NonNull AppCompatTextView tvContractionsDetailOrder,
      @NonNull AppCompatTextView tvContractionsDetailTitle) {
    this.rootView = rootView;
    this.rvContractionsDetail = rvContractionsDetail;
    this.svContractionsDetail = svContractionsDetail;
    this.tbContractionsDetail = tbContractionsDetail;
    this.tvContractionsDetailOrder = tvContractionsDetailOrder;
    this.tvContractionsDetailTitle = tvContractionsDetailTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractionsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // false is always passed so the layout's own top view is returned even when attaching. root
    // only supplies LayoutParams, and attaching follows by hand, which throws a
    // NullPointerException if root is null.
    View view = inflater.inflate(R.layout.fragment_contractions_detail, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentContractionsDetailBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still set, for the error message.
    int id;
    // The first null lookup breaks out with id still holding that id; later ids are not checked.
    missingId: {
      id = R.id.rv_contractions_detail;
      RecyclerView rvContractionsDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvContractionsDetail == null) {
        break missingId;
      }

      id = R.id.sv_contractions_detail;
      ImNestedScrollView svContractionsDetail = ViewBindings.findChildViewById(rootView, id);
      if (svContractionsDetail == null) {
        break missingId;
      }

      id = R.id.tb_contractions_detail;
      Toolbar tbContractionsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tbContractionsDetail == null) {
        break missingId;
      }

      id = R.id.tv_contractions_detail_order;
      AppCompatTextView tvContractionsDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvContractionsDetailOrder == null) {
        break missingId;
      }

      id = R.id.tv_contractions_detail_title;
      AppCompatTextView tvContractionsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContractionsDetailTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentContractionsDetailBinding((ConstraintLayout) rootView, rvContractionsDetail,
          svContractionsDetail, tbContractionsDetail, tvContractionsDetailOrder,
          tvContractionsDetailTitle);
    }
    // Turns the failing id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
