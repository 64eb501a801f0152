/*
 * Binds the first registration form layout, layout_registration_1, to typed fields so callers
 * reach its next button, edit fields, town autocomplete field, switch and birth-date text field
 * without doing their own lookups. Either inflate overload builds the view tree and hands it to
 * bind, which checks every required child in a fixed order and fails with the resource name of the
 * first one absent. The root must be an ImForm and is both returned by getRoot and exposed as
 * fmForm. Every field is final, so an instance stays tied to the one tree it was built from.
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
import com.norleria.ui.views.fields.impls.ImAutoCompleteEditField;
import com.norleria.ui.views.fields.impls.ImEditField;
import com.norleria.ui.views.fields.impls.ImSwitchField;
import com.norleria.ui.views.fields.impls.ImTextField;

public final class LayoutRegistration1Binding implements ViewBinding {
  @NonNull
  private final ImForm rootView;

  @NonNull
  public final ImButton btRegistrationNext1;

  @NonNull
  public final ImEditField efRegistrationAddress;

  @NonNull
  public final ImEditField efRegistrationName;

  @NonNull
  public final ImEditField efRegistrationSurname;

  @NonNull
  public final ImAutoCompleteEditField efRegistrationTown;

  /**
   * Not looked up by id: bind casts the root itself, so this always equals getRoot().
   */
  @NonNull
  public final ImForm fmForm;

  @NonNull
  public final ImSwitchField sfRegistrationForeign;

  @NonNull
  public final ImTextField tfRegistrationBirthDate;

  private LayoutRegistration1Binding(@NonNull ImForm rootView,
      @NonNull ImButton btRegistrationNext1, @NonNull ImEditField efRegistrationAddress,
      @NonNull ImEditField efRegistrationName, @NonNull ImEditField efRegistrationSurname,
      @NonNull ImAutoCompleteEditField efRegistrationTown, @NonNull ImForm fmForm,
      @NonNull ImSwitchField sfRegistrationForeign, @NonNull ImTextField tfRegistrationBirthDate) {
    this.rootView = rootView;
    this.btRegistrationNext1 = btRegistrationNext1;
    this.efRegistrationAddress = efRegistrationAddress;
    this.efRegistrationName = efRegistrationName;
    this.efRegistrationSurname = efRegistrationSurname;
    this.efRegistrationTown = efRegistrationTown;
    this.fmForm = fmForm;
    this.sfRegistrationForeign = sfRegistrationForeign;
    this.tfRegistrationBirthDate = tfRegistrationBirthDate;
  }

  @Override
  @NonNull
  public ImForm getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegistration1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegistration1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while the attach is done below; attachToParent true needs a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.layout_registration_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout lacking a required id throws only once the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutRegistration1Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bt_registration_next_1;
      ImButton btRegistrationNext1 = ViewBindings.findChildViewById(rootView, id);
      if (btRegistrationNext1 == null) {
        break missingId;
      }

      id = R.id.ef_registration_address;
      ImEditField efRegistrationAddress = ViewBindings.findChildViewById(rootView, id);
      if (efRegistrationAddress == null) {
        break missingId;
      }

      id = R.id.ef_registration_name;
      ImEditField efRegistrationName = ViewBindings.findChildViewById(rootView, id);
      if (efRegistrationName == null) {
        break missingId;
      }

      id = R.id.ef_registration_surname;
      ImEditField efRegistrationSurname = ViewBindings.findChildViewById(rootView, id);
      if (efRegistrationSurname == null) {
        break missingId;
      }

      id = R.id.ef_registration_town;
      ImAutoCompleteEditField efRegistrationTown = ViewBindings.findChildViewById(rootView, id);
      if (efRegistrationTown == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, when the root is not
      // an ImForm.
      ImForm fmForm = (ImForm) rootView;

      id = R.id.sf_registration_foreign;
      ImSwitchField sfRegistrationForeign = ViewBindings.findChildViewById(rootView, id);
      if (sfRegistrationForeign == null) {
        break missingId;
      }

      id = R.id.tf_registration_birth_date;
      ImTextField tfRegistrationBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tfRegistrationBirthDate == null) {
        break missingId;
      }

      return new LayoutRegistration1Binding((ImForm) rootView, btRegistrationNext1,
          efRegistrationAddress, efRegistrationName, efRegistrationSurname, efRegistrationTown,
          fmForm, sfRegistrationForeign, tfRegistrationBirthDate);
    }
    // Reached only through a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
