/*
 * Binds layout_contest_register_login_item: login and register buttons, a not-logged warning text
 * and a Space, all under a ConstraintLayout root. inflate creates the tree and always ends in
 * bind, which can also be called directly on a root built elsewhere. bind verifies all four
 * children before it calls the private constructor, so the fields are non-null whenever a binding
 * exists.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norleria.ui.R;

public final class LayoutContestRegisterLoginItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mbContestLogin;

  @NonNull
  public final MaterialButton mbContestRegister;

  @NonNull
  public final MaterialTextView mtvWarningNotLogged;

  /**
   * Even this Space is required: bind fails if the layout has no view with
   * sp_login_register_button_middle.
   */
  @NonNull
  public final Space spLoginRegisterButtonMiddle;

  private LayoutContestRegisterLoginItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mbContestLogin, @NonNull MaterialButton mbContestRegister,
      @NonNull MaterialTextView mtvWarningNotLogged,
      @NonNull Space spLoginRegisterButtonMiddle) {
    this.rootView = rootView;
    this.mbContestLogin = mbContestLogin;
    this.mbContestRegister = mbContestRegister;
    this.mtvWarningNotLogged = mtvWarningNotLogged;
    this.spLoginRegisterButtonMiddle = spLoginRegisterButtonMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the result is detached and has no container layout
   * params.
   */
  @NonNull
  public static LayoutContestRegisterLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestRegisterLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, since it would then return parent. parent still
    // supplies layout params, and addView adds the root only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_contest_register_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContestRegisterLoginItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    // Checks run login, register, warning, then space. The first null breaks out, so if the
    // register button and the Space are both missing, the message names mb_contest_register.
    missingId: {
      id = R.id.mb_contest_login;
      MaterialButton mbContestLogin = ViewBindings.findChildViewById(rootView, id);
      if (mbContestLogin == null) {
        break missingId;
      }

      id = R.id.mb_contest_register;
      MaterialButton mbContestRegister = ViewBindings.findChildViewById(rootView, id);
      if (mbContestRegister == null) {
        break missingId;
      }

      id = R.id.mtv_warning_not_logged;
      MaterialTextView mtvWarningNotLogged = ViewBindings.findChildViewById(rootView, id);
      if (mtvWarningNotLogged == null) {
        break missingId;
      }

      id = R.id.sp_login_register_button_middle;
      Space spLoginRegisterButtonMiddle = ViewBindings.findChildViewById(rootView, id);
      if (spLoginRegisterButtonMiddle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the top view is not a ConstraintLayout.
      return new LayoutContestRegisterLoginItemBinding((ConstraintLayout) rootView, mbContestLogin,
          mbContestRegister, mtvWarningNotLogged, spLoginRegisterButtonMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
