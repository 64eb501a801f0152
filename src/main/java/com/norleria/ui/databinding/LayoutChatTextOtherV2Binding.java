/*
 * Binds the three child views of layout_chat_text_other_v2 to typed fields so callers reach the
 * pending icon, nickname and send-time views without repeated lookups. Both inflate methods end in
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves every child once
 * and reaches the private constructor only after all lookups succeed, so each public field is
 * non-null for the life of the binding.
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

public final class LayoutChatTextOtherV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPendingIcon;

  @NonNull
  public final AppCompatTextView tvChatNickname;

  @NonNull
  public final AppCompatTextView tvChatSendTime;

  private LayoutChatTextOtherV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPendingIcon, @NonNull AppCompatTextView tvChatNickname,
      @NonNull AppCompatTextView tvChatSendTime) {
    this.rootView = rootView;
    this.ivPendingIcon = ivPendingIcon;
    this.tvChatNickname = tvChatNickname;
    this.tvChatSendTime = tvChatSendTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached layout: with no parent the root gets no container layout params, and the
   * caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static LayoutChatTextOtherV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatTextOtherV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout root rather than parent. parent
    // only supplies layout params; attaching is done by addView, which throws if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.layout_chat_text_other_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatTextOtherV2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    // Lookups run in field order and the first null jumps past the return, so if both the nickname
    // and send-time views are missing, only tv_chat_nickname is named.
    missingId: {
      id = R.id.iv_pending_icon;
      AppCompatImageView ivPendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingIcon == null) {
        break missingId;
      }

      id = R.id.tv_chat_nickname;
      AppCompatTextView tvChatNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNickname == null) {
        break missingId;
      }

      id = R.id.tv_chat_send_time;
      AppCompatTextView tvChatSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSendTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top view is not a ConstraintLayout.
      return new LayoutChatTextOtherV2Binding((ConstraintLayout) rootView, ivPendingIcon,
          tvChatNickname, tvChatSendTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
