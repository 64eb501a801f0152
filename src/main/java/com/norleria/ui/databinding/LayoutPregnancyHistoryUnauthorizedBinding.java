/*
 * Inflates the layout_pregnancy_history_unauthorized layout, whose root is an ImNestedScrollView,
 * and keeps typed references to its button, its image and its two text views. inflate only creates
 * and optionally attaches the view tree, then defers to bind. bind resolves each child id in turn.
 * It either passes all four views to the private constructor or throws, naming the first missing
 * id. Because every field is final and checked at bind time, callers can use the views without
 * null checks for the binding's lifetime.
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

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class LayoutPregnancyHistoryUnauthorizedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ImNestedScrollView type so
   * callers need no cast.
   */
  @NonNull
  private final ImNestedScrollView rootView;

  @NonNull
  public final ImButton btPregnancyHistoryUnauthorizedConsensus;

  @NonNull
  public final AppCompatImageView ivPregnancyHistoryUnauthorized;

  @NonNull
  public final AppCompatTextView tvPregnancyHistoryUnauthorizedDescription;

  @NonNull
  public final AppCompatTextView tvPregnancyHistoryUnauthorizedTitle;

  private LayoutPregnancyHistoryUnauthorizedBinding(@NonNull ImNestedScrollView rootView,
      @NonNull ImButton btPregnancyHistoryUnauthorizedConsensus,
      @NonNull AppCompatImageView ivPregnancyHistoryUnauthorized,
      @NonNull AppCompatTextView tvPregnancyHistoryUnauthorizedDescription,
      @NonNull AppCompatTextView tvPregnancyHistoryUnauthorizedTitle) {
    this.rootView = rootView;
    this.btPregnancyHistoryUnauthorizedConsensus = btPregnancyHistoryUnauthorizedConsensus;
    this.ivPregnancyHistoryUnauthorized = ivPregnancyHistoryUnauthorized;
    this.tvPregnancyHistoryUnauthorizedDescription = tvPregnancyHistoryUnauthorizedDescription;
    this.tvPregnancyHistoryUnauthorizedTitle = tvPregnancyHistoryUnauthorizedTitle;
  }

  @Override
  @NonNull
  public ImNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPregnancyHistoryUnauthorizedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload for when no container is known yet; the caller must add getRoot() to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPregnancyHistoryUnauthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false still lets LayoutInflater build the root's layout
    // params from that parent, without adding the root to it.
    View root = inflater.inflate(R.layout.layout_pregnancy_history_unauthorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPregnancyHistoryUnauthorizedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view, skipping
    // the constructor and reaching the throw below. For example, a layout lacking only the
    // description text leaves id at R.id.tv_pregnancy_history_unauthorized_description.
    missingId: {
      id = R.id.bt_pregnancy_history_unauthorized_consensus;
      ImButton btPregnancyHistoryUnauthorizedConsensus = ViewBindings.findChildViewById(rootView, id);
      if (btPregnancyHistoryUnauthorizedConsensus == null) {
        break missingId;
      }

      id = R.id.iv_pregnancy_history_unauthorized;
      AppCompatImageView ivPregnancyHistoryUnauthorized = ViewBindings.findChildViewById(rootView, id);
      if (ivPregnancyHistoryUnauthorized == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_history_unauthorized_description;
      AppCompatTextView tvPregnancyHistoryUnauthorizedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyHistoryUnauthorizedDescription == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_history_unauthorized_title;
      AppCompatTextView tvPregnancyHistoryUnauthorizedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyHistoryUnauthorizedTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type would be.
      return new LayoutPregnancyHistoryUnauthorizedBinding((ImNestedScrollView) rootView,
          btPregnancyHistoryUnauthorizedConsensus, ivPregnancyHistoryUnauthorized,
          tvPregnancyHistoryUnauthorizedDescription, tvPregnancyHistoryUnauthorizedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, is what keeps bind's non-null return guarantee.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
