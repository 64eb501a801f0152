/*
 * Binds the suitcase detail row, whose root is a SwipeItem. The row holds background and
 * foreground ConstraintLayouts, a checkbox, a delete icon, a buy icon and a name text. inflate
 * builds the layout and passes the root to bind, which finds the children by ID and takes the
 * SwipeItem from the root itself. The resulting instance exposes the root twice, as getRoot and as
 * swipeContainer, plus each child as a final field.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.itemswipe.SwipeItem;

public final class ItemSuitcaseDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeItem rootView;

  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final AppCompatCheckBox cbSuitcaseDetail;

  @NonNull
  public final ConstraintLayout foregroundContainer;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivSuitcaseDetailBuy;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than from a lookup.
   */
  @NonNull
  public final SwipeItem swipeContainer;

  @NonNull
  public final AppCompatTextView tvSuitcaseDetailName;

  private ItemSuitcaseDetailBinding(@NonNull SwipeItem rootView,
      @NonNull ConstraintLayout backgroundContainer, @NonNull AppCompatCheckBox cbSuitcaseDetail,
      @NonNull ConstraintLayout foregroundContainer, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivSuitcaseDetailBuy, @NonNull SwipeItem swipeContainer,
      @NonNull AppCompatTextView tvSuitcaseDetailName) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.cbSuitcaseDetail = cbSuitcaseDetail;
    this.foregroundContainer = foregroundContainer;
    this.ivDelete = ivDelete;
    this.ivSuitcaseDetailBuy = ivSuitcaseDetailBuy;
    this.swipeContainer = swipeContainer;
    this.tvSuitcaseDetailName = tvSuitcaseDetailName;
  }

  @Override
  @NonNull
  public SwipeItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuitcaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuitcaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suitcase_detail, parent, false);
    // A null parent here fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuitcaseDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These two IDs are camelCase while the rest use underscores, and the R.id names must match
      // the layout exactly.
      id = R.id.backgroundContainer;
      ConstraintLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.cb_suitcase_detail;
      AppCompatCheckBox cbSuitcaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (cbSuitcaseDetail == null) {
        break missingId;
      }

      id = R.id.foregroundContainer;
      ConstraintLayout foregroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (foregroundContainer == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_suitcase_detail_buy;
      AppCompatImageView ivSuitcaseDetailBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivSuitcaseDetailBuy == null) {
        break missingId;
      }

      // This is not a lookup, so it never breaks out of the block and leaves id unchanged. A root
      // that is not a SwipeItem throws ClassCastException here, before tv_suitcase_detail_name is
      // checked.
      SwipeItem swipeContainer = (SwipeItem) rootView;

      id = R.id.tv_suitcase_detail_name;
      AppCompatTextView tvSuitcaseDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvSuitcaseDetailName == null) {
        break missingId;
      }

      // Argument order follows the constructor: root, background, checkbox, foreground, delete,
      // buy, swipe container, name.
      return new ItemSuitcaseDetailBinding((SwipeItem) rootView, backgroundContainer,
          cbSuitcaseDetail, foregroundContainer, ivDelete, ivSuitcaseDetailBuy, swipeContainer,
          tvSuitcaseDetailName);
    }
    // Names the first missing ID among the six lookups; the SwipeItem cast can never be the
    // reported cause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
