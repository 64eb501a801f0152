/*
 * Wraps layout_chat_stickers, whose one required child is a RecyclerView, in a typed holder;
 * inflate produces the tree and bind locates the list by id.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class LayoutChatStickersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChatStickers;

  private LayoutChatStickersBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull RecyclerView rvChatStickers) {
    this.rootView = rootView;
    this.rvChatStickers = rvChatStickers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatStickersBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatStickersBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is handed to bind.
    View root = inflater.inflate(R.layout.layout_chat_stickers, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatStickersBinding bind(@NonNull View rootView) {
    // Only the root's descendants are searched, so the id must be on a child, not on the root
    // view.
    int id = R.id.rv_chat_stickers;
    RecyclerView rvChatStickers = ViewBindings.findChildViewById(rootView, id);
    if (rvChatStickers == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout or this cast throws.
    return new LayoutChatStickersBinding((ConstraintLayout) rootView, rvChatStickers);
  }
}
