/*
 * Gives typed access to the eight views of a confirmation layout: a close icon, an image and six
 * text views. The inflate overloads build the tree from fragment_forgot_password_confirmed and
 * send its root through bind. bind finds each child by id in a fixed order and stops at the first
 * absent one; if all are found, it builds the binding. The binding only holds references: it reads
 * no text, sets no listeners and keeps no other state.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class FragmentForgotPasswordConfirmedBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; callers attach or return this view, not the individual
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain ImageView, unlike the AppCompatImageView below, so only ImageView methods
   * are available on it without a cast.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivForgotPasswordConfirmed;

  @NonNull
  public final AppCompatTextView tvForgotPasswordConfirmedCheck;

  @NonNull
  public final AppCompatTextView tvForgotPasswordConfirmedContactSupport;

  @NonNull
  public final AppCompatTextView tvForgotPasswordConfirmedDescription;

  @NonNull
  public final AppCompatTextView tvForgotPasswordConfirmedEmail;

  @NonNull
  public final AppCompatTextView tvForgotPasswordConfirmedNoEmail;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * Private so that bind, which has already checked every view for null, is the only way to build
   * a binding.
   */
  private FragmentForgotPasswordConfirmedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivForgotPasswordConfirmed,
      @NonNull AppCompatTextView tvForgotPasswordConfirmedCheck,
      @NonNull AppCompatTextView tvForgotPasswordConfirmedContactSupport,
      @NonNull AppCompatTextView tvForgotPasswordConfirmedDescription,
      @NonNull AppCompatTextView tvForgotPasswordConfirmedEmail,
      @NonNull AppCompatTextView tvForgotPasswordConfirmedNoEmail,
      @NonNull AppCompatTextView tvSubtitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivForgotPasswordConfirmed = ivForgotPasswordConfirmed;
    this.tvForgotPasswordConfirmedCheck = tvForgotPasswordConfirmedCheck;
    this.tvForgotPasswordConfirmedContactSupport = tvForgotPasswordConfirmedContactSupport;
    this.tvForgotPasswordConfirmedDescription = tvForgotPasswordConfirmedDescription;
    this.tvForgotPasswordConfirmedEmail = tvForgotPasswordConfirmedEmail;
    this.tvForgotPasswordConfirmedNoEmail = tvForgotPasswordConfirmedNoEmail;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to add getRoot to a
   * container later.
   */
  @NonNull
  public static FragmentForgotPasswordConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself and bind gets
    // the view it expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_forgot_password_confirmed, parent, false);
    // parent must be non-null on this path; only the attach step needs it, while inflation also
    // accepts null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordConfirmedBinding bind(@NonNull View rootView) {
    // Leaves the missingId block at the first required view that is absent.
    int id;
    missingId: {
      // Lookups run in field order, so when iv_close and tv_subtitle are both absent, only
      // iv_close is reported.
      id = R.id.iv_close;
      // findChildViewById is generic, so the found view's class is checked only by the cast
      // implied by this assignment; a view with the right id but an incompatible class fails with
      // ClassCastException here, not as a missing id.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_forgot_password_confirmed;
      AppCompatImageView ivForgotPasswordConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (ivForgotPasswordConfirmed == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password_confirmed_check;
      AppCompatTextView tvForgotPasswordConfirmedCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordConfirmedCheck == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password_confirmed_contact_support;
      AppCompatTextView tvForgotPasswordConfirmedContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordConfirmedContactSupport == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password_confirmed_description;
      AppCompatTextView tvForgotPasswordConfirmedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordConfirmedDescription == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password_confirmed_email;
      AppCompatTextView tvForgotPasswordConfirmedEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordConfirmedEmail == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password_confirmed_no_email;
      AppCompatTextView tvForgotPasswordConfirmedNoEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordConfirmedNoEmail == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // All eight locals are non-null at this point; the root cast requires the layout's top-level
      // view to be a ConstraintLayout.
      return new FragmentForgotPasswordConfirmedBinding((ConstraintLayout) rootView, ivClose,
          ivForgotPasswordConfirmed, tvForgotPasswordConfirmedCheck,
          tvForgotPasswordConfirmedContactSupport, tvForgotPasswordConfirmedDescription,
          tvForgotPasswordConfirmedEmail, tvForgotPasswordConfirmedNoEmail, tvSubtitle);
    }
    // Runs only after a break, with id left at the failed lookup; the message is the fixed prefix
    // followed by the full resource name, such as one ending in id/tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
