/*
 * Binds the layout_profile_header_online layout to typed fields: an avatar with its edit icon,
 * name and username text, and a group of views for verifying an email address. inflate builds the
 * tree and passes its root to bind, which looks up nine child IDs in a fixed order. Either every
 * view is found and wrapped in one instance, or bind throws an exception naming the first absent
 * ID. No partial binding is ever returned.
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
import com.norleria.ui.views.circularimageview.CircularImageView;
import com.norleria.ui.views.common.ImButton;

public final class LayoutProfileHeaderOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btProfileVerifyEmail;

  /**
   * Typed as CircularImageView. The view under iv_profile_avatar must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularImageView ivProfileAvatar;

  @NonNull
  public final AppCompatImageView ivProfileAvatarEdit;

  @NonNull
  public final AppCompatImageView ivProfileVerifyEmail;

  @NonNull
  public final AppCompatTextView tvProfileCompleteName;

  @NonNull
  public final AppCompatTextView tvProfileUsername;

  @NonNull
  public final AppCompatTextView tvProfileVerifyEmail;

  @NonNull
  public final AppCompatTextView tvProfileVerifyEmailValue;

  /**
   * Held as a plain View, so a view of any class under that ID binds here.
   */
  @NonNull
  public final View vProfileVerifyEmailBackground;

  /**
   * Private, so instances come only from bind, after all nine views were found.
   */
  private LayoutProfileHeaderOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btProfileVerifyEmail, @NonNull CircularImageView ivProfileAvatar,
      @NonNull AppCompatImageView ivProfileAvatarEdit,
      @NonNull AppCompatImageView ivProfileVerifyEmail,
      @NonNull AppCompatTextView tvProfileCompleteName,
      @NonNull AppCompatTextView tvProfileUsername,
      @NonNull AppCompatTextView tvProfileVerifyEmail,
      @NonNull AppCompatTextView tvProfileVerifyEmailValue,
      @NonNull View vProfileVerifyEmailBackground) {
    this.rootView = rootView;
    this.btProfileVerifyEmail = btProfileVerifyEmail;
    this.ivProfileAvatar = ivProfileAvatar;
    this.ivProfileAvatarEdit = ivProfileAvatarEdit;
    this.ivProfileVerifyEmail = ivProfileVerifyEmail;
    this.tvProfileCompleteName = tvProfileCompleteName;
    this.tvProfileUsername = tvProfileUsername;
    this.tvProfileVerifyEmail = tvProfileVerifyEmail;
    this.tvProfileVerifyEmailValue = tvProfileVerifyEmailValue;
    this.vProfileVerifyEmailBackground = vProfileVerifyEmailBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileHeaderOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileHeaderOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent only for layout params. Attaching below through addView means bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_profile_header_online, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileHeaderOnlineBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared throw below. Only a full
    // pass reaches the return inside.
    missingId: {
      // Lookups run in this order, and the first missing view wins. For example, if both
      // iv_profile_avatar_edit and tv_profile_username are absent, only iv_profile_avatar_edit is
      // reported.
      id = R.id.bt_profile_verify_email;
      ImButton btProfileVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (btProfileVerifyEmail == null) {
        break missingId;
      }

      id = R.id.iv_profile_avatar;
      CircularImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.iv_profile_avatar_edit;
      AppCompatImageView ivProfileAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatarEdit == null) {
        break missingId;
      }

      id = R.id.iv_profile_verify_email;
      AppCompatImageView ivProfileVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileVerifyEmail == null) {
        break missingId;
      }

      id = R.id.tv_profile_complete_name;
      AppCompatTextView tvProfileCompleteName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCompleteName == null) {
        break missingId;
      }

      id = R.id.tv_profile_username;
      AppCompatTextView tvProfileUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUsername == null) {
        break missingId;
      }

      id = R.id.tv_profile_verify_email;
      AppCompatTextView tvProfileVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileVerifyEmail == null) {
        break missingId;
      }

      id = R.id.tv_profile_verify_email_value;
      AppCompatTextView tvProfileVerifyEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileVerifyEmailValue == null) {
        break missingId;
      }

      id = R.id.v_profile_verify_email_background;
      View vProfileVerifyEmailBackground = ViewBindings.findChildViewById(rootView, id);
      if (vProfileVerifyEmailBackground == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException after
      // every child was already found.
      return new LayoutProfileHeaderOnlineBinding((ConstraintLayout) rootView,
          btProfileVerifyEmail, ivProfileAvatar, ivProfileAvatarEdit, ivProfileVerifyEmail,
          tvProfileCompleteName, tvProfileUsername, tvProfileVerifyEmail,
          tvProfileVerifyEmailValue, vProfileVerifyEmailBackground);
    }
    // id still holds the ID of the lookup that failed, which is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
