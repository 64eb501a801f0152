/*
 * Binds the views of the forgot-password layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree from the layout resource and
 * hands its root to bind. bind looks up each required child by id, casts the root to
 * ConstraintLayout and passes everything to the private constructor. Because bind is the only way
 * to get an instance, every public field is non-null once an object exists. A missing child ends
 * in an exception, so no half-filled binding is ever made.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.fields.ImConstraintForm;
import com.norleria.ui.views.fields.impls.ImEditFieldV2;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; it is the same view that was passed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btForgotPassword;

  @NonNull
  public final ImEditFieldV2 efForgotPasswordEmail;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ImConstraintForm fmLogin;

  @NonNull
  public final AppCompatImageView ivForgotPassword;

  @NonNull
  public final Toolbar tbForgotPassword;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvForgotPasswordDescription;

  /**
   * Only bind calls this, after every argument has been found, so none of the stored references is
   * null; all fields are final and fixed for the life of the binding.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btForgotPassword, @NonNull ImEditFieldV2 efForgotPasswordEmail,
      @NonNull TextView emailLabel, @NonNull ImConstraintForm fmLogin,
      @NonNull AppCompatImageView ivForgotPassword, @NonNull Toolbar tbForgotPassword,
      @NonNull AppCompatTextView tvForgotPassword,
      @NonNull AppCompatTextView tvForgotPasswordDescription) {
    this.rootView = rootView;
    this.btForgotPassword = btForgotPassword;
    this.efForgotPasswordEmail = efForgotPasswordEmail;
    this.emailLabel = emailLabel;
    this.fmLogin = fmLogin;
    this.ivForgotPassword = ivForgotPassword;
    this.tbForgotPassword = tbForgotPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvForgotPasswordDescription = tvForgotPasswordDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no ViewGroup to build layout params from, so the root's
   * layout_ attributes take effect only once the caller adds the view to a parent.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attachToParent is true, so the returned view is
    // the layout root rather than parent; parent, if given, only supplies layout params, and the
    // add happens below.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the missingId block at the first required view that is absent.
    int id;
    missingId: {
      // Ids are checked in this order, so if both bt_forgot_password and fm_login are absent, the
      // exception names bt_forgot_password.
      id = R.id.bt_forgot_password;
      ImButton btForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btForgotPassword == null) {
        break missingId;
      }

      id = R.id.ef_forgot_password_email;
      ImEditFieldV2 efForgotPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (efForgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.fm_login;
      ImConstraintForm fmLogin = ViewBindings.findChildViewById(rootView, id);
      if (fmLogin == null) {
        break missingId;
      }

      id = R.id.iv_forgot_password;
      AppCompatImageView ivForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivForgotPassword == null) {
        break missingId;
      }

      id = R.id.tb_forgot_password;
      Toolbar tbForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tbForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password_description;
      AppCompatTextView tvForgotPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordDescription == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btForgotPassword,
          efForgotPasswordEmail, emailLabel, fmLogin, ivForgotPassword, tbForgotPassword,
          tvForgotPassword, tvForgotPasswordDescription);
    }
    // id still holds the last id tried, the one whose lookup returned null, so if only email_label
    // is absent, getResourceName returns its full name ending in id/email_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
