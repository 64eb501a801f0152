/*
 * Binds the item_dashboard_reviews layout, a ConstraintLayout holding a title text and a
 * RecyclerView. inflate creates the tree and bind checks that both children exist before wrapping
 * them.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class ItemDashboardReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is stored. No adapter or layout manager is set anywhere in this class.
   */
  @NonNull
  public final RecyclerView rvReviews;

  /**
   * tv_title is also used by other layouts. The search covers only rootView's subtree, so an
   * identical ID elsewhere on screen is never returned.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemDashboardReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReviews, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvReviews = rvReviews;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that parent only supplies layout params. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_dashboard_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardReviewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_reviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDashboardReviewsBinding((ConstraintLayout) rootView, rvReviews, tvTitle);
    }
    // Reached only by a break, with id holding the first missing ID: rv_reviews if both are
    // missing, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
