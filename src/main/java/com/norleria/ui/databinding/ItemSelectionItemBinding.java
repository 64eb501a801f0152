/*
 * Wraps the selection item layout in an object with one typed field per view; its root is a card
 * holding an image, a title text and a plain background view. The inflate overloads create the
 * layout from R.layout.item_selection_item and hand the root to bind, which resolves the three
 * children by ID in a fixed order. A missing child stops binding with a NullPointerException
 * naming its resource, so a layout edit that drops or renames an ID shows up on first use.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;

public final class ItemSelectionItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivSelectionItem;

  @NonNull
  public final AppCompatTextView tvSelectionItemTitle;

  /**
   * Typed only as View, so no widget-specific calls are available on it without a cast.
   */
  @NonNull
  public final View vSelectionItemBackground;

  private ItemSelectionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivSelectionItem,
      @NonNull AppCompatTextView tvSelectionItemTitle, @NonNull View vSelectionItemBackground) {
    this.rootView = rootView;
    this.ivSelectionItem = ivSelectionItem;
    this.tvSelectionItemTitle = tvSelectionItemTitle;
    this.vSelectionItemBackground = vSelectionItemBackground;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because the explicit
    // addView below does the attaching. That call requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_selection_item;
      AppCompatImageView ivSelectionItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionItem == null) {
        break missingId;
      }

      id = R.id.tv_selection_item_title;
      AppCompatTextView tvSelectionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionItemTitle == null) {
        break missingId;
      }

      id = R.id.v_selection_item_background;
      View vSelectionItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (vSelectionItemBackground == null) {
        break missingId;
      }

      // The root itself must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemSelectionItemBinding((MaterialCardView) rootView, ivSelectionItem,
          tvSelectionItemTitle, vSelectionItemBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
