/*
 * Binds the splash layout's three views: an AdImageView, an AppCompatImageView and a
 * LottieAnimationView. inflate creates R.layout.fragment_splash and hands the root to bind. bind
 * finds each view by id in order and builds the binding only when all three are present. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norleria.ads.gui.views.AdImageView;
import com.norleria.ui.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdImageView ivSplashAd;

  @NonNull
  public final AppCompatImageView ivSplashImamma;

  @NonNull
  public final LottieAnimationView lavSplash;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull AdImageView ivSplashAd,
      @NonNull AppCompatImageView ivSplashImamma, @NonNull LottieAnimationView lavSplash) {
    this.rootView = rootView;
    this.ivSplashAd = ivSplashAd;
    this.ivSplashImamma = ivSplashImamma;
    this.lavSplash = lavSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.iv_splash_ad;
      AdImageView ivSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashAd == null) {
        break missingId;
      }

      id = R.id.iv_splash_imamma;
      AppCompatImageView ivSplashImamma = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashImamma == null) {
        break missingId;
      }

      id = R.id.lav_splash;
      LottieAnimationView lavSplash = ViewBindings.findChildViewById(rootView, id);
      if (lavSplash == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSplashBinding((ConstraintLayout) rootView, ivSplashAd, ivSplashImamma,
          lavSplash);
    }
    // Example: with iv_splash_ad present but iv_splash_imamma absent, id is R.id.iv_splash_imamma
    // when the break happens, and lav_splash is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
