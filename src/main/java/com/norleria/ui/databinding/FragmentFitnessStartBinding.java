/*
 * Gives typed, non-null access to the views of the fragment_fitness_start layout, built either by
 * inflating it or by wrapping a root that was inflated elsewhere. Each inflate overload funnels
 * into bind, which resolves the required IDs one after another, turns the two advertisement
 * includes into nested LayoutDarkAdvertiseBinding objects, and finally calls the private
 * constructor with all results. Nothing is copied out of the views; the fields point at the live
 * tree. A single missing ID makes bind throw, so no instance ever exists with an unset view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.scroll.ImNestedScrollView;

/**
 * All fields are final and assigned once in the constructor, so the object never changes after
 * bind returns it.
 */
public final class FragmentFitnessStartBinding implements ViewBinding {
    /**
     * Backing field for getRoot; bind fills it with the same object it stores in clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clFitness;

    /**
     * Holds the root view itself rather than a descendant, because bind assigns it by casting
     * rootView instead of searching.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Wraps the include found under i_ads in its own binding, so that include's views are reached
     * through this field.
     */
    @NonNull
    public final LayoutDarkAdvertiseBinding iAds;

    /**
     * Wraps the include under i_ads_2; it is a second, separate LayoutDarkAdvertiseBinding from
     * iAds.
     */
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
     * Declared as plain View, so whatever view type sits under these separator IDs is accepted by
     * bind.
     */
    @NonNull
    public final View vSeparator;

    @NonNull
    public final View vSeparator2;

    @NonNull
    public final View vSeparator3;

    /**
     * Only bind calls this, after checking every argument against null; its parameter order has to
     * match the argument list at the end of bind exactly.
     */
    private FragmentFitnessStartBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clFitness, @NonNull ConstraintLayout clRoot,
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

    /**
     * Gives back the layout's outermost ConstraintLayout, the view to attach to a hierarchy or
     * return as a fragment's content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment, so the root carries no layout params from any
     * container.
     */
    @NonNull
    public static FragmentFitnessStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static FragmentFitnessStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout root rather than the parent, while a
        // non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.fragment_fitness_start, parent, false);
        // Adding the root by hand after inflation means bind always receives the layout root,
        // whether or not it was attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts an already inflated tree; rootView must be a ConstraintLayout that contains every
     * required ID, or a ClassCastException or NullPointerException ends the call.
     */
    @NonNull
    public static FragmentFitnessStartBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any break leaves this block with id naming the first missing view; only the return
        // inside it completes normally.
        missingId: {
            // Setting id before each search is what lets the error path report which view was
            // missing.
            id = R.id.cl_fitness;
            // Searches the children of rootView and their descendants, returning null when no view
            // has this ID.
            ConstraintLayout clFitness = ViewBindings.findChildViewById(rootView, id);
            if (clFitness == null) {
                break missingId;
            }

            // The cast comes after cl_fitness is found, so a root that is not a ConstraintLayout
            // fails here with ClassCastException rather than in the ID checks.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.i_ads;
            View iAds = ViewBindings.findChildViewById(rootView, id);
            if (iAds == null) {
                break missingId;
            }
            // Binding the include only after its null check ensures
            // LayoutDarkAdvertiseBinding.bind always receives a real view.
            LayoutDarkAdvertiseBinding binditAds = LayoutDarkAdvertiseBinding.bind(iAds);

            id = R.id.i_ads_2;
            View iAds2 = ViewBindings.findChildViewById(rootView, id);
            if (iAds2 == null) {
                break missingId;
            }
            // The same pattern for the second include; if i_ads_2 is missing, i_ads has already
            // been bound but the result is dropped when the method throws.
            LayoutDarkAdvertiseBinding binditAds2 = LayoutDarkAdvertiseBinding.bind(iAds2);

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

            // Separators come last; if only v_separator is missing, every earlier lookup passes
            // and id is left at R.id.v_separator when the block is exited.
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

            // Reached only after all twenty-one lookups returned views; rootView appears twice, as
            // the root field and as clRoot.
            return new FragmentFitnessStartBinding((ConstraintLayout) rootView, clFitness, clRoot,
                    binditAds, binditAds2, ivFitnessTeacher, rvFitnessCourses,
                    rvFitnessOtherCourses, rvFitnessOtherExercises, svFitness, tbFitness, tvFitness,
                    tvFitnessDeleteCache, tvFitnessFindOut, tvFitnessOtherCourses,
                    tvFitnessOtherExercises, tvFitnessOtherFindOut, tvFitnessQuarterCourses,
                    tvFitnessTeacher, tvFitnessTeacherSub, vSeparator, vSeparator2, vSeparator3);
        }
        // getResourceName maps the numeric ID to its full name, of the form package:id/entry, so
        // the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout that loses or renames a required ID is caught when binding,
        // not later when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
