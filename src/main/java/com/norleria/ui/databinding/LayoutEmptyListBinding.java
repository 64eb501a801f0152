/*
 * Wraps layout_empty_list, a ConstraintLayout holding the tv_empty_list_message and
 * tv_empty_list_cta text views, as typed fields. inflate creates the layout and hands it to bind.
 * bind finds both texts before it constructs the binding, so its fields are never null.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class LayoutEmptyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvEmptyListCta;

  @NonNull
  public final AppCompatTextView tvEmptyListMessage;

  private LayoutEmptyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvEmptyListCta, @NonNull AppCompatTextView tvEmptyListMessage) {
    this.rootView = rootView;
    this.tvEmptyListCta = tvEmptyListCta;
    this.tvEmptyListMessage = tvEmptyListMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): detached, with no container layout params.
   */
  @NonNull
  public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept at false so the inflater returns the inflated root, not parent. The root is attached
    // through addView, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    // The cta view is looked up first, so when both texts are missing the error names
    // tv_empty_list_cta.
    missingId: {
      id = R.id.tv_empty_list_cta;
      AppCompatTextView tvEmptyListCta = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListCta == null) {
        break missingId;
      }

      id = R.id.tv_empty_list_message;
      AppCompatTextView tvEmptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListMessage == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a ConstraintLayout.
      return new LayoutEmptyListBinding((ConstraintLayout) rootView, tvEmptyListCta,
          tvEmptyListMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
