/*
 * Binds the welcome screen of R.layout.fragment_wizard_welcome, exposing two buttons, an avatar
 * and two text views as non-null fields. inflate produces the tree and calls bind, which looks up
 * the five children in order and either builds the binding or throws naming the first missing id.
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
import com.norleria.ui.views.common.ImButton;

public final class FragmentWizardWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btWizardWelcomeNew;

  @NonNull
  public final ImButton btWizardWelcomeRegistered;

  @NonNull
  public final CircularImageView ivWizardWelcomeAvatar;

  @NonNull
  public final AppCompatTextView tvWizardWelcomeHello;

  @NonNull
  public final AppCompatTextView tvWizardWelcomeKnow;

  /**
   * Reached only through bind after all five views were found.
   */
  private FragmentWizardWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btWizardWelcomeNew, @NonNull ImButton btWizardWelcomeRegistered,
      @NonNull CircularImageView ivWizardWelcomeAvatar,
      @NonNull AppCompatTextView tvWizardWelcomeHello,
      @NonNull AppCompatTextView tvWizardWelcomeKnow) {
    this.rootView = rootView;
    this.btWizardWelcomeNew = btWizardWelcomeNew;
    this.btWizardWelcomeRegistered = btWizardWelcomeRegistered;
    this.ivWizardWelcomeAvatar = ivWizardWelcomeAvatar;
    this.tvWizardWelcomeHello = tvWizardWelcomeHello;
    this.tvWizardWelcomeKnow = tvWizardWelcomeKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to derive layout params; adding the view happens below if
    // requested.
    View root = inflater.inflate(R.layout.fragment_wizard_welcome, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardWelcomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw after it; the block itself can only
    // finish by returning.
    missingId: {
      id = R.id.bt_wizard_welcome_new;
      ImButton btWizardWelcomeNew = ViewBindings.findChildViewById(rootView, id);
      if (btWizardWelcomeNew == null) {
        break missingId;
      }

      id = R.id.bt_wizard_welcome_registered;
      ImButton btWizardWelcomeRegistered = ViewBindings.findChildViewById(rootView, id);
      if (btWizardWelcomeRegistered == null) {
        break missingId;
      }

      id = R.id.iv_wizard_welcome_avatar;
      CircularImageView ivWizardWelcomeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWizardWelcomeAvatar == null) {
        break missingId;
      }

      id = R.id.tv_wizard_welcome_hello;
      AppCompatTextView tvWizardWelcomeHello = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardWelcomeHello == null) {
        break missingId;
      }

      id = R.id.tv_wizard_welcome_know;
      AppCompatTextView tvWizardWelcomeKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardWelcomeKnow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentWizardWelcomeBinding((ConstraintLayout) rootView, btWizardWelcomeNew,
          btWizardWelcomeRegistered, ivWizardWelcomeAvatar, tvWizardWelcomeHello,
          tvWizardWelcomeKnow);
    }
    // id is left at the failed lookup, so if R.id.tv_wizard_welcome_know alone is missing, that
    // resource name is reported after the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
