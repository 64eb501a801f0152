/*
 * Binds the item_chat_sticker layout, a ConstraintLayout root holding one sticker image, to typed
 * fields. inflate always ends in bind, which throws with the resource name if iv_chat_sticker is
 * missing.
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

public final class ItemChatStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChatSticker;

  private ItemChatStickerBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemChatStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_chat_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatStickerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // With a single lookup, a break always leaves id at R.id.iv_chat_sticker.
    missingId: {
      id = R.id.iv_chat_sticker;
      AppCompatImageView ivChatSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSticker == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookup succeeds, so another root type
      // throws ClassCastException.
      return new ItemChatStickerBinding((ConstraintLayout) rootView, ivChatSticker);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
