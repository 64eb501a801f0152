/*
 * Binds the fragment_birth layout, whose top view is an ImNestedScrollView holding a button, a
 * date field, two images, a Lottie animation, a toolbar and three text views. Every path to an
 * instance goes through bind. bind looks up the nine children by ID in a fixed order and calls the
 * private constructor only when all were found. There is no included layout here, so every field
 * holds a view found directly under the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.fields.impls.ImTextField;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentBirthBinding implements ViewBinding {
  /**
   * The inflated top view, kept private and exposed only through getRoot with its
   * ImNestedScrollView type.
   */
  @NonNull
  private final ImNestedScrollView rootView;

  @NonNull
  public final ImButton btBirth;

  /**
   * Custom field type for the birth date; bind takes it from ef_birth_date with no extra setup.
   */
  @NonNull
  public final ImTextField efBirthDate;

  @NonNull
  public final AppCompatImageView ivBirthCongrats;

  @NonNull
  public final AppCompatImageView ivBirthPregnancyToPostpartum;

  /**
   * Lottie animation view found under lav_birth_congrats like any other child; bind neither
   * configures nor starts it.
   */
  @NonNull
  public final LottieAnimationView lavBirthCongrats;

  /**
   * AppCompat toolbar found under tb_birth; bind does not install it as an action bar.
   */
  @NonNull
  public final Toolbar tbBirth;

  @NonNull
  public final AppCompatTextView tvBirthConfirmBirthDate;

  @NonNull
  public final AppCompatTextView tvBirthCongratulations;

  @NonNull
  public final AppCompatTextView tvBirthDescription;

  private FragmentBirthBinding(@NonNull ImNestedScrollView rootView, @NonNull ImButton btBirth,
      @NonNull ImTextField efBirthDate, @NonNull AppCompatImageView ivBirthCongrats,
      @NonNull AppCompatImageView ivBirthPregnancyToPostpartum,
      @NonNull LottieAnimationView lavBirthCongrats, @NonNull Toolbar tbBirth,
      @NonNull AppCompatTextView tvBirthConfirmBirthDate,
      @NonNull AppCompatTextView tvBirthCongratulations,
      @NonNull AppCompatTextView tvBirthDescription) {
    this.rootView = rootView;
    this.btBirth = btBirth;
    this.efBirthDate = efBirthDate;
    this.ivBirthCongrats = ivBirthCongrats;
    this.ivBirthPregnancyToPostpartum = ivBirthPregnancyToPostpartum;
    this.lavBirthCongrats = lavBirthCongrats;
    this.tbBirth = tbBirth;
    this.tvBirthConfirmBirthDate = tvBirthConfirmBirthDate;
    this.tvBirthCongratulations = tvBirthCongratulations;
    this.tvBirthDescription = tvBirthDescription;
  }

  @Override
  @NonNull
  public ImNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the layout's own root. The parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_birth, parent, false);
    if (attachToParent) {
      // Manual attach; it needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is reported below.
    int id;
    // Each lookup sets id before searching, so after a break id names the first missing view in
    // this order. Example: if only tb_birth is absent, the six earlier lookups pass and the
    // message names tb_birth.
    missingId: {
      // The button is the first child checked, so a layout missing everything reports bt_birth.
      id = R.id.bt_birth;
      ImButton btBirth = ViewBindings.findChildViewById(rootView, id);
      if (btBirth == null) {
        break missingId;
      }

      id = R.id.ef_birth_date;
      ImTextField efBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (efBirthDate == null) {
        break missingId;
      }

      id = R.id.iv_birth_congrats;
      AppCompatImageView ivBirthCongrats = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthCongrats == null) {
        break missingId;
      }

      id = R.id.iv_birth_pregnancy_to_postpartum;
      AppCompatImageView ivBirthPregnancyToPostpartum = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthPregnancyToPostpartum == null) {
        break missingId;
      }

      id = R.id.lav_birth_congrats;
      LottieAnimationView lavBirthCongrats = ViewBindings.findChildViewById(rootView, id);
      if (lavBirthCongrats == null) {
        break missingId;
      }

      id = R.id.tb_birth;
      Toolbar tbBirth = ViewBindings.findChildViewById(rootView, id);
      if (tbBirth == null) {
        break missingId;
      }

      id = R.id.tv_birth_confirm_birth_date;
      AppCompatTextView tvBirthConfirmBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthConfirmBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_birth_congratulations;
      AppCompatTextView tvBirthCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthCongratulations == null) {
        break missingId;
      }

      // Last lookup; if it passes, all nine children exist.
      id = R.id.tv_birth_description;
      AppCompatTextView tvBirthDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDescription == null) {
        break missingId;
      }

      // The root is cast here rather than earlier. A root of another type passes all the lookups
      // and then throws ClassCastException at this cast.
      return new FragmentBirthBinding((ImNestedScrollView) rootView, btBirth, efBirthDate,
          ivBirthCongrats, ivBirthPregnancyToPostpartum, lavBirthCongrats, tbBirth,
          tvBirthConfirmBirthDate, tvBirthCongratulations, tvBirthDescription);
    }
    // Resource name of the ID left in id, giving a readable name in place of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as an exception instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
