/*
 * Binds the item_list_info_card layout: a ConstraintLayout root with an arrow image view and text
 * views for an article number and a name. inflate produces the tree, and bind resolves the three
 * children in order, throwing on the first one missing, before the private constructor stores
 * them.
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

import com.norleria.ui.R;

public final class ItemListInfoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imArrow;

  /**
   * Only the view is held here; this class sets no text on it.
   */
  @NonNull
  public final AppCompatTextView tvArticleNumber;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemListInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imArrow, @NonNull AppCompatTextView tvArticleNumber,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imArrow = imArrow;
    this.tvArticleNumber = tvArticleNumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so that the call returns the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.item_list_info_card, parent, false);
    if (attachToParent) {
      // Because addView is called on parent, attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListInfoCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.im_arrow;
      AppCompatImageView imArrow = ViewBindings.findChildViewById(rootView, id);
      if (imArrow == null) {
        break missingId;
      }

      id = R.id.tv_article_number;
      AppCompatTextView tvArticleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when im_arrow, tv_article_number and tv_name were all found.
      return new ItemListInfoCardBinding((ConstraintLayout) rootView, imArrow, tvArticleNumber,
          tvName);
    }
    // If tv_article_number is missing, im_arrow was found and the break leaves id at
    // R.id.tv_article_number, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
