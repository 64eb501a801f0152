/*
 * Inflates the email-editing form layout, whose root is an ImForm, and gives typed access to its
 * next button, three ImEditField inputs and two ImForm references. inflate optionally attaches the
 * tree, then calls bind. bind checks every required child id and constructs the binding only when
 * all are present. fmForm is the root itself, while fmProfileEditEmail is a separate ImForm found
 * by id, so the two are distinct references obtained differently.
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

public final class LayoutProfileEditEmailBinding implements ViewBinding {
  @NonNull
  private final ImForm rootView;

  @NonNull
  public final ImButton btProfileEditEmailNext;

  @NonNull
  public final ImEditField efProfileEditCurrentEmail;

  @NonNull
  public final ImEditField efProfileEditEmail;

  @NonNull
  public final ImEditField efProfileEditEmailConfirm;

  /**
   * The same object as the root: bind sets it by casting rootView, so it needs no id lookup and
   * can never be the view named as missing.
   */
  @NonNull
  public final ImForm fmForm;

  /**
   * Found by id beneath the root, unlike fmForm.
   */
  @NonNull
  public final ImForm fmProfileEditEmail;

  private LayoutProfileEditEmailBinding(@NonNull ImForm rootView,
      @NonNull ImButton btProfileEditEmailNext, @NonNull ImEditField efProfileEditCurrentEmail,
      @NonNull ImEditField efProfileEditEmail, @NonNull ImEditField efProfileEditEmailConfirm,
      @NonNull ImForm fmForm, @NonNull ImForm fmProfileEditEmail) {
    this.rootView = rootView;
    this.btProfileEditEmailNext = btProfileEditEmailNext;
    this.efProfileEditCurrentEmail = efProfileEditCurrentEmail;
    this.efProfileEditEmail = efProfileEditEmail;
    this.efProfileEditEmailConfirm = efProfileEditEmailConfirm;
    this.fmForm = fmForm;
    this.fmProfileEditEmail = fmProfileEditEmail;
  }

  @Override
  @NonNull
  public ImForm getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the ImForm root itself; attaching then
    // happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEditEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in this order: next button, current email, new email, confirmation, then the
    // nested form. The first absent view stops the search and is the only one named in the
    // exception.
    missingId: {
      id = R.id.bt_profile_edit_email_next;
      ImButton btProfileEditEmailNext = ViewBindings.findChildViewById(rootView, id);
      if (btProfileEditEmailNext == null) {
        break missingId;
      }

      id = R.id.ef_profile_edit_current_email;
      ImEditField efProfileEditCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (efProfileEditCurrentEmail == null) {
        break missingId;
      }

      id = R.id.ef_profile_edit_email;
      ImEditField efProfileEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (efProfileEditEmail == null) {
        break missingId;
      }

      id = R.id.ef_profile_edit_email_confirm;
      ImEditField efProfileEditEmailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (efProfileEditEmailConfirm == null) {
        break missingId;
      }

      // No id assignment precedes this line, because the root is present by definition; a root of
      // another type throws ClassCastException here, before the last lookup runs.
      ImForm fmForm = (ImForm) rootView;

      id = R.id.fm_profile_edit_email;
      ImForm fmProfileEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (fmProfileEditEmail == null) {
        break missingId;
      }

      return new LayoutProfileEditEmailBinding((ImForm) rootView, btProfileEditEmailNext,
          efProfileEditCurrentEmail, efProfileEditEmail, efProfileEditEmailConfirm, fmForm,
          fmProfileEditEmail);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
