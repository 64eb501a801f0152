/*
 * Binds a review card: a CardView root holding one image view and seven text views, each published
 * as a final field. The inflate overloads create the card from its layout and pass the root to
 * bind. bind resolves the eight children in a fixed order and constructs the binding only when
 * every one exists. A missing child ends bind with a NullPointerException naming that child, so a
 * returned binding can be used without null checks.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class ItemReviewDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imReviewImage;

  @NonNull
  public final AppCompatTextView tvReviewAward;

  @NonNull
  public final AppCompatTextView tvReviewBuyBrand;

  @NonNull
  public final AppCompatTextView tvReviewBuyTitle;

  @NonNull
  public final AppCompatTextView tvReviewDescription;

  @NonNull
  public final AppCompatTextView tvReviewMore;

  @NonNull
  public final AppCompatTextView tvReviewSummary;

  @NonNull
  public final AppCompatTextView tvReviewTitle;

  private ItemReviewDetailBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imReviewImage, @NonNull AppCompatTextView tvReviewAward,
      @NonNull AppCompatTextView tvReviewBuyBrand, @NonNull AppCompatTextView tvReviewBuyTitle,
      @NonNull AppCompatTextView tvReviewDescription, @NonNull AppCompatTextView tvReviewMore,
      @NonNull AppCompatTextView tvReviewSummary, @NonNull AppCompatTextView tvReviewTitle) {
    this.rootView = rootView;
    this.imReviewImage = imReviewImage;
    this.tvReviewAward = tvReviewAward;
    this.tvReviewBuyBrand = tvReviewBuyBrand;
    this.tvReviewBuyTitle = tvReviewBuyTitle;
    this.tvReviewDescription = tvReviewDescription;
    this.tvReviewMore = tvReviewMore;
    this.tvReviewSummary = tvReviewSummary;
    this.tvReviewTitle = tvReviewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached, so inflate returns the CardView itself. parent only shapes
    // its layout params, and when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.item_review_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewDetailBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookups follow the constructor's argument order and stop at the first absent view. For
    // instance, if tv_review_award and tv_review_title were both missing, the exception would name
    // tv_review_award; only after that view is added would a later run report tv_review_title.
    missingId: {
      id = R.id.im_review_image;
      // Each found view is cast to the field's declared type, so a view with this ID but a
      // different class throws ClassCastException rather than counting as missing.
      AppCompatImageView imReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (imReviewImage == null) {
        break missingId;
      }

      id = R.id.tv_review_award;
      AppCompatTextView tvReviewAward = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAward == null) {
        break missingId;
      }

      id = R.id.tv_review_buy_brand;
      AppCompatTextView tvReviewBuyBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewBuyBrand == null) {
        break missingId;
      }

      id = R.id.tv_review_buy_title;
      AppCompatTextView tvReviewBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewBuyTitle == null) {
        break missingId;
      }

      id = R.id.tv_review_description;
      AppCompatTextView tvReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDescription == null) {
        break missingId;
      }

      id = R.id.tv_review_more;
      AppCompatTextView tvReviewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewMore == null) {
        break missingId;
      }

      id = R.id.tv_review_summary;
      AppCompatTextView tvReviewSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewSummary == null) {
        break missingId;
      }

      id = R.id.tv_review_title;
      AppCompatTextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      // The root must be a CardView; any other top element fails this cast even when all eight
      // children were found.
      return new ItemReviewDetailBinding((CardView) rootView, imReviewImage, tvReviewAward,
          tvReviewBuyBrand, tvReviewBuyTitle, tvReviewDescription, tvReviewMore, tvReviewSummary,
          tvReviewTitle);
    }
    // Entered only from a break; getResourceName yields the package:type/entry name of the failed
    // ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
