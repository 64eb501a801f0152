/*
 * Gives typed access to the views of the fragment_fitness_circuit layout: a ConstraintLayout root
 * holding a back icon, a progress bar, an auto-fitting text view, a plain view at v_fake_toolbar,
 * a guideline and a ViewPager2. inflate builds the tree and passes its root to bind. bind checks
 * each required child by ID and constructs the object only when all are present; otherwise it
 * throws, naming the first missing ID.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norleria.ui.R;
import com.norleria.ui.views.autofit.AppCompatAutofitTextView;

/**
 * clRoot and rootView hold the same ConstraintLayout, so getRoot() == clRoot always holds for an
 * instance, since only bind calls the constructor.
 */
public final class FragmentFitnessCircuitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A Guideline is still a View in the tree, so it is found by findChildViewById and checked like
   * the visible widgets.
   */
  @NonNull
  public final Guideline glFitnessCircuit;

  @NonNull
  public final AppCompatImageView ivFitnessCircuitBack;

  @NonNull
  public final ProgressBar pbFitnessCircuit;

  @NonNull
  public final AppCompatAutofitTextView tvFitnessCircuitUp;

  @NonNull
  public final View vFakeToolbar;

  @NonNull
  public final ViewPager2 vpFitnessCircuit;

  private FragmentFitnessCircuitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline glFitnessCircuit,
      @NonNull AppCompatImageView ivFitnessCircuitBack, @NonNull ProgressBar pbFitnessCircuit,
      @NonNull AppCompatAutofitTextView tvFitnessCircuitUp, @NonNull View vFakeToolbar,
      @NonNull ViewPager2 vpFitnessCircuit) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.glFitnessCircuit = glFitnessCircuit;
    this.ivFitnessCircuitBack = ivFitnessCircuitBack;
    this.pbFitnessCircuit = pbFitnessCircuit;
    this.tvFitnessCircuitUp = tvFitnessCircuitUp;
    this.vFakeToolbar = vFakeToolbar;
    this.vpFitnessCircuit = vpFitnessCircuit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitnessCircuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitnessCircuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the new root, which bind needs.
    // Attaching to parent, which must then be non-null, happens next.
    View root = inflater.inflate(R.layout.fragment_fitness_circuit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessCircuitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // findChildViewById only searches descendants, so the root is used as clRoot directly
      // instead of being looked up. This cast runs first, so a root of another type fails with
      // ClassCastException before any lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.gl_fitness_circuit;
      Guideline glFitnessCircuit = ViewBindings.findChildViewById(rootView, id);
      if (glFitnessCircuit == null) {
        break missingId;
      }

      id = R.id.iv_fitness_circuit_back;
      AppCompatImageView ivFitnessCircuitBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFitnessCircuitBack == null) {
        break missingId;
      }

      id = R.id.pb_fitness_circuit;
      ProgressBar pbFitnessCircuit = ViewBindings.findChildViewById(rootView, id);
      if (pbFitnessCircuit == null) {
        break missingId;
      }

      id = R.id.tv_fitness_circuit_up;
      // The field is declared as AppCompatAutofitTextView, so the view at tv_fitness_circuit_up
      // must be of that class or a subclass, or the assignment fails with ClassCastException.
      AppCompatAutofitTextView tvFitnessCircuitUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessCircuitUp == null) {
        break missingId;
      }

      id = R.id.v_fake_toolbar;
      View vFakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeToolbar == null) {
        break missingId;
      }

      id = R.id.vp_fitness_circuit;
      ViewPager2 vpFitnessCircuit = ViewBindings.findChildViewById(rootView, id);
      if (vpFitnessCircuit == null) {
        break missingId;
      }

      return new FragmentFitnessCircuitBinding((ConstraintLayout) rootView, clRoot,
          glFitnessCircuit, ivFitnessCircuitBack, pbFitnessCircuit, tvFitnessCircuitUp,
          vFakeToolbar, vpFitnessCircuit);
    }
    // id was last set by the failed lookup. For example, it holds R.id.vp_fitness_circuit when the
    // pager is absent, and the exception message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
