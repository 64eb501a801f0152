/*
 * Binds layout_registration_5, the step with an ImOtpField, phone-number and SMS text views, two
 * image views and the next button, to typed fields. inflate builds the tree and calls bind, which
 * looks up nine children by id in a fixed order and throws with the resource name of the first one
 * missing. The root must be an ImForm and doubles as fmForm. A view found under the right id but
 * of another class fails with ClassCastException at its assignment, since findChildViewById is
 * generic.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.fields.ImForm;
import com.norleria.ui.views.fields.impls.ImOtpField;

public final class LayoutRegistration5Binding implements ViewBinding {
  @NonNull
  private final ImForm rootView;

  @NonNull
  public final ImButton btRegistrationNext5;

  @NonNull
  public final ImForm fmForm;

  @NonNull
  public final AppCompatImageView ivRegistrationEditPhoneNumber;

  @NonNull
  public final AppCompatImageView ivRegistrationSmsBackground;

  @NonNull
  public final ImOtpField ovRegistration;

  @NonNull
  public final AppCompatTextView tvRegistrationEditPhoneNumber;

  @NonNull
  public final AppCompatTextView tvRegistrationNoSms;

  @NonNull
  public final AppCompatTextView tvRegistrationPhoneNumber;

  @NonNull
  public final AppCompatTextView tvRegistrationResendSms;

  @NonNull
  public final AppCompatTextView tvRegistrationSmsCounter;

  /**
   * Stores references only; none can be null, because bind calls this only after every lookup has
   * succeeded.
   */
  private LayoutRegistration5Binding(@NonNull ImForm rootView,
      @NonNull ImButton btRegistrationNext5, @NonNull ImForm fmForm,
      @NonNull AppCompatImageView ivRegistrationEditPhoneNumber,
      @NonNull AppCompatImageView ivRegistrationSmsBackground, @NonNull ImOtpField ovRegistration,
      @NonNull AppCompatTextView tvRegistrationEditPhoneNumber,
      @NonNull AppCompatTextView tvRegistrationNoSms,
      @NonNull AppCompatTextView tvRegistrationPhoneNumber,
      @NonNull AppCompatTextView tvRegistrationResendSms,
      @NonNull AppCompatTextView tvRegistrationSmsCounter) {
    this.rootView = rootView;
    this.btRegistrationNext5 = btRegistrationNext5;
    this.fmForm = fmForm;
    this.ivRegistrationEditPhoneNumber = ivRegistrationEditPhoneNumber;
    this.ivRegistrationSmsBackground = ivRegistrationSmsBackground;
    this.ovRegistration = ovRegistration;
    this.tvRegistrationEditPhoneNumber = tvRegistrationEditPhoneNumber;
    this.tvRegistrationNoSms = tvRegistrationNoSms;
    this.tvRegistrationPhoneNumber = tvRegistrationPhoneNumber;
    this.tvRegistrationResendSms = tvRegistrationResendSms;
    this.tvRegistrationSmsCounter = tvRegistrationSmsCounter;
  }

  @Override
  @NonNull
  public ImForm getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegistration5Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegistration5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, as addView is called on it; the parent
    // otherwise only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_registration_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegistration5Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bt_registration_next_5;
      ImButton btRegistrationNext5 = ViewBindings.findChildViewById(rootView, id);
      if (btRegistrationNext5 == null) {
        break missingId;
      }

      // The root is cast right after the button lookup, so a root that is not an ImForm throws
      // ClassCastException before any image, OTP or text view is checked.
      ImForm fmForm = (ImForm) rootView;

      id = R.id.iv_registration_edit_phone_number;
      AppCompatImageView ivRegistrationEditPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivRegistrationEditPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_registration_sms_background;
      AppCompatImageView ivRegistrationSmsBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivRegistrationSmsBackground == null) {
        break missingId;
      }

      id = R.id.ov_registration;
      // ImOtpField is matched like any other child; a view with this id but of another class fails
      // at this assignment.
      ImOtpField ovRegistration = ViewBindings.findChildViewById(rootView, id);
      if (ovRegistration == null) {
        break missingId;
      }

      id = R.id.tv_registration_edit_phone_number;
      AppCompatTextView tvRegistrationEditPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationEditPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_registration_no_sms;
      AppCompatTextView tvRegistrationNoSms = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationNoSms == null) {
        break missingId;
      }

      id = R.id.tv_registration_phone_number;
      AppCompatTextView tvRegistrationPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_registration_resend_sms;
      AppCompatTextView tvRegistrationResendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationResendSms == null) {
        break missingId;
      }

      id = R.id.tv_registration_sms_counter;
      AppCompatTextView tvRegistrationSmsCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationSmsCounter == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and fmForm, so getRoot() and fmForm are the same
      // object.
      return new LayoutRegistration5Binding((ImForm) rootView, btRegistrationNext5, fmForm,
          ivRegistrationEditPhoneNumber, ivRegistrationSmsBackground, ovRegistration,
          tvRegistrationEditPhoneNumber, tvRegistrationNoSms, tvRegistrationPhoneNumber,
          tvRegistrationResendSms, tvRegistrationSmsCounter);
    }
    // Reached only by a break, so id is always the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
