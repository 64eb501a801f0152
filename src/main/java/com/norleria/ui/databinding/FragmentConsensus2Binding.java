/*
 * Binds the one required view of the second consensus layout, a ViewPager2, together with its
 * ConstraintLayout root. Because there is only one lookup, bind checks it and throws directly,
 * with no labeled block.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norleria.ui.R;

@SuppressWarnings("ALL")
public final class FragmentConsensus2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vpConsensus;

  private FragmentConsensus2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 vpConsensus) {
    this.rootView = rootView;
    this.vpConsensus = vpConsensus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsensus2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsensus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the value passed to bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_consensus_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsensus2Binding bind(@NonNull View rootView) {
    int id = R.id.vp_consensus;
    ViewPager2 vpConsensus = ViewBindings.findChildViewById(rootView, id);
    // A missing pager fails here with its full resource name, before any binding object exists.
    if (vpConsensus == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentConsensus2Binding((ConstraintLayout) rootView, vpConsensus);
  }
}
