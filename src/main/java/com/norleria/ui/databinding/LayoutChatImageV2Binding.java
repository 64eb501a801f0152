/*
 * Wraps layout_chat_image_v2, whose single required child is the chat image view, in a typed
 * holder; both inflate overloads and external callers reach it through bind.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class LayoutChatImageV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChatImage;

  private LayoutChatImageV2Binding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView ivChatImage) {
    this.rootView = rootView;
    this.ivChatImage = ivChatImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatImageV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatImageV2Binding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, comes back for bind; parent, if given,
    // only lends layout params.
    View root = inflater.inflate(R.layout.layout_chat_image_v2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatImageV2Binding bind(@NonNull View rootView) {
    // With one lookup there is no shared error path, so the missing-view check is done inline.
    int id = R.id.iv_chat_image;
    AppCompatImageView ivChatImage = ViewBindings.findChildViewById(rootView, id);
    if (ivChatImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new LayoutChatImageV2Binding((ConstraintLayout) rootView, ivChatImage);
  }
}
