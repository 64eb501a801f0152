/*
 * Binds the weights-detail layout, a ConstraintLayout root holding a toolbar, a scroll container,
 * a list and two text views, to typed final fields. inflate builds the tree detached and passes
 * its root to bind. bind checks each child by ID in declaration order and throws a
 * NullPointerException naming the first one absent, so only a complete set reaches the private
 * constructor.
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

public final class FragmentWeightsDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast rather than looked up; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWeightsDetail;

  @NonNull
  public final ImNestedScrollView svWeightsDetail;

  @NonNull
  public final Toolbar tbWeightsDetail;

  @NonNull
  public final AppCompatTextView tvWeightsDetailOrder;

  @NonNull
  public final AppCompatTextView tvWeightsDetailTitle;

  private FragmentWeightsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWeightsDetail, @NonNull ImNestedScrollView svWeightsDetail,
      @NonNull Toolbar tbWeightsDetail, @NonNull AppCompatTextView tvWeightsDetailOrder,
      @NonNull AppCompatTextView tvWeightsDetailTitle) {
    this.rootView = rootView;
    this.rvWeightsDetail = rvWeightsDetail;
    this.svWeightsDetail = svWeightsDetail;
    this.tbWeightsDetail = tbWeightsDetail;
    this.tvWeightsDetailOrder = tvWeightsDetailOrder;
    this.tvWeightsDetailTitle = tvWeightsDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always gets the layout root, never the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_weights_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightsDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    // id changes only as each lookup starts. With both tb_weights_detail and
    // tv_weights_detail_title missing, the break after the toolbar leaves id naming
    // tb_weights_detail.
    missingId: {
      id = R.id.rv_weights_detail;
      RecyclerView rvWeightsDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvWeightsDetail == null) {
        break missingId;
      }

      id = R.id.sv_weights_detail;
      ImNestedScrollView svWeightsDetail = ViewBindings.findChildViewById(rootView, id);
      if (svWeightsDetail == null) {
        break missingId;
      }

      id = R.id.tb_weights_detail;
      Toolbar tbWeightsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tbWeightsDetail == null) {
        break missingId;
      }

      id = R.id.tv_weights_detail_order;
      AppCompatTextView tvWeightsDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightsDetailOrder == null) {
        break missingId;
      }

      id = R.id.tv_weights_detail_title;
      AppCompatTextView tvWeightsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightsDetailTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five lookups pass, so a wrong root
      // type fails here with ClassCastException.
      return new FragmentWeightsDetailBinding((ConstraintLayout) rootView, rvWeightsDetail,
          svWeightsDetail, tbWeightsDetail, tvWeightsDetailOrder, tvWeightsDetailTitle);
    }
    // Reached only through a break; the failed lookup's ID becomes a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
