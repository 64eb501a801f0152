/*
 * Binds the item_info_card layout, whose root is a MaterialCardView holding two image views, a
 * RecyclerView, a Space and two text views. inflate produces a detached tree, optionally adds it
 * to the parent, and passes it to bind, which resolves every child before the private constructor
 * stores them. The binding only holds references and sets no property on any view.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;

public final class ItemInfoCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imInfoIcon;

  @NonNull
  public final AppCompatImageView imInfoIllustration;

  @NonNull
  public final RecyclerView rvInfoCard;

  /**
   * A Space is still a View, so findChildViewById locates it by id like the other children.
   */
  @NonNull
  public final Space spHeader;

  @NonNull
  public final AppCompatTextView tvAllCategories;

  @NonNull
  public final AppCompatTextView tvInfoCardTitle;

  private ItemInfoCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imInfoIcon, @NonNull AppCompatImageView imInfoIllustration,
      @NonNull RecyclerView rvInfoCard, @NonNull Space spHeader,
      @NonNull AppCompatTextView tvAllCategories, @NonNull AppCompatTextView tvInfoCardTitle) {
    this.rootView = rootView;
    this.imInfoIcon = imInfoIcon;
    this.imInfoIllustration = imInfoIllustration;
    this.rvInfoCard = rvInfoCard;
    this.spHeader = spHeader;
    this.tvAllCategories = tvAllCategories;
    this.tvInfoCardTitle = tvInfoCardTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Covariant override: the declared return type is narrowed to MaterialCardView.
    return rootView;
  }

  @NonNull
  public static ItemInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the card itself; with true, the inflater would hand
    // back the parent.
    View root = inflater.inflate(R.layout.item_info_card, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.im_info_icon;
      AppCompatImageView imInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imInfoIcon == null) {
        break missingId;
      }

      id = R.id.im_info_illustration;
      AppCompatImageView imInfoIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imInfoIllustration == null) {
        break missingId;
      }

      id = R.id.rv_info_card;
      // The RecyclerView is found like any other child, and its contents are not checked here.
      RecyclerView rvInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoCard == null) {
        break missingId;
      }

      id = R.id.sp_header;
      Space spHeader = ViewBindings.findChildViewById(rootView, id);
      if (spHeader == null) {
        break missingId;
      }

      id = R.id.tv_all_categories;
      AppCompatTextView tvAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCategories == null) {
        break missingId;
      }

      id = R.id.tv_info_card_title;
      AppCompatTextView tvInfoCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCardTitle == null) {
        break missingId;
      }

      // Built only after all six lookups return non-null; the root must be a MaterialCardView for
      // the cast to succeed.
      return new ItemInfoCardBinding((MaterialCardView) rootView, imInfoIcon, imInfoIllustration,
          rvInfoCard, spHeader, tvAllCategories, tvInfoCardTitle);
    }
    // For a missing tv_info_card_title, the last lookup fails and id keeps that value, so the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
