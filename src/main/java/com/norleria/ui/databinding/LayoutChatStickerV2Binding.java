/*
 * Wraps layout_chat_sticker_v2 and its one required sticker image view in a typed holder, reached
 * from both inflate overloads or directly through bind for an existing tree.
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

public final class LayoutChatStickerV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChatSticker;

  private LayoutChatStickerV2Binding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatImageView ivChatSticker) {
    this.rootView = rootView;
    this.ivChatSticker = ivChatSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatStickerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatStickerV2Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
    // Unattached inflation returns the layout root rather than parent, which bind requires; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_chat_sticker_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatStickerV2Binding bind(@NonNull View rootView) {
    // A single required child needs no labeled block; the check and the throw sit inline.
    int id = R.id.iv_chat_sticker;
    AppCompatImageView ivChatSticker = ViewBindings.findChildViewById(rootView, id);
    if (ivChatSticker == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the resource name of iv_chat_sticker, resolved from the root's
      // resources.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Fails with ClassCastException if the root is not a ConstraintLayout.
    return new LayoutChatStickerV2Binding((ConstraintLayout) rootView, ivChatSticker);
  }
}
