/*
 * Binds the fragment_tutorial_intro layout, collecting two image views, two LinearLayout groups
 * and three text views under a ConstraintLayout root. inflate creates the view tree and hands it
 * to bind, which runs the seven lookups in a fixed order and, once all succeed, passes them to the
 * private constructor. The first absent id stops the search and is reported in a
 * NullPointerException, so a layout missing several views names only the earliest in that order.
 * Instances never change after construction.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class FragmentTutorialIntroBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, and every public field refers to a view found
   * below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTutorialIntro;

  @NonNull
  public final AppCompatImageView ivTutorialIntroNext;

  @NonNull
  public final LinearLayout llTutorialIntroGroup1;

  @NonNull
  public final LinearLayout llTutorialIntroGroup2;

  @NonNull
  public final AppCompatTextView tvTutorialIntroChanges;

  @NonNull
  public final AppCompatTextView tvTutorialIntroPresents;

  @NonNull
  public final AppCompatTextView tvTutorialIntroUpdate;

  /**
   * Reached only from bind, after all seven arguments are known to be non-null.
   */
  private FragmentTutorialIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTutorialIntro, @NonNull AppCompatImageView ivTutorialIntroNext,
      @NonNull LinearLayout llTutorialIntroGroup1, @NonNull LinearLayout llTutorialIntroGroup2,
      @NonNull AppCompatTextView tvTutorialIntroChanges,
      @NonNull AppCompatTextView tvTutorialIntroPresents,
      @NonNull AppCompatTextView tvTutorialIntroUpdate) {
    this.rootView = rootView;
    this.ivTutorialIntro = ivTutorialIntro;
    this.ivTutorialIntroNext = ivTutorialIntroNext;
    this.llTutorialIntroGroup1 = llTutorialIntroGroup1;
    this.llTutorialIntroGroup2 = llTutorialIntroGroup2;
    this.tvTutorialIntroChanges = tvTutorialIntroChanges;
    this.tvTutorialIntroPresents = tvTutorialIntroPresents;
    this.tvTutorialIntroUpdate = tvTutorialIntroUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed here, so bind always receives the
    // inflated root instead of the parent. A null parent with attachToParent true throws on
    // addView.
    View root = inflater.inflate(R.layout.fragment_tutorial_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialIntroBinding bind(@NonNull View rootView) {
    // On a missing view, `id` holds the id that was not found for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id pointing at the view that was not
    // found. For example, if only tv_tutorial_intro_update is absent, the six earlier lookups pass
    // and the message names tv_tutorial_intro_update.
    missingId: {
      id = R.id.iv_tutorial_intro;
      AppCompatImageView ivTutorialIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialIntro == null) {
        break missingId;
      }

      id = R.id.iv_tutorial_intro_next;
      AppCompatImageView ivTutorialIntroNext = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialIntroNext == null) {
        break missingId;
      }

      id = R.id.ll_tutorial_intro_group_1;
      LinearLayout llTutorialIntroGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialIntroGroup1 == null) {
        break missingId;
      }

      id = R.id.ll_tutorial_intro_group_2;
      LinearLayout llTutorialIntroGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialIntroGroup2 == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_intro_changes;
      AppCompatTextView tvTutorialIntroChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialIntroChanges == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_intro_presents;
      AppCompatTextView tvTutorialIntroPresents = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialIntroPresents == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_intro_update;
      AppCompatTextView tvTutorialIntroUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialIntroUpdate == null) {
        break missingId;
      }

      // The root cast happens last and throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new FragmentTutorialIntroBinding((ConstraintLayout) rootView, ivTutorialIntro,
          ivTutorialIntroNext, llTutorialIntroGroup1, llTutorialIntroGroup2, tvTutorialIntroChanges,
          tvTutorialIntroPresents, tvTutorialIntroUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
