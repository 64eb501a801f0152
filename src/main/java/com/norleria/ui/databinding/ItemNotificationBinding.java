/*
 * Binds a notification row whose ConstraintLayout root also serves as clNotification, with an
 * avatar image and two text views found beneath it. inflate creates the item_notification layout
 * and delegates to bind. bind either returns a holder with every field set or throws with the
 * missing child's resource name.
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

import com.norleria.ui.R;
import com.norleria.ui.views.circularimageview.CircularImageView;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Always the same object as clNotification, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final CircularImageView ivNotificationAvatar;

  @NonNull
  public final AppCompatTextView tvNotificationMessage;

  @NonNull
  public final AppCompatTextView tvNotificationTime;

  /**
   * Private, so the non-null fields are guaranteed by bind's checks.
   */
  private ItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotification, @NonNull CircularImageView ivNotificationAvatar,
      @NonNull AppCompatTextView tvNotificationMessage, @NonNull AppCompatTextView tvNotificationTime) {
    this.rootView = rootView;
    this.clNotification = clNotification;
    this.ivNotificationAvatar = ivNotificationAvatar;
    this.tvNotificationMessage = tvNotificationMessage;
    this.tvNotificationTime = tvNotificationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. attachToParent decides whether the view
    // is added afterwards and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The root is taken as clNotification without a lookup, so id is first set at the avatar
      // lookup. If the root is not a ConstraintLayout, this cast throws ClassCastException before
      // any child is checked.
      ConstraintLayout clNotification = (ConstraintLayout) rootView;

      id = R.id.iv_notification_avatar;
      CircularImageView ivNotificationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationAvatar == null) {
        break missingId;
      }

      id = R.id.tv_notification_message;
      AppCompatTextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      id = R.id.tv_notification_time;
      AppCompatTextView tvNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTime == null) {
        break missingId;
      }

      // The root is cast again for the private field; by now the earlier cast has already
      // succeeded.
      return new ItemNotificationBinding((ConstraintLayout) rootView, clNotification,
          ivNotificationAvatar, tvNotificationMessage, tvNotificationTime);
    }
    // For example, with the avatar missing, id still holds iv_notification_avatar's id and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
