/*
 * Binds the five children of layout_button, four icon views around one text view, to typed fields.
 * Inflation and external trees both go through bind. bind walks the ids in a fixed order and
 * builds the holder only when every one is present; the first absent id aborts the walk and is
 * reported in a NullPointerException.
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

public final class LayoutButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconBottom;

  @NonNull
  public final AppCompatImageView ivIconEnd;

  @NonNull
  public final AppCompatImageView ivIconStart;

  @NonNull
  public final AppCompatImageView ivIconTop;

  @NonNull
  public final AppCompatTextView tvText;

  private LayoutButtonBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatImageView ivIconBottom,
                              @NonNull AppCompatImageView ivIconEnd,
                              @NonNull AppCompatImageView ivIconStart,
                              @NonNull AppCompatImageView ivIconTop,
                              @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivIconBottom = ivIconBottom;
    this.ivIconEnd = ivIconEnd;
    this.ivIconStart = ivIconStart;
    this.ivIconTop = ivIconTop;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // needs; attachToRoot true would return parent instead.
    View root = inflater.inflate(R.layout.layout_button, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labeled block turns each failed lookup into a jump past the return, so one shared error
    // path serves all five views.
    missingId: {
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

      id = R.id.iv_icon_start;
      AppCompatImageView ivIconStart = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStart == null) {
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

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new LayoutButtonBinding((ConstraintLayout) rootView, ivIconBottom, ivIconEnd,
          ivIconStart, ivIconTop, tvText);
    }
    // id still holds the lookup that failed. If only tv_text is missing, the four icon lookups
    // pass, id is set to R.id.tv_text, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
