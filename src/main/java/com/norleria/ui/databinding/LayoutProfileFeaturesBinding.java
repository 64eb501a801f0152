/*
 * Binds the layout_profile_features layout, a ConstraintLayout that holds one RecyclerView, to
 * typed fields. inflate builds the tree and hands its root to bind, which checks for the single
 * child and builds the instance, or throws an exception naming the missing ID.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class LayoutProfileFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProfileFeaturesPremium;

  private LayoutProfileFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProfileFeaturesPremium) {
    this.rootView = rootView;
    this.rvProfileFeaturesPremium = rvProfileFeaturesPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through the inflater keeps the returned view as the
    // layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_profile_features, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileFeaturesBinding bind(@NonNull View rootView) {
    // With only one view to check, no labelled block is needed, and the missing case throws
    // inline.
    int id = R.id.rv_profile_features_premium;
    RecyclerView rvProfileFeaturesPremium = ViewBindings.findChildViewById(rootView, id);
    if (rvProfileFeaturesPremium == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new LayoutProfileFeaturesBinding((ConstraintLayout) rootView, rvProfileFeaturesPremium);
  }
}
