/*
 * Binds the fragment_birth_class layout, whose top view is a ConstraintLayout. Its children
 * include a toolbar, a progress bar, a RecyclerView, an ImNestedScrollView and several image and
 * text views. Both inflate overloads hand the inflated root to bind. bind looks up all fourteen
 * children by ID in a fixed order and builds the binding only if none is missing. Unlike the other
 * text-screen bindings, the scroll view here is a separate child found by ID, not the root, so the
 * root and svBirthClass are different objects.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentBirthClassBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; a ConstraintLayout distinct from the scroll view field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBirthClass;

  @NonNull
  public final AppCompatImageView ivBirthClassDuration;

  @NonNull
  public final AppCompatImageView ivBirthClassFree;

  @NonNull
  public final AppCompatImageView ivBirthClassLessons;

  @NonNull
  public final AppCompatImageView ivBirthClassModules;

  @NonNull
  public final AppCompatImageView ivBirthClassText;

  /**
   * Progress bar found under pb_birth_class; bind only stores it and sets no visibility or
   * progress.
   */
  @NonNull
  public final ProgressBar pbBirthClass;

  /**
   * RecyclerView found by ID; bind attaches no adapter or layout manager, so callers must set
   * those before items appear.
   */
  @NonNull
  public final RecyclerView rvBirthClass;

  /**
   * Scroll view found by ID as a child of the root, unlike bindings whose root doubles as the
   * scroll view.
   */
  @NonNull
  public final ImNestedScrollView svBirthClass;

  /**
   * AppCompat toolbar stored as found; bind does not make it the action bar.
   */
  @NonNull
  public final Toolbar tbBirthClass;

  @NonNull
  public final AppCompatTextView tvBirthClass;

  @NonNull
  public final AppCompatTextView tvBirthClassDuration;

  @NonNull
  public final AppCompatTextView tvBirthClassLessons;

  @NonNull
  public final AppCompatTextView tvBirthClassModules;

  /**
   * Private, so instances come only from bind after every lookup succeeded. Each argument is
   * stored unchanged in the field of the same name.
   */
  private FragmentBirthClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBirthClass, @NonNull AppCompatImageView ivBirthClassDuration,
      @NonNull AppCompatImageView ivBirthClassFree,
      @NonNull AppCompatImageView ivBirthClassLessons,
      @NonNull AppCompatImageView ivBirthClassModules, @NonNull AppCompatImageView ivBirthClassText,
      @NonNull ProgressBar pbBirthClass, @NonNull RecyclerView rvBirthClass,
      @NonNull ImNestedScrollView svBirthClass, @NonNull Toolbar tbBirthClass,
      @NonNull AppCompatTextView tvBirthClass, @NonNull AppCompatTextView tvBirthClassDuration,
      @NonNull AppCompatTextView tvBirthClassLessons,
      @NonNull AppCompatTextView tvBirthClassModules) {
    this.rootView = rootView;
    this.ivBirthClass = ivBirthClass;
    this.ivBirthClassDuration = ivBirthClassDuration;
    this.ivBirthClassFree = ivBirthClassFree;
    this.ivBirthClassLessons = ivBirthClassLessons;
    this.ivBirthClassModules = ivBirthClassModules;
    this.ivBirthClassText = ivBirthClassText;
    this.pbBirthClass = pbBirthClass;
    this.rvBirthClass = rvBirthClass;
    this.svBirthClass = svBirthClass;
    this.tbBirthClass = tbBirthClass;
    this.tvBirthClass = tvBirthClass;
    this.tvBirthClassDuration = tvBirthClassDuration;
    this.tvBirthClassLessons = tvBirthClassLessons;
    this.tvBirthClassModules = tvBirthClassModules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthClassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached and without parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is always this layout's root.
    // Attaching, if asked, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_birth_class, parent, false);
    // Attaching calls addView on the parent directly, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthClassBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is reported below.
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID of the first missing
    // child in this order. Example: if both tv_birth_class and tv_birth_class_modules are absent,
    // the check for tv_birth_class runs first and the message names only it.
    missingId: {
      // Image views come first, then the progress bar, list, scroll view, toolbar and text views.
      // This order decides which ID is reported when several are missing.
      id = R.id.iv_birth_class;
      AppCompatImageView ivBirthClass = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthClass == null) {
        break missingId;
      }

      id = R.id.iv_birth_class_duration;
      AppCompatImageView ivBirthClassDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthClassDuration == null) {
        break missingId;
      }

      id = R.id.iv_birth_class_free;
      AppCompatImageView ivBirthClassFree = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthClassFree == null) {
        break missingId;
      }

      id = R.id.iv_birth_class_lessons;
      AppCompatImageView ivBirthClassLessons = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthClassLessons == null) {
        break missingId;
      }

      id = R.id.iv_birth_class_modules;
      AppCompatImageView ivBirthClassModules = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthClassModules == null) {
        break missingId;
      }

      id = R.id.iv_birth_class_text;
      AppCompatImageView ivBirthClassText = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthClassText == null) {
        break missingId;
      }

      id = R.id.pb_birth_class;
      ProgressBar pbBirthClass = ViewBindings.findChildViewById(rootView, id);
      if (pbBirthClass == null) {
        break missingId;
      }

      // The RecyclerView is looked up by ID like the others; a missing list stops binding before
      // the scroll view is checked.
      id = R.id.rv_birth_class;
      RecyclerView rvBirthClass = ViewBindings.findChildViewById(rootView, id);
      if (rvBirthClass == null) {
        break missingId;
      }

      // Found by ID rather than cast from the root, so a missing scroll view is reported like any
      // other child.
      id = R.id.sv_birth_class;
      ImNestedScrollView svBirthClass = ViewBindings.findChildViewById(rootView, id);
      if (svBirthClass == null) {
        break missingId;
      }

      id = R.id.tb_birth_class;
      Toolbar tbBirthClass = ViewBindings.findChildViewById(rootView, id);
      if (tbBirthClass == null) {
        break missingId;
      }

      id = R.id.tv_birth_class;
      AppCompatTextView tvBirthClass = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthClass == null) {
        break missingId;
      }

      id = R.id.tv_birth_class_duration;
      AppCompatTextView tvBirthClassDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthClassDuration == null) {
        break missingId;
      }

      id = R.id.tv_birth_class_lessons;
      AppCompatTextView tvBirthClassLessons = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthClassLessons == null) {
        break missingId;
      }

      // Fourteenth and last lookup; passing it means every field can be filled.
      id = R.id.tv_birth_class_modules;
      AppCompatTextView tvBirthClassModules = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthClassModules == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups; a root of another type
      // throws ClassCastException at this point instead of a missing-view error.
      return new FragmentBirthClassBinding((ConstraintLayout) rootView, ivBirthClass,
          ivBirthClassDuration, ivBirthClassFree, ivBirthClassLessons, ivBirthClassModules,
          ivBirthClassText, pbBirthClass, rvBirthClass, svBirthClass, tbBirthClass, tvBirthClass,
          tvBirthClassDuration, tvBirthClassLessons, tvBirthClassModules);
    }
    // Converts the integer in id into its resource name, ending in id/ and the view's name, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing children end binding with an exception, so every field of a returned binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
