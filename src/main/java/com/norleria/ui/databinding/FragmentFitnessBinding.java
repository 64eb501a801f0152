/*
 * Collects the views of the fragment_fitness layout, whose root is a MotionLayout, into typed
 * fields: a scroll view, three lists, two embedded advertising blocks, a toolbar, text labels and
 * three plain separator views. inflate creates the tree and forwards its root to bind. bind finds
 * each required descendant by ID, wraps both advertising includes in their own bindings, and
 * constructs the object only when nothing is missing. The root appears twice, as the private
 * rootView behind getRoot and as the public clRoot field, and both point to one MotionLayout
 * instance.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.scroll.ImNestedScrollView;

/**
 * Every public field is final and non-null once built, because bind never constructs an instance
 * while any required view is missing.
 */
public final class FragmentFitnessBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ConstraintLayout clFitness;

  /**
   * Not a separate child: bind fills it by casting the root, so anything done through clRoot acts
   * on the very object getRoot returns.
   */
  @NonNull
  public final MotionLayout clRoot;

  /**
   * iAds and iAds2 are two separate includes of the same advertising layout, each with its own
   * LayoutDarkAdvertiseBinding. Views with the same ID inside them stay apart because each binding
   * covers only its own include.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iAds;

  @NonNull
  public final LayoutDarkAdvertiseBinding iAds2;

  @NonNull
  public final AppCompatImageView ivFitnessTeacher;

  @NonNull
  public final RecyclerView rvFitnessCourses;

  @NonNull
  public final RecyclerView rvFitnessOtherCourses;

  @NonNull
  public final RecyclerView rvFitnessOtherExercises;

  /**
   * Typed as ImNestedScrollView, so the view found under sv_fitness must be that class or a
   * subclass. Any other class at that ID fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ImNestedScrollView svFitness;

  @NonNull
  public final Toolbar tbFitness;

  @NonNull
  public final AppCompatTextView tvFitness;

  @NonNull
  public final AppCompatTextView tvFitnessDeleteCache;

  @NonNull
  public final AppCompatTextView tvFitnessFindOut;

  @NonNull
  public final AppCompatTextView tvFitnessOtherCourses;

  @NonNull
  public final AppCompatTextView tvFitnessOtherExercises;

  @NonNull
  public final AppCompatTextView tvFitnessOtherFindOut;

  @NonNull
  public final AppCompatTextView tvFitnessQuarterCourses;

  @NonNull
  public final AppCompatTextView tvFitnessTeacher;

  @NonNull
  public final AppCompatTextView tvFitnessTeacherSub;

  /**
   * The separators are typed as plain View, so any view class at those IDs is accepted without a
   * cast failure.
   */
  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vSeparator2;

  @NonNull
  public final View vSeparator3;

  private FragmentFitnessBinding(@NonNull MotionLayout rootView,
      @NonNull ConstraintLayout clFitness, @NonNull MotionLayout clRoot,
      @NonNull LayoutDarkAdvertiseBinding iAds, @NonNull LayoutDarkAdvertiseBinding iAds2,
      @NonNull AppCompatImageView ivFitnessTeacher, @NonNull RecyclerView rvFitnessCourses,
      @NonNull RecyclerView rvFitnessOtherCourses,
      @NonNull RecyclerView rvFitnessOtherExercises, @NonNull ImNestedScrollView svFitness,
      @NonNull Toolbar tbFitness, @NonNull AppCompatTextView tvFitness,
      @NonNull AppCompatTextView tvFitnessDeleteCache,
      @NonNull AppCompatTextView tvFitnessFindOut,
      @NonNull AppCompatTextView tvFitnessOtherCourses,
      @NonNull AppCompatTextView tvFitnessOtherExercises,
      @NonNull AppCompatTextView tvFitnessOtherFindOut,
      @NonNull AppCompatTextView tvFitnessQuarterCourses,
      @NonNull AppCompatTextView tvFitnessTeacher,
      @NonNull AppCompatTextView tvFitnessTeacherSub, @NonNull View vSeparator,
      @NonNull View vSeparator2, @NonNull View vSeparator3) {
    this.rootView = rootView;
    this.clFitness = clFitness;
    this.clRoot = clRoot;
    this.iAds = iAds;
    this.iAds2 = iAds2;
    this.ivFitnessTeacher = ivFitnessTeacher;
    this.rvFitnessCourses = rvFitnessCourses;
    this.rvFitnessOtherCourses = rvFitnessOtherCourses;
    this.rvFitnessOtherExercises = rvFitnessOtherExercises;
    this.svFitness = svFitness;
    this.tbFitness = tbFitness;
    this.tvFitness = tvFitness;
    this.tvFitnessDeleteCache = tvFitnessDeleteCache;
    this.tvFitnessFindOut = tvFitnessFindOut;
    this.tvFitnessOtherCourses = tvFitnessOtherCourses;
    this.tvFitnessOtherExercises = tvFitnessOtherExercises;
    this.tvFitnessOtherFindOut = tvFitnessOtherFindOut;
    this.tvFitnessQuarterCourses = tvFitnessQuarterCourses;
    this.tvFitnessTeacher = tvFitnessTeacher;
    this.tvFitnessTeacherSub = tvFitnessTeacherSub;
    this.vSeparator = vSeparator;
    this.vSeparator2 = vSeparator2;
    this.vSeparator3 = vSeparator3;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the new MotionLayout rather than
    // the parent. A given parent only shapes the root's layout params before the manual addView
    // below.
    View root = inflater.inflate(R.layout.fragment_fitness, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Lookups run in the order written, each first writing its ID into id. The first null breaks
    // out, leaving id pointing to that view for the error message, and later lookups never run.
    missingId: {
      id = R.id.cl_fitness;
      ConstraintLayout clFitness = ViewBindings.findChildViewById(rootView, id);
      if (clFitness == null) {
        break missingId;
      }

      // findChildViewById only searches descendants, so the root itself is taken as clRoot. The
      // cast sits inside the block, so a root that is not a MotionLayout throws ClassCastException
      // here, before i_ads is looked for, rather than producing the missing-view message.
      MotionLayout clRoot = (MotionLayout) rootView;

      id = R.id.i_ads;
      View iAds = ViewBindings.findChildViewById(rootView, id);
      if (iAds == null) {
        break missingId;
      }
      // Binding happens right after the null check, so the nested binding always gets a non-null
      // view. Only the binding is kept, not the raw include view.
      LayoutDarkAdvertiseBinding binding_iAds = LayoutDarkAdvertiseBinding.bind(iAds);

      id = R.id.i_ads_2;
      View iAds2 = ViewBindings.findChildViewById(rootView, id);
      if (iAds2 == null) {
        break missingId;
      }
      // Same pattern for the second include. Both are searched under rootView by distinct IDs, so
      // each nested binding wraps a different included view.
      LayoutDarkAdvertiseBinding binding_iAds2 = LayoutDarkAdvertiseBinding.bind(iAds2);

      id = R.id.iv_fitness_teacher;
      AppCompatImageView ivFitnessTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivFitnessTeacher == null) {
        break missingId;
      }

      id = R.id.rv_fitness_courses;
      RecyclerView rvFitnessCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvFitnessCourses == null) {
        break missingId;
      }

      id = R.id.rv_fitness_other_courses;
      RecyclerView rvFitnessOtherCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvFitnessOtherCourses == null) {
        break missingId;
      }

      id = R.id.rv_fitness_other_exercises;
      RecyclerView rvFitnessOtherExercises = ViewBindings.findChildViewById(rootView, id);
      if (rvFitnessOtherExercises == null) {
        break missingId;
      }

      id = R.id.sv_fitness;
      ImNestedScrollView svFitness = ViewBindings.findChildViewById(rootView, id);
      if (svFitness == null) {
        break missingId;
      }

      id = R.id.tb_fitness;
      Toolbar tbFitness = ViewBindings.findChildViewById(rootView, id);
      if (tbFitness == null) {
        break missingId;
      }

      id = R.id.tv_fitness;
      AppCompatTextView tvFitness = ViewBindings.findChildViewById(rootView, id);
      if (tvFitness == null) {
        break missingId;
      }

      id = R.id.tv_fitness_delete_cache;
      AppCompatTextView tvFitnessDeleteCache = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessDeleteCache == null) {
        break missingId;
      }

      id = R.id.tv_fitness_find_out;
      AppCompatTextView tvFitnessFindOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessFindOut == null) {
        break missingId;
      }

      id = R.id.tv_fitness_other_courses;
      AppCompatTextView tvFitnessOtherCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessOtherCourses == null) {
        break missingId;
      }

      id = R.id.tv_fitness_other_exercises;
      AppCompatTextView tvFitnessOtherExercises = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessOtherExercises == null) {
        break missingId;
      }

      id = R.id.tv_fitness_other_find_out;
      AppCompatTextView tvFitnessOtherFindOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessOtherFindOut == null) {
        break missingId;
      }

      id = R.id.tv_fitness_quarter_courses;
      AppCompatTextView tvFitnessQuarterCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessQuarterCourses == null) {
        break missingId;
      }

      id = R.id.tv_fitness_teacher;
      AppCompatTextView tvFitnessTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessTeacher == null) {
        break missingId;
      }

      id = R.id.tv_fitness_teacher_sub;
      AppCompatTextView tvFitnessTeacherSub = ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessTeacherSub == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.v_separator_2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      id = R.id.v_separator_3;
      View vSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator3 == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as clRoot, so the two fields always
      // refer to one MotionLayout.
      return new FragmentFitnessBinding((MotionLayout) rootView, clFitness, clRoot,
          binding_iAds, binding_iAds2, ivFitnessTeacher, rvFitnessCourses, rvFitnessOtherCourses,
          rvFitnessOtherExercises, svFitness, tbFitness, tvFitness, tvFitnessDeleteCache,
          tvFitnessFindOut, tvFitnessOtherCourses, tvFitnessOtherExercises, tvFitnessOtherFindOut,
          tvFitnessQuarterCourses, tvFitnessTeacher, tvFitnessTeacherSub, vSeparator, vSeparator2,
          vSeparator3);
    }
    // Runs only after a break. For example, if every view exists except v_separator_3, id still
    // holds R.id.v_separator_3, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
