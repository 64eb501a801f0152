/*
 * Gives typed access to the views of the review item layout: a card with an image inside it, plus
 * a title and a subtitle text view. Both inflate overloads build the view tree and pass its root
 * to bind, which looks up each child by ID and fails fast if any is absent. bind can also wrap a
 * root that was inflated elsewhere. All fields are final and set once, so an instance always
 * refers to the same view tree.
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

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;

public final class ItemReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvReviewImage;

  @NonNull
  public final AppCompatImageView ivReviewImage;

  @NonNull
  public final AppCompatTextView tvReviewSubtitle;

  @NonNull
  public final AppCompatTextView tvReviewTitle;

  private ItemReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvReviewImage, @NonNull AppCompatImageView ivReviewImage,
      @NonNull AppCompatTextView tvReviewSubtitle, @NonNull AppCompatTextView tvReviewTitle) {
    this.rootView = rootView;
    this.cvReviewImage = cvReviewImage;
    this.ivReviewImage = ivReviewImage;
    this.tvReviewSubtitle = tvReviewSubtitle;
    this.tvReviewTitle = tvReviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and the attaching happens
    // below. Passing attachToParent true with a null parent therefore throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of the block leaves id naming the first
    // missing view.
    missingId: {
      id = R.id.cv_review_image;
      MaterialCardView cvReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (cvReviewImage == null) {
        break missingId;
      }

      id = R.id.iv_review_image;
      AppCompatImageView ivReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewImage == null) {
        break missingId;
      }

      id = R.id.tv_review_subtitle;
      AppCompatTextView tvReviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_review_title;
      AppCompatTextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemReviewsBinding((ConstraintLayout) rootView, cvReviewImage, ivReviewImage,
          tvReviewSubtitle, tvReviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
