/*
 * Wraps the item_tools_carousel layout, which pairs a RecyclerView with a text view, so callers
 * set up the list and its title through typed fields. Both inflate overloads funnel into bind,
 * which locates the two children and refuses to build a binding if either is absent.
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

public final class ItemToolsCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is held; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvToolsSuggested;

  @NonNull
  public final AppCompatTextView tvToolsSuggested;

  private ItemToolsCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvToolsSuggested, @NonNull AppCompatTextView tvToolsSuggested) {
    this.rootView = rootView;
    this.rvToolsSuggested = rvToolsSuggested;
    this.tvToolsSuggested = tvToolsSuggested;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards means the root is added at
    // most once, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_tools_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_tools_suggested;
      RecyclerView rvToolsSuggested = ViewBindings.findChildViewById(rootView, id);
      if (rvToolsSuggested == null) {
        break missingId;
      }

      id = R.id.tv_tools_suggested;
      AppCompatTextView tvToolsSuggested = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsSuggested == null) {
        break missingId;
      }

      return new ItemToolsCarouselBinding((ConstraintLayout) rootView, rvToolsSuggested,
          tvToolsSuggested);
    }
    // Reached only after a break; id then holds the ID of the first missing view, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
