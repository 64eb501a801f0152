/*
 * Binds layout_chat_reply_v2 to typed fields: a barrier, reply image, sticker, profile photo, and
 * body and username text views. Its ids and field types mirror LayoutChatReplyOtherV2Binding while
 * inflating its own layout. Every path ends in bind, which builds the holder only when all six
 * children exist and otherwise throws a NullPointerException naming the first missing id.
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

public final class LayoutChatReplyV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier; although a helper, it is still a required child and its absence
   * fails bind.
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

  private LayoutChatReplyV2Binding(@NonNull ConstraintLayout rootView, @NonNull Barrier brChatReply,
      @NonNull RoundedImageView ivChatReplyImage, @NonNull AppCompatImageView ivChatReplySticker,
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
  public static LayoutChatReplyV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatReplyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false keeps the layout root as the return value
    // so bind gets the view it expects.
    View root = inflater.inflate(R.layout.layout_chat_reply_v2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatReplyV2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Every null check breaks out of this block to the shared throw, which is why id is updated
    // before each lookup.
    missingId: {
      id = R.id.br_chat_reply;
      Barrier brChatReply = ViewBindings.findChildViewById(rootView, id);
      if (brChatReply == null) {
        break missingId;
      }

      id = R.id.iv_chat_reply_image;
      // The declared type decides the cast, so a view with this id of a class other than
      // RoundedImageView fails with ClassCastException here.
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

      // Throws ClassCastException unless the root given to bind is a ConstraintLayout.
      return new LayoutChatReplyV2Binding((ConstraintLayout) rootView, brChatReply,
          ivChatReplyImage, ivChatReplySticker, ivProfileReplyPhoto, tvChatReplyBody,
          tvChatReplyUsername);
    }
    // id holds whichever lookup failed first. With only the barrier missing, the very first check
    // breaks and br_chat_reply is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
