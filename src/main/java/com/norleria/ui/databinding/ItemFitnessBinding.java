/*
 * Binds the item_fitness layout, a MaterialCardView containing three images, a NativeTrackableView
 * and four text views. inflate builds the card and hands its root to bind. bind looks up all eight
 * children by ID in a fixed order and throws a NullPointerException naming the first missing one.
 * Callers fill the card's texts and images through the public fields. They reach the trackable
 * view as ntDashboardFitness, which is required like every other child.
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

import com.google.android.material.card.MaterialCardView;
import com.norleria.carosello.native_tracking.ui.NativeTrackableView;
import com.norleria.ui.R;

public final class ItemFitnessBinding implements ViewBinding {
  /**
   * Root is the card itself, so getRoot returns a MaterialCardView that callers can style or click
   * directly.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivFitness;

  @NonNull
  public final AppCompatImageView ivFitnessArrow;

  @NonNull
  public final AppCompatImageView ivFitnessIcon;

  /**
   * Found by ID like the other children and stored with its own class. The lookup only checks for
   * null, not the view's behaviour.
   */
  @NonNull
  public final NativeTrackableView ntDashboardFitness;

  @NonNull
  public final AppCompatTextView tvFitness;

  @NonNull
  public final AppCompatTextView tvFitnessFindOut;

  @NonNull
  public final AppCompatTextView tvFitnessNew;

  @NonNull
  public final AppCompatTextView tvFitnessWorkout;

  private ItemFitnessBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView ivFitness,
      @NonNull AppCompatImageView ivFitnessArrow, @NonNull AppCompatImageView ivFitnessIcon,
      @NonNull NativeTrackableView ntDashboardFitness, @NonNull AppCompatTextView tvFitness,
      @NonNull AppCompatTextView tvFitnessFindOut, @NonNull AppCompatTextView tvFitnessNew,
      @NonNull AppCompatTextView tvFitnessWorkout) {
    this.rootView = rootView;
    this.ivFitness = ivFitness;
    this.ivFitnessArrow = ivFitnessArrow;
    this.ivFitnessIcon = ivFitnessIcon;
    this.ntDashboardFitness = ntDashboardFitness;
    this.tvFitness = tvFitness;
    this.tvFitnessFindOut = tvFitnessFindOut;
    this.tvFitnessNew = tvFitnessNew;
    this.tvFitnessWorkout = tvFitnessWorkout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params. Attaching happens below, and
    // a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_fitness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Images are checked first, then the trackable view, then the texts. For example, a card
      // missing nt_dashboard_fitness and tv_fitness_new reports nt_dashboard_fitness.
      id = R.id.iv_fitness;
      AppCompatImageView ivFitness = ViewBindings.findChildViewById(rootView, id);
      if (ivFitness == null) {
        break missingId;
      }

      id = R.id.iv_fitness_arrow;
      AppCompatImageView ivFitnessArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFitnessArrow == null) {
        break missingId;
      }

      id = R.id.iv_fitness_icon;
      AppCompatImageView ivFitnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFitnessIcon == null) {
        break missingId;
      }

      id = R.id.nt_dashboard_fitness;
      NativeTrackableView ntDashboardFitness = ViewBindings.findChildViewById(rootView, id);
      if (ntDashboardFitness == null) {
        break missingId;
      }

      id = R.id.tv_fitness;
      AppCompatTextView tvFitness = ViewBindings.findChildViewById(rootView, id);
      if (tvFitness == null) {
        break missingId;
      }

      id = R.id.tv_fitness_find_out;
      AppCompatTextView tvFitnessFindOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessFindOut == null) {
        break missingId;
      }

      id = R.id.tv_fitness_new;
      AppCompatTextView tvFitnessNew = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessNew == null) {
        break missingId;
      }

      id = R.id.tv_fitness_workout;
      AppCompatTextView tvFitnessWorkout = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessWorkout == null) {
        break missingId;
      }

      // All eight lookups succeeded to get here. The cast requires the root to be a
      // MaterialCardView, or it throws ClassCastException.
      return new ItemFitnessBinding((MaterialCardView) rootView, ivFitness, ivFitnessArrow,
          ivFitnessIcon, ntDashboardFitness, tvFitness, tvFitnessFindOut, tvFitnessNew,
          tvFitnessWorkout);
    }
    // id holds the ID from the last lookup attempted, which is the one that returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
