/*
 * Binds layout_chat_reply_other_v2 to typed fields: a constraint barrier, reply image, sticker,
 * profile photo, and body and username text views. It uses the same six ids and field types as
 * LayoutChatReplyV2Binding but inflates a different layout, so the two holders are built from
 * different trees. All entry points meet in bind, which demands every child and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.norleria.ui.R;
import com.norleria.ui.views.roundedimageview.RoundedImageView;

public final class LayoutChatReplyOtherV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper view; bind treats it as required like the visible children.
   */
  @NonNull
  public final Barrier brChatReply;

  @NonNull
  public final RoundedImageView ivChatReplyImage;

  @NonNull
  public final AppCompatImageView ivChatReplySticker;

  @NonNull
  public final ShapeableImageView ivProfileReplyPhoto;

  @NonNull
  public final AppCompatTextView tvChatReplyBody;

  @NonNull
  public final AppCompatTextView tvChatReplyUsername;

  private LayoutChatReplyOtherV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brChatReply, @NonNull RoundedImageView ivChatReplyImage,
      @NonNull AppCompatImageView ivChatReplySticker,
      @NonNull ShapeableImageView ivProfileReplyPhoto, @NonNull AppCompatTextView tvChatReplyBody,
      @NonNull AppCompatTextView tvChatReplyUsername) {
    this.rootView = rootView;
    this.brChatReply = brChatReply;
    this.ivChatReplyImage = ivChatReplyImage;
    this.ivChatReplySticker = ivChatReplySticker;
    this.ivProfileReplyPhoto = ivProfileReplyPhoto;
    this.tvChatReplyBody = tvChatReplyBody;
    this.tvChatReplyUsername = tvChatReplyUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatReplyOtherV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatReplyOtherV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns this layout's root instead of
    // parent, keeping bind's input consistent.
    View root = inflater.inflate(R.layout.layout_chat_reply_other_v2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatReplyOtherV2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and each failure breaks out of the block to the single error
    // path. A layout missing several ids reports only the earliest.
    missingId: {
      id = R.id.br_chat_reply;
      Barrier brChatReply = ViewBindings.findChildViewById(rootView, id);
      if (brChatReply == null) {
        break missingId;
      }

      id = R.id.iv_chat_reply_image;
      RoundedImageView ivChatReplyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChatReplyImage == null) {
        break missingId;
      }

      id = R.id.iv_chat_reply_sticker;
      AppCompatImageView ivChatReplySticker = ViewBindings.findChildViewById(rootView, id);
      if (ivChatReplySticker == null) {
        break missingId;
      }

      id = R.id.iv_profile_reply_photo;
      // The ShapeableImageView type here and the RoundedImageView above must match the classes
      // declared in the layout, or the assignment throws ClassCastException.
      ShapeableImageView ivProfileReplyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileReplyPhoto == null) {
        break missingId;
      }

      id = R.id.tv_chat_reply_body;
      AppCompatTextView tvChatReplyBody = ViewBindings.findChildViewById(rootView, id);
      if (tvChatReplyBody == null) {
        break missingId;
      }

      id = R.id.tv_chat_reply_username;
      AppCompatTextView tvChatReplyUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvChatReplyUsername == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout.
      return new LayoutChatReplyOtherV2Binding((ConstraintLayout) rootView, brChatReply,
          ivChatReplyImage, ivChatReplySticker, ivProfileReplyPhoto, tvChatReplyBody,
          tvChatReplyUsername);
    }
    // For example, if the sticker and username views are both absent, the walk stops at
    // iv_chat_reply_sticker, so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
