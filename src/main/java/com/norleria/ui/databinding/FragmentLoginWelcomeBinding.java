/*
 * Binds the welcome screen layout, whose root is a MotionLayout, to typed fields so callers reach
 * the avatar and the two text views without searching for them. Callers can inflate, which builds
 * the view tree and passes it to bind, or they can call bind directly on a tree they already hold.
 * Both paths end in the private constructor only after every required view has been found. A
 * missing view stops binding with a NullPointerException naming its resource id, so a built
 * instance never holds an unset field.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.circularimageview.CircularImageView;

public final class FragmentLoginWelcomeBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final CircularImageView ivLoginWelcomeAvatar;

  /**
   * This is the same object as the root: bind takes it by casting the root view rather than by
   * searching for an id.
   */
  @NonNull
  public final MotionLayout mlLoginWelcome;

  @NonNull
  public final AppCompatTextView tvLoginWelcome;

  @NonNull
  public final AppCompatTextView tvLoginWelcomeName;

  private FragmentLoginWelcomeBinding(@NonNull MotionLayout rootView,
      @NonNull CircularImageView ivLoginWelcomeAvatar, @NonNull MotionLayout mlLoginWelcome,
      @NonNull AppCompatTextView tvLoginWelcome, @NonNull AppCompatTextView tvLoginWelcomeName) {
    this.rootView = rootView;
    this.ivLoginWelcomeAvatar = ivLoginWelcomeAvatar;
    this.mlLoginWelcome = mlLoginWelcome;
    this.tvLoginWelcome = tvLoginWelcome;
    this.tvLoginWelcomeName = tvLoginWelcomeName;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a given parent supply layout params, and
    // attaching is done separately below. Passing attachToParent as true requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_login_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before searching, so a break leaves id holding the view that was not
    // found. Views are checked in the order written, so if both tv_login_welcome and
    // tv_login_welcome_name are missing, the message names tv_login_welcome.
    missingId: {
      id = R.id.iv_login_welcome_avatar;
      CircularImageView ivLoginWelcomeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWelcomeAvatar == null) {
        break missingId;
      }

      // The root is this view itself, so it is cast instead of looked up. A root that is not a
      // MotionLayout fails here with a ClassCastException before the text views are searched.
      MotionLayout mlLoginWelcome = (MotionLayout) rootView;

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

      return new FragmentLoginWelcomeBinding((MotionLayout) rootView, ivLoginWelcomeAvatar,
          mlLoginWelcome, tvLoginWelcome, tvLoginWelcomeName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
