/*
 * Inflates the password-editing form layout, whose root is an ImForm, and exposes its next button,
 * three ImEditField inputs and two ImForm references as final fields. inflate creates and
 * optionally attaches the tree and then delegates to bind. bind resolves each required child by id
 * and builds the binding only if every one is found; otherwise it throws, naming the first missing
 * id. fmForm is taken directly from the root, while fmProfileEditPassword is a separate ImForm
 * located by id.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.fields.ImForm;
import com.norleria.ui.views.fields.impls.ImEditField;

public final class LayoutProfileEditPasswordBinding implements ViewBinding {
  @NonNull
  private final ImForm rootView;

  @NonNull
  public final ImButton btProfileEditPasswordNext;

  @NonNull
  public final ImEditField efProfileEditCurrentPassword;

  @NonNull
  public final ImEditField efProfileEditPassword;

  @NonNull
  public final ImEditField efProfileEditRepeatPassword;

  /**
   * Set by casting the root in bind, so it refers to the same object getRoot returns and needs no
   * id.
   */
  @NonNull
  public final ImForm fmForm;

  /**
   * Resolved by id beneath the root, so it is a different reference from fmForm.
   */
  @NonNull
  public final ImForm fmProfileEditPassword;

  private LayoutProfileEditPasswordBinding(@NonNull ImForm rootView,
      @NonNull ImButton btProfileEditPasswordNext,
      @NonNull ImEditField efProfileEditCurrentPassword,
      @NonNull ImEditField efProfileEditPassword,
      @NonNull ImEditField efProfileEditRepeatPassword, @NonNull ImForm fmForm,
      @NonNull ImForm fmProfileEditPassword) {
    this.rootView = rootView;
    this.btProfileEditPasswordNext = btProfileEditPasswordNext;
    this.efProfileEditCurrentPassword = efProfileEditCurrentPassword;
    this.efProfileEditPassword = efProfileEditPassword;
    this.efProfileEditRepeatPassword = efProfileEditRepeatPassword;
    this.fmForm = fmForm;
    this.fmProfileEditPassword = fmProfileEditPassword;
  }

  @Override
  @NonNull
  public ImForm getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller receives a detached root and must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the root rather than the parent; addView
    // then attaches it, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEditPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go next button, current password, new password, repeat password, then the nested
    // form. If both the repeat field and the nested form are missing, only
    // ef_profile_edit_repeat_password is reported, because the search stops there.
    missingId: {
      id = R.id.bt_profile_edit_password_next;
      ImButton btProfileEditPasswordNext = ViewBindings.findChildViewById(rootView, id);
      if (btProfileEditPasswordNext == null) {
        break missingId;
      }

      id = R.id.ef_profile_edit_current_password;
      ImEditField efProfileEditCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (efProfileEditCurrentPassword == null) {
        break missingId;
      }

      id = R.id.ef_profile_edit_password;
      ImEditField efProfileEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (efProfileEditPassword == null) {
        break missingId;
      }

      id = R.id.ef_profile_edit_repeat_password;
      ImEditField efProfileEditRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (efProfileEditRepeatPassword == null) {
        break missingId;
      }

      // Needs no id and no null check since the root always exists; a non-ImForm root makes this
      // cast throw ClassCastException before the final lookup.
      ImForm fmForm = (ImForm) rootView;

      id = R.id.fm_profile_edit_password;
      ImForm fmProfileEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (fmProfileEditPassword == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the new binding is null.
      return new LayoutProfileEditPasswordBinding((ImForm) rootView, btProfileEditPasswordNext,
          efProfileEditCurrentPassword, efProfileEditPassword, efProfileEditRepeatPassword, fmForm,
          fmProfileEditPassword);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
