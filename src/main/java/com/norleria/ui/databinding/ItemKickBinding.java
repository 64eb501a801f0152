/*
 * Binds the item_kick layout: a ConstraintLayout root with an arrow image view and count and date
 * text views. bind checks those three children in order and builds the binding only when all
 * exist, while inflate creates the tree and feeds it to bind.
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

public final class ItemKickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivKickArrow;

  @NonNull
  public final AppCompatTextView tvKickCount;

  @NonNull
  public final AppCompatTextView tvKickDate;

  private ItemKickBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivKickArrow, @NonNull AppCompatTextView tvKickCount,
      @NonNull AppCompatTextView tvKickDate) {
    this.rootView = rootView;
    this.ivKickArrow = ivKickArrow;
    this.tvKickCount = tvKickCount;
    this.tvKickDate = tvKickDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKickBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflater returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_kick, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKickBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_kick_arrow;
      // Returns null when no child carries this id, which jumps to the error path.
      AppCompatImageView ivKickArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivKickArrow == null) {
        break missingId;
      }

      id = R.id.tv_kick_count;
      AppCompatTextView tvKickCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKickCount == null) {
        break missingId;
      }

      id = R.id.tv_kick_date;
      AppCompatTextView tvKickDate = ViewBindings.findChildViewById(rootView, id);
      if (tvKickDate == null) {
        break missingId;
      }

      // Casts the root, so the layout root must be a ConstraintLayout.
      return new ItemKickBinding((ConstraintLayout) rootView, ivKickArrow, tvKickCount, tvKickDate);
    }
    // If only tv_kick_date is missing, the arrow and count are found first, and id is
    // R.id.tv_kick_date when the break occurs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
