/*
 * Wraps the item_kick_detail layout, exposing a delete image view, a time text view and a divider
 * View under a ConstraintLayout root. Whether the tree comes from inflate or from the caller, bind
 * resolves all three children and throws if any is missing, so the constructor only ever receives
 * non-null views.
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

public final class ItemKickDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivKickDetailDelete;

  @NonNull
  public final AppCompatTextView tvKickDetailTime;

  /**
   * Declared as View, so no narrower class is required of the v_divider child.
   */
  @NonNull
  public final View vDivider;

  private ItemKickDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivKickDetailDelete,
      @NonNull AppCompatTextView tvKickDetailTime, @NonNull View vDivider) {
    // Fields are final and set once, so a binding refers to one view tree for its lifetime.
    this.rootView = rootView;
    this.ivKickDetailDelete = ivKickDetailDelete;
    this.tvKickDetailTime = tvKickDetailTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, because attach is false here.
    View root = inflater.inflate(R.layout.item_kick_detail, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKickDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_kick_detail_delete;
      // Checked first, so a layout missing every child reports iv_kick_detail_delete.
      AppCompatImageView ivKickDetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivKickDetailDelete == null) {
        break missingId;
      }

      id = R.id.tv_kick_detail_time;
      AppCompatTextView tvKickDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKickDetailTime == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemKickDetailBinding((ConstraintLayout) rootView, ivKickDetailDelete,
          tvKickDetailTime, vDivider);
    }
    // After a break, id holds the failing lookup's id, which is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
