/*
 * Binds the item_chat_sticker_pack layout, a LinearLayout root with a header title and a divider,
 * to typed fields. inflate always ends in bind, which checks the title and then the divider and
 * throws on the first one missing.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class ItemChatStickerPackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvChatStickersHeaderTitle;

  @NonNull
  public final View vDivider;

  private ItemChatStickerPackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvChatStickersHeaderTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvChatStickersHeaderTitle = tvChatStickersHeaderTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatStickerPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatStickerPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_sticker_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatStickerPackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup; for example, if the title is found but v_divider is
    // not, id is R.id.v_divider when the error path runs.
    missingId: {
      id = R.id.tv_chat_stickers_header_title;
      AppCompatTextView tvChatStickersHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatStickersHeaderTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs after both lookups, so a root of another type throws
      // ClassCastException, not the missing-view error.
      return new ItemChatStickerPackBinding((LinearLayout) rootView, tvChatStickersHeaderTitle,
          vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
