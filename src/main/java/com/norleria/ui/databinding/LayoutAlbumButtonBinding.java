/*
 * Binds the album button layout to typed references for its three icon images (bottom, end, top)
 * and its text view. Either inflate overload creates the view tree and forwards it to bind, which
 * resolves the four children by id one after another. If every child is present it builds an
 * immutable binding around the ConstraintLayout root. Otherwise it turns the first missing id into
 * a readable resource name and throws.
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

public final class LayoutAlbumButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconBottom;

  @NonNull
  public final AppCompatImageView ivIconEnd;

  @NonNull
  public final AppCompatImageView ivIconTop;

  @NonNull
  public final AppCompatTextView tvText;

  private LayoutAlbumButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIconBottom, @NonNull AppCompatImageView ivIconEnd,
      @NonNull AppCompatImageView ivIconTop, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivIconBottom = ivIconBottom;
    this.ivIconEnd = ivIconEnd;
    this.ivIconTop = ivIconTop;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates the layout with no parent and no attachment; the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attach false lets it derive layout params from that
    // parent, while addView below does the attaching; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.layout_album_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumButtonBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: with both iv_icon_end and tv_text missing,
      // the loop breaks at iv_icon_end and tv_text is never looked up.
      id = R.id.iv_icon_bottom;
      AppCompatImageView ivIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBottom == null) {
        break missingId;
      }

      id = R.id.iv_icon_end;
      AppCompatImageView ivIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEnd == null) {
        break missingId;
      }

      id = R.id.iv_icon_top;
      AppCompatImageView ivIconTop = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTop == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // All four children were found by this point; the cast still throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new LayoutAlbumButtonBinding((ConstraintLayout) rootView, ivIconBottom, ivIconEnd,
          ivIconTop, tvText);
    }
    // id still holds the last id assigned before the break, which is the missing child, so the
    // message names only that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
