/*
 * Binds the views of the fragment_birth_list_otp layout to typed final fields so callers reach
 * each view without repeated lookups. An instance comes either from inflate, which inflates the
 * layout and then calls bind, or from bind on a root inflated elsewhere. bind looks up every
 * required view by id once and stops at the first one it cannot find, so a constructed binding
 * always holds all of its views and never changes them afterwards.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.fields.impls.ImOtpField;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentBirthListOtpBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clForm, because both come from the view passed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btBirthListOtp;

  /**
   * Not found by id: bind casts the root itself to ConstraintLayout, so this field and getRoot
   * return one view.
   */
  @NonNull
  public final ConstraintLayout clForm;

  @NonNull
  public final ImOtpField ovBirthListOtp;

  @NonNull
  public final ImNestedScrollView svBirthListOtp;

  @NonNull
  public final Toolbar tbBirthListOtp;

  @NonNull
  public final AppCompatTextView tvBirthListOtp;

  @NonNull
  public final AppCompatTextView tvBirthListOtpInsert;

  @NonNull
  public final AppCompatTextView tvBirthListOtpSms;

  @NonNull
  public final View vSeparator;

  /**
   * Private so that instances only come from bind, after every argument has been found.
   */
  private FragmentBirthListOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btBirthListOtp, @NonNull ConstraintLayout clForm,
      @NonNull ImOtpField ovBirthListOtp, @NonNull ImNestedScrollView svBirthListOtp,
      @NonNull Toolbar tbBirthListOtp, @NonNull AppCompatTextView tvBirthListOtp,
      @NonNull AppCompatTextView tvBirthListOtpInsert, @NonNull AppCompatTextView tvBirthListOtpSms,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btBirthListOtp = btBirthListOtp;
    this.clForm = clForm;
    this.ovBirthListOtp = ovBirthListOtp;
    this.svBirthListOtp = svBirthListOtp;
    this.tbBirthListOtp = tbBirthListOtp;
    this.tvBirthListOtp = tvBirthListOtp;
    this.tvBirthListOtpInsert = tvBirthListOtpInsert;
    this.tvBirthListOtpSms = tvBirthListOtpSms;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthListOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthListOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the step below, so a null parent with attachToParent true reaches addView on null.
    View root = inflater.inflate(R.layout.fragment_birth_list_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Even when attached, the binding is built from the inflated root, not from the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBirthListOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view jumps past the return to the error code after this block; id is set before
    // each lookup, so it still holds the id that failed.
    missingId: {
      id = R.id.bt_birth_list_otp;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      ImButton btBirthListOtp = ViewBindings.findChildViewById(rootView, id);
      if (btBirthListOtp == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root that is not a ConstraintLayout but also
      // lacks bt_birth_list_otp is reported as a missing view rather than as a ClassCastException.
      ConstraintLayout clForm = (ConstraintLayout) rootView;

      id = R.id.ov_birth_list_otp;
      ImOtpField ovBirthListOtp = ViewBindings.findChildViewById(rootView, id);
      if (ovBirthListOtp == null) {
        break missingId;
      }

      id = R.id.sv_birth_list_otp;
      ImNestedScrollView svBirthListOtp = ViewBindings.findChildViewById(rootView, id);
      if (svBirthListOtp == null) {
        break missingId;
      }

      id = R.id.tb_birth_list_otp;
      Toolbar tbBirthListOtp = ViewBindings.findChildViewById(rootView, id);
      if (tbBirthListOtp == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_otp;
      AppCompatTextView tvBirthListOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListOtp == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_otp_insert;
      AppCompatTextView tvBirthListOtpInsert = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListOtpInsert == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_otp_sms;
      AppCompatTextView tvBirthListOtpSms = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListOtpSms == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new FragmentBirthListOtpBinding((ConstraintLayout) rootView, btBirthListOtp, clForm,
          ovBirthListOtp, svBirthListOtp, tbBirthListOtp, tvBirthListOtp, tvBirthListOtpInsert,
          tvBirthListOtpSms, vSeparator);
    }
    // Example: if the button and OTP field are found but sv_birth_list_otp is not, id holds
    // R.id.sv_birth_list_otp here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
