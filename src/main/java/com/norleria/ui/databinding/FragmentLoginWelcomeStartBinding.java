/*
 * Binds the fragment_login_welcome_start layout to typed fields, mirroring the other two welcome
 * bindings: a ConstraintLayout root, an avatar, and two text views under identical ids. Inflation
 * creates the tree without attaching it, optionally adds it to the parent, and then delegates to
 * bind. Bind verifies each required child in turn and builds the instance only when all of them
 * are present. Otherwise it throws a NullPointerException naming the first absent id, so holders
 * of an instance can use every field without null checks.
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

public final class FragmentLoginWelcomeStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView ivLoginWelcomeAvatar;

  /**
   * This field and rootView reference the same ConstraintLayout, because bind fills both from the
   * root it was given.
   */
  @NonNull
  public final ConstraintLayout mlLoginWelcome;

  @NonNull
  public final AppCompatTextView tvLoginWelcome;

  @NonNull
  public final AppCompatTextView tvLoginWelcomeName;

  private FragmentLoginWelcomeStartBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentLoginWelcomeStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWelcomeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the view while still letting a non-null
    // parent provide layout params. The explicit addView below attaches it only on request, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_welcome_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWelcomeStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block serves as the failure exit: each lookup first stores its id, so on break
    // the id names the view that was missing. With the avatar and tv_login_welcome both absent,
    // the avatar is the one reported, since it is checked first.
    missingId: {
      id = R.id.iv_login_welcome_avatar;
      CircularImageView ivLoginWelcomeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWelcomeAvatar == null) {
        break missingId;
      }

      // The root itself is cast rather than searched, because it is the view this field refers to.
      // A root that is not a ConstraintLayout throws ClassCastException at this point.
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

      return new FragmentLoginWelcomeStartBinding((ConstraintLayout) rootView,
          ivLoginWelcomeAvatar, mlLoginWelcome, tvLoginWelcome, tvLoginWelcomeName);
    }
    // Converts the id left by the break into a package:id/entry resource name so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
