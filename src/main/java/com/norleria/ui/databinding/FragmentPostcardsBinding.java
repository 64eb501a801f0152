/*
 * Binds the views of the fragment_postcards layout, among them a RecyclerView and a custom
 * ImNestedScrollView, to final typed fields. Inflating goes through bind, which looks up six
 * children by id in a fixed order and either builds the binding or throws, naming the first
 * missing id.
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
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentPostcardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPostcards;

  @NonNull
  public final ImNestedScrollView svPostcards;

  @NonNull
  public final Toolbar tbPostcards;

  @NonNull
  public final AppCompatTextView tvPostcards;

  @NonNull
  public final AppCompatTextView tvPostcardsTheme;

  @NonNull
  public final View vSeparator;

  /**
   * Reached only from bind, with every child already checked non-null.
   */
  private FragmentPostcardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPostcards, @NonNull ImNestedScrollView svPostcards,
      @NonNull Toolbar tbPostcards, @NonNull AppCompatTextView tvPostcards,
      @NonNull AppCompatTextView tvPostcardsTheme, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.rvPostcards = rvPostcards;
    this.svPostcards = svPostcards;
    this.tbPostcards = tbPostcards;
    this.tvPostcards = tvPostcards;
    this.tvPostcardsTheme = tvPostcardsTheme;
    this.vSeparator = vSeparator;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostcardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostcardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root for bind. Attaching, if
    // requested, happens next through addView, which throws NullPointerException for a null
    // parent.
    View root = inflater.inflate(R.layout.fragment_postcards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostcardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order rv_postcards, sv_postcards, tb_postcards, tv_postcards,
    // tv_postcards_theme, v_separator. For example, with sv_postcards missing, id is
    // R.id.sv_postcards at the break and the last four are skipped.
    missingId: {
      id = R.id.rv_postcards;
      RecyclerView rvPostcards = ViewBindings.findChildViewById(rootView, id);
      if (rvPostcards == null) {
        break missingId;
      }

      id = R.id.sv_postcards;
      // ImNestedScrollView is a custom class, so another class under sv_postcards throws
      // ClassCastException here instead of counting as missing.
      ImNestedScrollView svPostcards = ViewBindings.findChildViewById(rootView, id);
      if (svPostcards == null) {
        break missingId;
      }

      id = R.id.tb_postcards;
      Toolbar tbPostcards = ViewBindings.findChildViewById(rootView, id);
      if (tbPostcards == null) {
        break missingId;
      }

      id = R.id.tv_postcards;
      AppCompatTextView tvPostcards = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcards == null) {
        break missingId;
      }

      id = R.id.tv_postcards_theme;
      AppCompatTextView tvPostcardsTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcardsTheme == null) {
        break missingId;
      }

      id = R.id.v_separator;
      // Typed as plain View, so only absence, never class, can fail this lookup.
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is always reported ahead of a
      // root of the wrong class.
      return new FragmentPostcardsBinding((ConstraintLayout) rootView, rvPostcards, svPostcards,
          tbPostcards, tvPostcards, tvPostcardsTheme, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
