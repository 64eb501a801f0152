/*
 * Inflates the phone-editing form layout, whose root is an ImForm, and holds typed references to
 * its next button, two ImEditField inputs, two text views and the root form. inflate optionally
 * attaches the new tree and then hands it to bind. bind checks each required child id in turn and
 * calls the private constructor only when all are present; otherwise it throws with the first
 * missing id's name. Unlike the other form layouts, there is only one ImForm field, fmForm, and it
 * is the root itself rather than a child found by id.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.fields.ImForm;
import com.norleria.ui.views.fields.impls.ImEditField;

public final class LayoutProfileEditPhoneBinding implements ViewBinding {
  @NonNull
  private final ImForm rootView;

  @NonNull
  public final ImButton btProfileEditPhoneNext;

  @NonNull
  public final ImEditField efProfileEditCurrentPhone;

  @NonNull
  public final ImEditField efProfileEditPhone;

  /**
   * Set by casting rootView in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ImForm fmForm;

  @NonNull
  public final AppCompatTextView tvProfileEditCurrentPhone;

  @NonNull
  public final AppCompatTextView tvProfileEditPhone;

  private LayoutProfileEditPhoneBinding(@NonNull ImForm rootView,
      @NonNull ImButton btProfileEditPhoneNext,
      @NonNull ImEditField efProfileEditCurrentPhone,
      @NonNull ImEditField efProfileEditPhone, @NonNull ImForm fmForm,
      @NonNull AppCompatTextView tvProfileEditCurrentPhone,
      @NonNull AppCompatTextView tvProfileEditPhone) {
    this.rootView = rootView;
    this.btProfileEditPhoneNext = btProfileEditPhoneNext;
    this.efProfileEditCurrentPhone = efProfileEditCurrentPhone;
    this.efProfileEditPhone = efProfileEditPhone;
    this.fmForm = fmForm;
    this.tvProfileEditCurrentPhone = tvProfileEditCurrentPhone;
    this.tvProfileEditPhone = tvProfileEditPhone;
  }

  @Override
  @NonNull
  public ImForm getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the form root; attaching is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_edit_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEditPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run button, current phone field, new phone field, then the two text views. Whichever
    // is absent first stops the search and leaves its id for the exception.
    missingId: {
      id = R.id.bt_profile_edit_phone_next;
      ImButton btProfileEditPhoneNext = ViewBindings.findChildViewById(rootView, id);
      if (btProfileEditPhoneNext == null) {
        break missingId;
      }

      id = R.id.ef_profile_edit_current_phone;
      ImEditField efProfileEditCurrentPhone = ViewBindings.findChildViewById(rootView, id);
      if (efProfileEditCurrentPhone == null) {
        break missingId;
      }

      id = R.id.ef_profile_edit_phone;
      ImEditField efProfileEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (efProfileEditPhone == null) {
        break missingId;
      }

      // Placed between lookups without an id assignment, because the root cannot be missing; a
      // root of another type throws ClassCastException here, before the text views are searched.
      ImForm fmForm = (ImForm) rootView;

      id = R.id.tv_profile_edit_current_phone;
      AppCompatTextView tvProfileEditCurrentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEditCurrentPhone == null) {
        break missingId;
      }

      id = R.id.tv_profile_edit_phone;
      AppCompatTextView tvProfileEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEditPhone == null) {
        break missingId;
      }

      // Reached only after all five children were found, so every field of the returned binding is
      // non-null.
      return new LayoutProfileEditPhoneBinding((ImForm) rootView, btProfileEditPhoneNext,
          efProfileEditCurrentPhone, efProfileEditPhone, fmForm, tvProfileEditCurrentPhone,
          tvProfileEditPhone);
    }
    // id still holds the id whose lookup returned null, and it is converted to a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
