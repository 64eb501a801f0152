/*
 * Binds a welcome layout whose root is a ConstraintLayout, and exposes the same field names and
 * view ids as the MotionLayout-rooted welcome binding. The inflate overloads create the tree from
 * fragment_login_welcome_end and then call bind. Bind searches for the avatar and the two text
 * views and reuses the root for mlLoginWelcome. If any required view is absent, no instance is
 * returned; a NullPointerException carries the name of the first id that could not be found.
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

public final class FragmentLoginWelcomeEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView ivLoginWelcomeAvatar;

  /**
   * Despite its prefix, this holds a ConstraintLayout: it is the root view itself, cast in bind,
   * so it and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout mlLoginWelcome;

  @NonNull
  public final AppCompatTextView tvLoginWelcome;

  @NonNull
  public final AppCompatTextView tvLoginWelcomeName;

  private FragmentLoginWelcomeEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView ivLoginWelcomeAvatar, @NonNull ConstraintLayout mlLoginWelcome,
      @NonNull AppCompatTextView tvLoginWelcome, @NonNull AppCompatTextView tvLoginWelcomeName) {
    this.rootView = rootView;
    this.ivLoginWelcomeAvatar = ivLoginWelcomeAvatar;
    this.mlLoginWelcome = mlLoginWelcome;
    this.tvLoginWelcome = tvLoginWelcome;
    this.tvLoginWelcomeName = tvLoginWelcomeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWelcomeEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWelcomeEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when not null, is used only to build layout params here. attachToParent then
    // decides whether the view is added to it. When attachToParent is true, the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_login_welcome_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWelcomeEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Assigning id before each search lets break carry the failing id out of the labelled block.
    // The checks run avatar first, then tv_login_welcome, then tv_login_welcome_name, so the
    // earliest missing view in that order is the one reported.
    missingId: {
      id = R.id.iv_login_welcome_avatar;
      CircularImageView ivLoginWelcomeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWelcomeAvatar == null) {
        break missingId;
      }

      // The root is taken by cast because it is the view for this field. A root of any other type
      // throws ClassCastException here, after the avatar check has already passed.
      ConstraintLayout mlLoginWelcome = (ConstraintLayout) rootView;

      id = R.id.tv_login_welcome;
      AppCompatTextView tvLoginWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWelcome == null) {
        break missingId;
      }

      id = R.id.tv_login_welcome_name;
      AppCompatTextView tvLoginWelcomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWelcomeName == null) {
        break missingId;
      }

      return new FragmentLoginWelcomeEndBinding((ConstraintLayout) rootView, ivLoginWelcomeAvatar,
          mlLoginWelcome, tvLoginWelcome, tvLoginWelcomeName);
    }
    // Only reached through a break. The resource name, of the form package:id/entry, is appended
    // to the message so the missing view can be identified in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
