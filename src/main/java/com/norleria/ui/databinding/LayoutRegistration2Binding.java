/*
 * Binds layout_registration_2, the registration step with email, password and repeat-password
 * fields, to typed references. inflate builds the tree and calls bind, which requires each child
 * id in turn and reports the first one absent by its resource name. Besides the root form, the
 * layout holds a nested ImForm, fm_registration_password, which is looked up like any other child,
 * while fmForm is the root itself.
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

public final class LayoutRegistration2Binding implements ViewBinding {
  @NonNull
  private final ImForm rootView;

  @NonNull
  public final ImButton btRegistrationNext2;

  @NonNull
  public final ImEditField efRegistrationEmail;

  @NonNull
  public final ImEditField efRegistrationPassword;

  @NonNull
  public final ImEditField efRegistrationRepeatPassword;

  @NonNull
  public final ImForm fmForm;

  /**
   * A separate ImForm found under the root by id; unlike fmForm it is a distinct view, not
   * getRoot().
   */
  @NonNull
  public final ImForm fmRegistrationPassword;

  private LayoutRegistration2Binding(@NonNull ImForm rootView,
      @NonNull ImButton btRegistrationNext2, @NonNull ImEditField efRegistrationEmail,
      @NonNull ImEditField efRegistrationPassword, @NonNull ImEditField efRegistrationRepeatPassword,
      @NonNull ImForm fmForm, @NonNull ImForm fmRegistrationPassword) {
    this.rootView = rootView;
    this.btRegistrationNext2 = btRegistrationNext2;
    this.efRegistrationEmail = efRegistrationEmail;
    this.efRegistrationPassword = efRegistrationPassword;
    this.efRegistrationRepeatPassword = efRegistrationRepeatPassword;
    this.fmForm = fmForm;
    this.fmRegistrationPassword = fmRegistrationPassword;
  }

  @Override
  @NonNull
  public ImForm getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegistration2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false: the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegistration2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the attach happens below, so a null parent
    // works whenever attachToParent is false.
    View root = inflater.inflate(R.layout.layout_registration_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegistration2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bt_registration_next_2;
      ImButton btRegistrationNext2 = ViewBindings.findChildViewById(rootView, id);
      if (btRegistrationNext2 == null) {
        break missingId;
      }

      id = R.id.ef_registration_email;
      ImEditField efRegistrationEmail = ViewBindings.findChildViewById(rootView, id);
      if (efRegistrationEmail == null) {
        break missingId;
      }

      id = R.id.ef_registration_password;
      ImEditField efRegistrationPassword = ViewBindings.findChildViewById(rootView, id);
      if (efRegistrationPassword == null) {
        break missingId;
      }

      id = R.id.ef_registration_repeat_password;
      ImEditField efRegistrationRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (efRegistrationRepeatPassword == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not an ImForm fails with ClassCastException here, before
      // fm_registration_password is searched.
      ImForm fmForm = (ImForm) rootView;

      id = R.id.fm_registration_password;
      ImForm fmRegistrationPassword = ViewBindings.findChildViewById(rootView, id);
      if (fmRegistrationPassword == null) {
        break missingId;
      }

      return new LayoutRegistration2Binding((ImForm) rootView, btRegistrationNext2,
          efRegistrationEmail, efRegistrationPassword, efRegistrationRepeatPassword, fmForm,
          fmRegistrationPassword);
    }
    // id holds the last value assigned before the break, naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
