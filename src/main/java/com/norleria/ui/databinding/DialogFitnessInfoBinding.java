/*
 * Binds R.layout.dialog_fitness_info, a ConstraintLayout root with one close image and six text
 * views. Both inflate overloads produce the root and delegate to bind. bind resolves each child by
 * id and records the id being searched in a local; on the first miss it leaves the block and
 * throws a NullPointerException naming that id. Only when all seven children exist does it cast
 * the root and build the binding, whose public fields then stay fixed for its lifetime.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class DialogFitnessInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFitnessInfoClose;

  @NonNull
  public final AppCompatTextView tvFitnessInfoDescription;

  @NonNull
  public final AppCompatTextView tvFitnessInfoExercise;

  @NonNull
  public final AppCompatTextView tvFitnessInfoReps;

  @NonNull
  public final AppCompatTextView tvFitnessInfoRepsValue;

  @NonNull
  public final AppCompatTextView tvFitnessInfoRepsValueNumber;

  @NonNull
  public final AppCompatTextView tvFitnessInfoTitle;

  /**
   * Private because bind is the only way in; it passes the arguments in the same order as the
   * fields are declared.
   */
  private DialogFitnessInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFitnessInfoClose,
      @NonNull AppCompatTextView tvFitnessInfoDescription,
      @NonNull AppCompatTextView tvFitnessInfoExercise,
      @NonNull AppCompatTextView tvFitnessInfoReps,
      @NonNull AppCompatTextView tvFitnessInfoRepsValue,
      @NonNull AppCompatTextView tvFitnessInfoRepsValueNumber,
      @NonNull AppCompatTextView tvFitnessInfoTitle) {
    this.rootView = rootView;
    this.ivFitnessInfoClose = ivFitnessInfoClose;
    this.tvFitnessInfoDescription = tvFitnessInfoDescription;
    this.tvFitnessInfoExercise = tvFitnessInfoExercise;
    this.tvFitnessInfoReps = tvFitnessInfoReps;
    this.tvFitnessInfoRepsValue = tvFitnessInfoRepsValue;
    this.tvFitnessInfoRepsValueNumber = tvFitnessInfoRepsValueNumber;
    this.tvFitnessInfoTitle = tvFitnessInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFitnessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFitnessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams during inflation. Attaching happens
    // afterwards so that bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.dialog_fitness_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFitnessInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Seven lookups run in declaration order. For example, if tv_fitness_info_reps_value and
    // tv_fitness_info_title are both missing, the exception names tv_fitness_info_reps_value, the
    // earlier one.
    missingId: {
      id = R.id.iv_fitness_info_close;
      AppCompatImageView ivFitnessInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFitnessInfoClose == null) {
        break missingId;
      }

      id = R.id.tv_fitness_info_description;
      AppCompatTextView tvFitnessInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessInfoDescription == null) {
        break missingId;
      }

      id = R.id.tv_fitness_info_exercise;
      AppCompatTextView tvFitnessInfoExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessInfoExercise == null) {
        break missingId;
      }

      id = R.id.tv_fitness_info_reps;
      AppCompatTextView tvFitnessInfoReps = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessInfoReps == null) {
        break missingId;
      }

      id = R.id.tv_fitness_info_reps_value;
      AppCompatTextView tvFitnessInfoRepsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessInfoRepsValue == null) {
        break missingId;
      }

      id = R.id.tv_fitness_info_reps_value_number;
      AppCompatTextView tvFitnessInfoRepsValueNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessInfoRepsValueNumber == null) {
        break missingId;
      }

      id = R.id.tv_fitness_info_title;
      AppCompatTextView tvFitnessInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessInfoTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is another type, and
      // that failure is not reported through missingId.
      return new DialogFitnessInfoBinding((ConstraintLayout) rootView, ivFitnessInfoClose,
          tvFitnessInfoDescription, tvFitnessInfoExercise, tvFitnessInfoReps, tvFitnessInfoRepsValue,
          tvFitnessInfoRepsValueNumber, tvFitnessInfoTitle);
    }
    // id still holds the value set just before the failing lookup, so the name matches the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
