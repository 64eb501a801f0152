/*
 * Holds direct references to the views of the reviews screen, so callers skip repeated lookups.
 * Either inflate overload creates R.layout.fragment_reviews and hands its root to bind. bind finds
 * each required child by id in a fixed order and stops at the first one that is absent. Only bind
 * calls the private constructor, so every instance holds all eight views non-null. A missing view
 * ends the whole bind in a NullPointerException that names that view's resource id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class FragmentReviewsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, so a layout whose top element
   * is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clImageBox;

  @NonNull
  public final AppCompatImageView imReviewsCloseButton;

  @NonNull
  public final AppCompatImageView imReviewsImage;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final AppCompatTextView tvReviewsCategory;

  @NonNull
  public final AppCompatTextView tvReviewsPre;

  @NonNull
  public final AppCompatTextView tvReviewsTitle;

  private FragmentReviewsBinding(@NonNull ConstraintLayout rootView, @NonNull View clImageBox,
      @NonNull AppCompatImageView imReviewsCloseButton,
      @NonNull AppCompatImageView imReviewsImage, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvReviews, @NonNull AppCompatTextView tvReviewsCategory,
      @NonNull AppCompatTextView tvReviewsPre, @NonNull AppCompatTextView tvReviewsTitle) {
    this.rootView = rootView;
    this.clImageBox = clImageBox;
    this.imReviewsCloseButton = imReviewsCloseButton;
    this.imReviewsImage = imReviewsImage;
    this.nsvContent = nsvContent;
    this.rvReviews = rvReviews;
    this.tvReviewsCategory = tvReviewsCategory;
    this.tvReviewsPre = tvReviewsPre;
    this.tvReviewsTitle = tvReviewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container; use the three-argument
    // overload when the root will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // and that root is what bind must receive; the parent is still passed so layout params are
    // generated for the root.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // Always holds the id of the last lookup, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.cl_image_box;
      View clImageBox = ViewBindings.findChildViewById(rootView, id);
      if (clImageBox == null) {
        // Leaving the labeled block skips the return and falls through to the exception below.
        break missingId;
      }

      id = R.id.im_reviews_close_button;
      AppCompatImageView imReviewsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imReviewsCloseButton == null) {
        break missingId;
      }

      id = R.id.im_reviews_image;
      AppCompatImageView imReviewsImage = ViewBindings.findChildViewById(rootView, id);
      if (imReviewsImage == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_reviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.tv_reviews_category;
      AppCompatTextView tvReviewsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsCategory == null) {
        break missingId;
      }

      id = R.id.tv_reviews_pre;
      AppCompatTextView tvReviewsPre = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsPre == null) {
        break missingId;
      }

      id = R.id.tv_reviews_title;
      AppCompatTextView tvReviewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsTitle == null) {
        break missingId;
      }

      return new FragmentReviewsBinding((ConstraintLayout) rootView, clImageBox, imReviewsCloseButton,
          imReviewsImage, nsvContent, rvReviews, tvReviewsCategory, tvReviewsPre, tvReviewsTitle);
    }
    // Example: if rv_reviews is absent, the five lookups before it succeed, id is R.id.rv_reviews,
    // and the message ends with that name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
