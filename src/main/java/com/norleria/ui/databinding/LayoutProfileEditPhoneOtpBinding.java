/*
 * Binds the views of the layout_profile_edit_phone_otp layout to typed fields, so callers can
 * reach them without repeated lookups. A caller gets an instance from inflate, which builds the
 * view tree and hands its root to bind, or calls bind directly on a tree that already exists. bind
 * looks up eleven child IDs in a fixed order. It either builds the instance from all of them or
 * throws an exception that names the first one it could not find. The instance holds only final
 * references, so it mirrors one view tree for its whole lifetime.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.norleria.ui.views.fields.ImForm;
import com.norleria.ui.views.fields.impls.ImOtpField;

public final class LayoutProfileEditPhoneOtpBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root is another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btProfileEditPhoneOtpNext;

  @NonNull
  public final ImForm fmForm;

  @NonNull
  public final AppCompatImageView ivProfileEditPhoneOtpEditPhoneNumber;

  @NonNull
  public final AppCompatImageView ivProfileEditPhoneOtpSmsBackground;

  @NonNull
  public final ImOtpField ovProfileEditPhoneOtp;

  @NonNull
  public final Toolbar tbProfileEditPhoneOtp;

  @NonNull
  public final AppCompatTextView tvProfileEditPhoneOtpCounter;

  @NonNull
  public final AppCompatTextView tvProfileEditPhoneOtpEditPhoneNumber;

  @NonNull
  public final AppCompatTextView tvProfileEditPhoneOtpNoSms;

  @NonNull
  public final AppCompatTextView tvProfileEditPhoneOtpPhoneNumber;

  @NonNull
  public final AppCompatTextView tvProfileEditPhoneOtpResendSms;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. Nothing here checks for null again.
   */
  private LayoutProfileEditPhoneOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btProfileEditPhoneOtpNext, @NonNull ImForm fmForm,
      @NonNull AppCompatImageView ivProfileEditPhoneOtpEditPhoneNumber,
      @NonNull AppCompatImageView ivProfileEditPhoneOtpSmsBackground,
      @NonNull ImOtpField ovProfileEditPhoneOtp, @NonNull Toolbar tbProfileEditPhoneOtp,
      @NonNull AppCompatTextView tvProfileEditPhoneOtpCounter,
      @NonNull AppCompatTextView tvProfileEditPhoneOtpEditPhoneNumber,
      @NonNull AppCompatTextView tvProfileEditPhoneOtpNoSms,
      @NonNull AppCompatTextView tvProfileEditPhoneOtpPhoneNumber,
      @NonNull AppCompatTextView tvProfileEditPhoneOtpResendSms) {
    this.rootView = rootView;
    this.btProfileEditPhoneOtpNext = btProfileEditPhoneOtpNext;
    this.fmForm = fmForm;
    this.ivProfileEditPhoneOtpEditPhoneNumber = ivProfileEditPhoneOtpEditPhoneNumber;
    this.ivProfileEditPhoneOtpSmsBackground = ivProfileEditPhoneOtpSmsBackground;
    this.ovProfileEditPhoneOtp = ovProfileEditPhoneOtp;
    this.tbProfileEditPhoneOtp = tbProfileEditPhoneOtp;
    this.tvProfileEditPhoneOtpCounter = tvProfileEditPhoneOtpCounter;
    this.tvProfileEditPhoneOtpEditPhoneNumber = tvProfileEditPhoneOtpEditPhoneNumber;
    this.tvProfileEditPhoneOtpNoSms = tvProfileEditPhoneOtpNoSms;
    this.tvProfileEditPhoneOtpPhoneNumber = tvProfileEditPhoneOtpPhoneNumber;
    this.tvProfileEditPhoneOtpResendSms = tvProfileEditPhoneOtpResendSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEditPhoneOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything and the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEditPhoneOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent is still used to build layout params for the
    // root, and the attach happens below through addView, so bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_profile_edit_phone_otp, parent, false);
    // attachToParent true needs a non-null parent. The one-argument inflate always passes false,
    // so this branch never runs for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEditPhoneOtpBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, so one error path
    // serves all eleven views. Only a full pass reaches the return inside the block.
    missingId: {
      // Lookups run in this fixed order, and the first missing view ends the search. For example,
      // if both fm_form and tv_profile_edit_phone_otp_counter are absent, the message names only
      // fm_form.
      id = R.id.bt_profile_edit_phone_otp_next;
      ImButton btProfileEditPhoneOtpNext = ViewBindings.findChildViewById(rootView, id);
      if (btProfileEditPhoneOtpNext == null) {
        break missingId;
      }

      id = R.id.fm_form;
      ImForm fmForm = ViewBindings.findChildViewById(rootView, id);
      if (fmForm == null) {
        break missingId;
      }

      id = R.id.iv_profile_edit_phone_otp_edit_phone_number;
      AppCompatImageView ivProfileEditPhoneOtpEditPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEditPhoneOtpEditPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_profile_edit_phone_otp_sms_background;
      AppCompatImageView ivProfileEditPhoneOtpSmsBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEditPhoneOtpSmsBackground == null) {
        break missingId;
      }

      id = R.id.ov_profile_edit_phone_otp;
      ImOtpField ovProfileEditPhoneOtp = ViewBindings.findChildViewById(rootView, id);
      if (ovProfileEditPhoneOtp == null) {
        break missingId;
      }

      id = R.id.tb_profile_edit_phone_otp;
      Toolbar tbProfileEditPhoneOtp = ViewBindings.findChildViewById(rootView, id);
      if (tbProfileEditPhoneOtp == null) {
        break missingId;
      }

      id = R.id.tv_profile_edit_phone_otp_counter;
      AppCompatTextView tvProfileEditPhoneOtpCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEditPhoneOtpCounter == null) {
        break missingId;
      }

      id = R.id.tv_profile_edit_phone_otp_edit_phone_number;
      AppCompatTextView tvProfileEditPhoneOtpEditPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEditPhoneOtpEditPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_profile_edit_phone_otp_no_sms;
      AppCompatTextView tvProfileEditPhoneOtpNoSms = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEditPhoneOtpNoSms == null) {
        break missingId;
      }

      id = R.id.tv_profile_edit_phone_otp_phone_number;
      AppCompatTextView tvProfileEditPhoneOtpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEditPhoneOtpPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_profile_edit_phone_otp_resend_sms;
      AppCompatTextView tvProfileEditPhoneOtpResendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEditPhoneOtpResendSms == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new LayoutProfileEditPhoneOtpBinding((ConstraintLayout) rootView,
          btProfileEditPhoneOtpNext, fmForm, ivProfileEditPhoneOtpEditPhoneNumber,
          ivProfileEditPhoneOtpSmsBackground, ovProfileEditPhoneOtp, tbProfileEditPhoneOtp,
          tvProfileEditPhoneOtpCounter, tvProfileEditPhoneOtpEditPhoneNumber,
          tvProfileEditPhoneOtpNoSms, tvProfileEditPhoneOtpPhoneNumber,
          tvProfileEditPhoneOtpResendSms);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type will also catch a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
