/*
 * Binds the views of layout_bottom_sheet_button to typed fields. Both inflate overloads end in
 * bind, which also serves trees inflated elsewhere, so every path shares one lookup order and one
 * failure rule. All three children must be found, or a NullPointerException names the first
 * missing id.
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

public final class LayoutBottomSheetButtonBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose ConstraintLayout return type spares callers a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconEnd;

  @NonNull
  public final AppCompatImageView ivIconStart;

  @NonNull
  public final AppCompatTextView tvText;

  private LayoutBottomSheetButtonBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatImageView ivIconEnd,
                                         @NonNull AppCompatImageView ivIconStart,
                                         @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivIconEnd = ivIconEnd;
    this.ivIconStart = ivIconStart;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the inflater returns the
    // layout's own root rather than the parent. The parent still supplies layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_button, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetButtonBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws.
      return new LayoutBottomSheetButtonBinding((ConstraintLayout) rootView, ivIconEnd,
          ivIconStart, tvText);
    }
    // Reached only by a break, so id holds the first failed lookup. If both icons are missing,
    // iv_icon_end is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
