/*
 * Binds layout_registration_4, a short step with one phone edit field and the next button, to
 * typed fields. inflate creates the tree and defers to bind, which requires both children and
 * treats the root, which must be an ImForm, as fmForm. A missing child ends in a
 * NullPointerException naming its resource.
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

public final class LayoutRegistration4Binding implements ViewBinding {
  @NonNull
  private final ImForm rootView;

  @NonNull
  public final ImButton btRegistrationNext4;

  @NonNull
  public final ImEditField efRegistrationPhone;

  @NonNull
  public final ImForm fmForm;

  private LayoutRegistration4Binding(@NonNull ImForm rootView,
      @NonNull ImButton btRegistrationNext4, @NonNull ImEditField efRegistrationPhone,
      @NonNull ImForm fmForm) {
    this.rootView = rootView;
    this.btRegistrationNext4 = btRegistrationNext4;
    this.efRegistrationPhone = efRegistrationPhone;
    this.fmForm = fmForm;
  }

  @Override
  @NonNull
  public ImForm getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegistration4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegistration4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.layout_registration_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegistration4Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bt_registration_next_4;
      ImButton btRegistrationNext4 = ViewBindings.findChildViewById(rootView, id);
      if (btRegistrationNext4 == null) {
        break missingId;
      }

      id = R.id.ef_registration_phone;
      ImEditField efRegistrationPhone = ViewBindings.findChildViewById(rootView, id);
      if (efRegistrationPhone == null) {
        break missingId;
      }

      // The root cast is the last check after both lookups succeed; a root that is not an ImForm
      // throws ClassCastException here.
      ImForm fmForm = (ImForm) rootView;

      return new LayoutRegistration4Binding((ImForm) rootView, btRegistrationNext4,
          efRegistrationPhone, fmForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
