/*
 * Binds the item_chat_message_other_v2 layout to typed fields, four of which are bindings of
 * included layouts: image, reply, sticker and username text. bind checks the children in a fixed
 * order. For each include, it finds the include's root view and passes it to that layout's binding
 * class before moving on. The first missing id stops the search, and its resource name goes into
 * the thrown message. Every field is set once in the private constructor.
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

public final class ItemChatMessageOtherV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvChatBody;

  @NonNull
  public final LayoutChatImageV2Binding iChatImage;

  /**
   * Built by LayoutChatReplyOtherV2Binding.bind from the view found at i_chat_reply; it is always
   * non-null once the binding exists.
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

  private ItemChatMessageOtherV2Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemChatMessageOtherV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageOtherV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_message_other_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageOtherV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup; for example, if i_chat_reply was found but
    // i_chat_sticker is absent, id is R.id.i_chat_sticker when the error path runs.
    missingId: {
      id = R.id.cv_chat_body;
      MaterialCardView cvChatBody = ViewBindings.findChildViewById(rootView, id);
      if (cvChatBody == null) {
        break missingId;
      }

      id = R.id.i_chat_image;
      // Only null is checked here; the included view's type is not, since it is passed on as a
      // plain View.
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
      // Each nested bind runs right after its include is found, so an exception from it propagates
      // before any later id is looked up.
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

      // The root is cast to ConstraintLayout only here, after all seven lookups succeed, so a
      // wrong root type throws ClassCastException rather than a missing-view error.
      return new ItemChatMessageOtherV2Binding((ConstraintLayout) rootView, cvChatBody,
          binding_iChatImage, binding_iChatReply, binding_iChatSticker, binding_iChatUsernameText,
          ivChatAvatar, tvChatBody);
    }
    // Reached only through a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
