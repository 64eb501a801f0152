/*
 * Provides typed access to the item_dashboard_shopping_selections card, a MaterialCardView root
 * with a guideline, three images and three texts. Callers go through inflate, or through bind on
 * an existing tree. bind verifies each required ID in order and throws on the first one absent, so
 * a returned instance always has every field set. getRoot() is what gets added to the screen.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;

public final class ItemDashboardShoppingSelectionsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A layout-positioning helper, yet bound as a required view: a layout without gl_selection
   * cannot be bound.
   */
  @NonNull
  public final Guideline glSelection;

  @NonNull
  public final AppCompatImageView ivSelectionBackground;

  @NonNull
  public final AppCompatImageView ivSelectionImage;

  @NonNull
  public final AppCompatImageView ivSelectionMonth;

  @NonNull
  public final AppCompatTextView tvSelection;

  @NonNull
  public final AppCompatTextView tvSelectionMonth;

  @NonNull
  public final AppCompatTextView tvSelectionTitle;

  /**
   * Receives views in bind's lookup order. Because bind breaks out on any null, no argument is
   * ever null.
   */
  private ItemDashboardShoppingSelectionsBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline glSelection, @NonNull AppCompatImageView ivSelectionBackground,
      @NonNull AppCompatImageView ivSelectionImage, @NonNull AppCompatImageView ivSelectionMonth,
      @NonNull AppCompatTextView tvSelection, @NonNull AppCompatTextView tvSelectionMonth,
      @NonNull AppCompatTextView tvSelectionTitle) {
    this.rootView = rootView;
    this.glSelection = glSelection;
    this.ivSelectionBackground = ivSelectionBackground;
    this.ivSelectionImage = ivSelectionImage;
    this.ivSelectionMonth = ivSelectionMonth;
    this.tvSelection = tvSelection;
    this.tvSelectionMonth = tvSelectionMonth;
    this.tvSelectionTitle = tvSelectionTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardShoppingSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means inflation produces no layout params for the root, so its layout_ sizes
    // are ignored until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardShoppingSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attach is false. When attachToParent is
    // true, addView attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_shopping_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardShoppingSelectionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the ID currently being searched for. Any break leaves it pointing at the missing
    // view, and the seven lookups run in the written order.
    missingId: {
      id = R.id.gl_selection;
      Guideline glSelection = ViewBindings.findChildViewById(rootView, id);
      if (glSelection == null) {
        break missingId;
      }

      id = R.id.iv_selection_background;
      AppCompatImageView ivSelectionBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionBackground == null) {
        break missingId;
      }

      id = R.id.iv_selection_image;
      AppCompatImageView ivSelectionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionImage == null) {
        break missingId;
      }

      id = R.id.iv_selection_month;
      AppCompatImageView ivSelectionMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionMonth == null) {
        break missingId;
      }

      id = R.id.tv_selection;
      AppCompatTextView tvSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvSelection == null) {
        break missingId;
      }

      id = R.id.tv_selection_month;
      AppCompatTextView tvSelectionMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionMonth == null) {
        break missingId;
      }

      id = R.id.tv_selection_title;
      AppCompatTextView tvSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all children are found. A root of another
      // type throws ClassCastException at this point.
      return new ItemDashboardShoppingSelectionsBinding((MaterialCardView) rootView, glSelection,
          ivSelectionBackground, ivSelectionImage, ivSelectionMonth, tvSelection, tvSelectionMonth,
          tvSelectionTitle);
    }
    // For example, if tv_selection_month is missing, the first five lookups succeed and id is
    // R.id.tv_selection_month at the break. The message then ends with
    // package:id/tv_selection_month, and getResourceName supplies that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
