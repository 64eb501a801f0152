/*
 * Binds the item_chat_message_official_v2 layout to typed fields, two of which are bindings of
 * included layouts rather than plain views. bind finds each required child in a fixed order. For
 * an include, it finds the include's root view and hands it to that layout's own binding class, so
 * the included views are reached through one nested object. The first missing id stops the search
 * and is reported by resource name.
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

public final class ItemChatMessageOfficialV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvChatBody;

  /**
   * Built by LayoutChatImageV2Binding.bind from the included view found at i_chat_image.
   */
  @NonNull
  public final LayoutChatImageV2Binding iChatImage;

  @NonNull
  public final LayoutChatTextOtherV2Binding iChatUsernameText;

  @NonNull
  public final ShapeableImageView ivChatAvatar;

  @NonNull
  public final AppCompatTextView tvChatBody;

  private ItemChatMessageOfficialV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvChatBody, @NonNull LayoutChatImageV2Binding iChatImage,
      @NonNull LayoutChatTextOtherV2Binding iChatUsernameText,
      @NonNull ShapeableImageView ivChatAvatar, @NonNull AppCompatTextView tvChatBody) {
    this.rootView = rootView;
    this.cvChatBody = cvChatBody;
    this.iChatImage = iChatImage;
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
  public static ItemChatMessageOfficialV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageOfficialV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_chat_message_official_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageOfficialV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup; for example, if i_chat_username_text is absent, id
    // is R.id.i_chat_username_text and the message names it.
    missingId: {
      id = R.id.cv_chat_body;
      MaterialCardView cvChatBody = ViewBindings.findChildViewById(rootView, id);
      if (cvChatBody == null) {
        break missingId;
      }

      id = R.id.i_chat_image;
      View iChatImage = ViewBindings.findChildViewById(rootView, id);
      if (iChatImage == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so anything it throws propagates out of this
      // method before i_chat_username_text is checked.
      LayoutChatImageV2Binding binding_iChatImage = LayoutChatImageV2Binding.bind(iChatImage);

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

      // Only cvChatBody, the avatar and the body text are plain views; the two includes are passed
      // as their bindings, and the root is cast to ConstraintLayout here.
      return new ItemChatMessageOfficialV2Binding((ConstraintLayout) rootView, cvChatBody,
          binding_iChatImage, binding_iChatUsernameText, ivChatAvatar, tvChatBody);
    }
    // Reached only through a break, so id always names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
