/*
 * Binds the item_chat_message_v2 layout to typed fields, with the same field types and lookup
 * order as ItemChatMessageOtherV2Binding; only the inflated layout differs. Four fields are
 * bindings of included layouts, each built by finding the include's root view and passing it to
 * that layout's binding class. bind stops at the first missing child and reports it by resource
 * name. Otherwise all fields are set once in the private constructor.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norleria.ui.R;

public final class ItemChatMessageV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvChatBody;

  @NonNull
  public final LayoutChatImageV2Binding iChatImage;

  /**
   * Built by LayoutChatReplyOtherV2Binding.bind from the view found at i_chat_reply, the same
   * binding class that ItemChatMessageOtherV2Binding uses.
   */
  @NonNull
  public final LayoutChatReplyOtherV2Binding iChatReply;

  @NonNull
  public final LayoutChatStickerV2Binding iChatSticker;

  @NonNull
  public final LayoutChatTextOtherV2Binding iChatUsernameText;

  @NonNull
  public final ShapeableImageView ivChatAvatar;

  @NonNull
  public final AppCompatTextView tvChatBody;

  private ItemChatMessageV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvChatBody, @NonNull LayoutChatImageV2Binding iChatImage,
      @NonNull LayoutChatReplyOtherV2Binding iChatReply,
      @NonNull LayoutChatStickerV2Binding iChatSticker,
      @NonNull LayoutChatTextOtherV2Binding iChatUsernameText,
      @NonNull ShapeableImageView ivChatAvatar, @NonNull AppCompatTextView tvChatBody) {
    this.rootView = rootView;
    this.cvChatBody = cvChatBody;
    this.iChatImage = iChatImage;
    this.iChatReply = iChatReply;
    this.iChatSticker = iChatSticker;
    this.iChatUsernameText = iChatUsernameText;
    this.ivChatAvatar = ivChatAvatar;
    this.tvChatBody = tvChatBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching happens through addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_message_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the failed lookup; for example, if only tv_chat_body is missing,
    // six lookups succeed and id is R.id.tv_chat_body when the error path runs.
    missingId: {
      id = R.id.cv_chat_body;
      MaterialCardView cvChatBody = ViewBindings.findChildViewById(rootView, id);
      if (cvChatBody == null) {
        break missingId;
      }

      id = R.id.i_chat_image;
      // The include's root is checked only for null; it is not cast, because it is passed straight
      // to the nested bind.
      View iChatImage = ViewBindings.findChildViewById(rootView, id);
      if (iChatImage == null) {
        break missingId;
      }
      LayoutChatImageV2Binding binding_iChatImage = LayoutChatImageV2Binding.bind(iChatImage);

      id = R.id.i_chat_reply;
      View iChatReply = ViewBindings.findChildViewById(rootView, id);
      if (iChatReply == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so anything it throws leaves this method
      // before i_chat_sticker is checked.
      LayoutChatReplyOtherV2Binding binding_iChatReply = LayoutChatReplyOtherV2Binding.bind(iChatReply);

      id = R.id.i_chat_sticker;
      View iChatSticker = ViewBindings.findChildViewById(rootView, id);
      if (iChatSticker == null) {
        break missingId;
      }
      LayoutChatStickerV2Binding binding_iChatSticker = LayoutChatStickerV2Binding.bind(iChatSticker);

      id = R.id.i_chat_username_text;
      View iChatUsernameText = ViewBindings.findChildViewById(rootView, id);
      if (iChatUsernameText == null) {
        break missingId;
      }
      LayoutChatTextOtherV2Binding binding_iChatUsernameText = LayoutChatTextOtherV2Binding.bind(iChatUsernameText);

      id = R.id.iv_chat_avatar;
      ShapeableImageView ivChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChatAvatar == null) {
        break missingId;
      }

      id = R.id.tv_chat_body;
      AppCompatTextView tvChatBody = ViewBindings.findChildViewById(rootView, id);
      if (tvChatBody == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a wrong root
      // type throws ClassCastException instead of the missing-view error.
      return new ItemChatMessageV2Binding((ConstraintLayout) rootView, cvChatBody,
          binding_iChatImage, binding_iChatReply, binding_iChatSticker, binding_iChatUsernameText,
          ivChatAvatar, tvChatBody);
    }
    // Reached only through a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
