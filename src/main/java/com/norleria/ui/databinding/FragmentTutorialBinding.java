/*
 * Binds the fragment_tutorial layout: a ViewPager2 and a PagerDotsView under a ConstraintLayout
 * root. inflate builds the tree and calls bind, which checks the dots view first and then the
 * pager. bind throws a NullPointerException naming the first of the two that is missing.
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
import com.norleria.ui.views.pagerdots.PagerDotsView;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PagerDotsView pdvTutorial;

  @NonNull
  public final ViewPager2 vpTutorial;

  private FragmentTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull PagerDotsView pdvTutorial, @NonNull ViewPager2 vpTutorial) {
    this.rootView = rootView;
    this.pdvTutorial = pdvTutorial;
    this.vpTutorial = vpTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // On a missing view, `id` holds the id that was not found for the error message.
    int id;
    missingId: {
      id = R.id.pdv_tutorial;
      // A view found with this id but of another class fails the implicit cast on assignment with
      // ClassCastException, not the missing-view path.
      PagerDotsView pdvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (pdvTutorial == null) {
        break missingId;
      }

      id = R.id.vp_tutorial;
      ViewPager2 vpTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vpTutorial == null) {
        break missingId;
      }

      // Both children are checked before the root cast, so a wrong root type is reported only when
      // both lookups succeed.
      return new FragmentTutorialBinding((ConstraintLayout) rootView, pdvTutorial, vpTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
