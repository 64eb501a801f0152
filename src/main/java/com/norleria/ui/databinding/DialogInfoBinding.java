/*
 * Binds R.layout.dialog_info, a ConstraintLayout root with a close image, a description and a
 * title. inflate creates the views and calls bind. bind looks up the three children in order and
 * builds the binding, or throws a NullPointerException naming the first child it cannot find.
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

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfoClose;

  @NonNull
  public final AppCompatTextView tvInfoDescription;

  @NonNull
  public final AppCompatTextView tvInfoTitle;

  /**
   * Stores the references bind has already found; no checks happen here, which is why it stays
   * private.
   */
  private DialogInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInfoClose, @NonNull AppCompatTextView tvInfoDescription,
      @NonNull AppCompatTextView tvInfoTitle) {
    this.rootView = rootView;
    this.ivInfoClose = ivInfoClose;
    this.tvInfoDescription = tvInfoDescription;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout's root itself. When
    // attachToParent is true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If iv_info_close is missing, the break happens with id still equal to R.id.iv_info_close,
    // and the two later lookups never run.
    missingId: {
      id = R.id.iv_info_close;
      AppCompatImageView ivInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoClose == null) {
        break missingId;
      }

      id = R.id.tv_info_description;
      AppCompatTextView tvInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDescription == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      AppCompatTextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new DialogInfoBinding((ConstraintLayout) rootView, ivInfoClose, tvInfoDescription,
          tvInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
