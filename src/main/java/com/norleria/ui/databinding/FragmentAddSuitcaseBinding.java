/*
 * Resolves the views of the fragment_add_suitcase layout, including an included layout that gets
 * its own nested LayoutDarkAdvertiseBinding. The inflate overloads build the tree and call bind,
 * and bind can also be used on an existing tree. Unlike the other children, clRoot is not looked
 * up: it is the root view itself, so rootView and clRoot refer to the same object.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.circularimageview.CircularImageView;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentAddSuitcaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Not a view but a nested binding over the view with id i_ads; reach its contents through this
   * object.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final CircularImageView ivAddSuitcaseSmall;

  @NonNull
  public final RecyclerView rvAddSuitcase;

  @NonNull
  public final ImNestedScrollView svAddSuitcase;

  @NonNull
  public final Toolbar tbAddSuitcase;

  @NonNull
  public final AppCompatTextView tvAddSuitcaseType;

  @NonNull
  public final AppCompatTextView tvAddSuitcaseWhich;

  private FragmentAddSuitcaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull LayoutDarkAdvertiseBinding iAds, @NonNull CircularImageView ivAddSuitcaseSmall,
      @NonNull RecyclerView rvAddSuitcase, @NonNull ImNestedScrollView svAddSuitcase,
      @NonNull Toolbar tbAddSuitcase, @NonNull AppCompatTextView tvAddSuitcaseType,
      @NonNull AppCompatTextView tvAddSuitcaseWhich) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.iAds = iAds;
    this.ivAddSuitcaseSmall = ivAddSuitcaseSmall;
    this.rvAddSuitcase = rvAddSuitcase;
    this.svAddSuitcase = svAddSuitcase;
    this.tbAddSuitcase = tbAddSuitcase;
    this.tvAddSuitcaseType = tvAddSuitcaseType;
    this.tvAddSuitcaseWhich = tvAddSuitcaseWhich;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSuitcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSuitcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true, the addView below attaches instead, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_add_suitcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSuitcaseBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once and never reaches the missing-id message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.i_ads;
      // Taken as a plain View because it is handed to LayoutDarkAdvertiseBinding.bind instead of
      // being stored directly.
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // Runs before the remaining lookups; anything it throws leaves this method directly, not
      // through the missingId path, so id is not used to report it.
      LayoutDarkAdvertiseBinding binding_iAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.iv_add_suitcase_small;
      CircularImageView ivAddSuitcaseSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSuitcaseSmall == null) {
        break missingId;
      }

      id = R.id.rv_add_suitcase;
      RecyclerView rvAddSuitcase = ViewBindings.findChildViewById(rootView, id);
      if (rvAddSuitcase == null) {
        break missingId;
      }

      id = R.id.sv_add_suitcase;
      ImNestedScrollView svAddSuitcase = ViewBindings.findChildViewById(rootView, id);
      if (svAddSuitcase == null) {
        break missingId;
      }

      id = R.id.tb_add_suitcase;
      Toolbar tbAddSuitcase = ViewBindings.findChildViewById(rootView, id);
      if (tbAddSuitcase == null) {
        break missingId;
      }

      id = R.id.tv_add_suitcase_type;
      AppCompatTextView tvAddSuitcaseType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSuitcaseType == null) {
        break missingId;
      }

      id = R.id.tv_add_suitcase_which;
      AppCompatTextView tvAddSuitcaseWhich = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSuitcaseWhich == null) {
        break missingId;
      }

      // clRoot is passed twice, filling both the private root and the public clRoot field.
      return new FragmentAddSuitcaseBinding(clRoot, clRoot, binding_iAds,
          ivAddSuitcaseSmall, rvAddSuitcase, svAddSuitcase, tbAddSuitcase, tvAddSuitcaseType,
          tvAddSuitcaseWhich);
    }
    // id still holds the lookup that failed, so a missing rv_add_suitcase is reported by its
    // package:type/entry name ending in :id/rv_add_suitcase.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
