/*
 * Binds the medic landing layout to typed fields: a ConstraintLayout root, an ImButton, an image,
 * a Toolbar, and three text views. Inflation builds the tree from fragment_medic_landing, attaches
 * it to the parent only when asked, and then hands it to bind. Bind searches for each view by id
 * in field order and calls the private constructor only after all six are found. The first id that
 * cannot be found is reported in a NullPointerException, so an existing instance always has every
 * field filled.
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

public final class FragmentMedicLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btMedicLanding;

  @NonNull
  public final AppCompatImageView ivMedicLanding;

  @NonNull
  public final Toolbar tbMedicLanding;

  @NonNull
  public final AppCompatTextView tvMedicLandingDescription;

  @NonNull
  public final AppCompatTextView tvMedicLandingImamma;

  @NonNull
  public final AppCompatTextView tvMedicLandingTitle;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private FragmentMedicLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btMedicLanding, @NonNull AppCompatImageView ivMedicLanding,
      @NonNull Toolbar tbMedicLanding, @NonNull AppCompatTextView tvMedicLandingDescription,
      @NonNull AppCompatTextView tvMedicLandingImamma, @NonNull AppCompatTextView tvMedicLandingTitle) {
    this.rootView = rootView;
    this.btMedicLanding = btMedicLanding;
    this.ivMedicLanding = ivMedicLanding;
    this.tbMedicLanding = tbMedicLanding;
    this.tvMedicLandingDescription = tvMedicLandingDescription;
    this.tvMedicLandingImamma = tvMedicLandingImamma;
    this.tvMedicLandingTitle = tvMedicLandingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach set to false. Attaching happens in
    // the next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_medic_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicLandingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is updated before each search so that a break carries the current one out of the
    // block. The order runs button, image, toolbar, description, imamma, title. If the toolbar and
    // the title are both missing, the message names tb_medic_landing, and later views are never
    // searched.
    missingId: {
      id = R.id.bt_medic_landing;
      ImButton btMedicLanding = ViewBindings.findChildViewById(rootView, id);
      if (btMedicLanding == null) {
        break missingId;
      }

      id = R.id.iv_medic_landing;
      AppCompatImageView ivMedicLanding = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicLanding == null) {
        break missingId;
      }

      id = R.id.tb_medic_landing;
      Toolbar tbMedicLanding = ViewBindings.findChildViewById(rootView, id);
      if (tbMedicLanding == null) {
        break missingId;
      }

      id = R.id.tv_medic_landing_description;
      AppCompatTextView tvMedicLandingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicLandingDescription == null) {
        break missingId;
      }

      id = R.id.tv_medic_landing_imamma;
      AppCompatTextView tvMedicLandingImamma = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicLandingImamma == null) {
        break missingId;
      }

      id = R.id.tv_medic_landing_title;
      AppCompatTextView tvMedicLandingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicLandingTitle == null) {
        break missingId;
      }

      // No field here is the root, so the root is only cast for rootView. A root that is not a
      // ConstraintLayout throws ClassCastException here, even though all six children were found.
      return new FragmentMedicLandingBinding((ConstraintLayout) rootView, btMedicLanding,
          ivMedicLanding, tbMedicLanding, tvMedicLandingDescription, tvMedicLandingImamma,
          tvMedicLandingTitle);
    }
    // Reached only by a break. getResourceName maps the id to package:id/entry for the message,
    // and that call itself throws if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
