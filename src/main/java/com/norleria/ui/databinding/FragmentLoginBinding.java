/*
 * Binds the fragment_login layout: two edit fields with their labels, a form container, a scroll
 * view, a toolbar, a ComposeView, two buttons and three text views. Callers get it through
 * inflate, which loads the layout detached, adds it to the parent if asked and hands the root to
 * bind. They can also call bind directly on an existing root. bind checks all thirteen ids in
 * declaration order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.fields.ImConstraintForm;
import com.norleria.ui.views.fields.impls.ImEditFieldV2;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btLogin;

  /**
   * Found and checked like any other child; the binding sets no content on it.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Both login fields share the ImEditFieldV2 type; the email and password fields differ only by
   * the id they are found under.
   */
  @NonNull
  public final ImEditFieldV2 efLoginEmail;

  @NonNull
  public final ImEditFieldV2 efLoginPassword;

  @NonNull
  public final TextView emailLabel;

  /**
   * An ImConstraintForm found under fm_login; the edit fields are looked up from rootView
   * directly, not through this form.
   */
  @NonNull
  public final ImConstraintForm fmLogin;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final ImNestedScrollView svLogin;

  @NonNull
  public final Toolbar tbLogin;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvLoginForgotPassword;

  @NonNull
  public final AppCompatTextView tvLoginNotRegistered;

  /**
   * Declared as ImButton despite its tv prefix, so the view under tv_login_register must be of
   * that class for bind's assignment to succeed.
   */
  @NonNull
  public final ImButton tvLoginRegister;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImButton btLogin,
      @NonNull ComposeView composeView, @NonNull ImEditFieldV2 efLoginEmail,
      @NonNull ImEditFieldV2 efLoginPassword, @NonNull TextView emailLabel,
      @NonNull ImConstraintForm fmLogin, @NonNull TextView passwordLabel,
      @NonNull ImNestedScrollView svLogin, @NonNull Toolbar tbLogin,
      @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvLoginForgotPassword,
      @NonNull AppCompatTextView tvLoginNotRegistered, @NonNull ImButton tvLoginRegister) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.composeView = composeView;
    this.efLoginEmail = efLoginEmail;
    this.efLoginPassword = efLoginPassword;
    this.emailLabel = emailLabel;
    this.fmLogin = fmLogin;
    this.passwordLabel = passwordLabel;
    this.svLogin = svLogin;
    this.tbLogin = tbLogin;
    this.tvLogin = tvLogin;
    this.tvLoginForgotPassword = tvLoginForgotPassword;
    this.tvLoginNotRegistered = tvLoginNotRegistered;
    this.tvLoginRegister = tvLoginRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the layout
    // root; parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // A true flag with a null parent reaches addView on null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every null result jumps past the return to the throw. id is reassigned before each lookup,
    // so it always names the view being sought.
    missingId: {
      id = R.id.bt_login;
      ImButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.ef_login_email;
      ImEditFieldV2 efLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (efLoginEmail == null) {
        break missingId;
      }

      id = R.id.ef_login_password;
      ImEditFieldV2 efLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (efLoginPassword == null) {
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

      id = R.id.password_label;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.sv_login;
      ImNestedScrollView svLogin = ViewBindings.findChildViewById(rootView, id);
      if (svLogin == null) {
        break missingId;
      }

      id = R.id.tb_login;
      Toolbar tbLogin = ViewBindings.findChildViewById(rootView, id);
      if (tbLogin == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_forgot_password;
      AppCompatTextView tvLoginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_not_registered;
      AppCompatTextView tvLoginNotRegistered = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNotRegistered == null) {
        break missingId;
      }

      id = R.id.tv_login_register;
      ImButton tvLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btLogin, composeView, efLoginEmail,
          efLoginPassword, emailLabel, fmLogin, passwordLabel, svLogin, tbLogin, tvLogin,
          tvLoginForgotPassword, tvLoginNotRegistered, tvLoginRegister);
    }
    // Resolves the failing integer id to its resource name, for example one ending in
    // id/compose_view, before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
