/*
 * Gives typed, non-null access to the views of the fragment_fitness_end layout, either by
 * inflating that layout or by wrapping an already inflated root. Both inflate overloads end in
 * bind, which looks up each required child ID in a fixed order, wraps the two advertisement
 * includes in their own LayoutDarkAdvertiseBinding, and then passes everything to the private
 * constructor. The instance only holds references, so it stays meaningful only as long as the view
 * tree it was built from. If any ID is absent, bind stops at the first gap and throws instead of
 * returning a partially filled object.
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
 * Immutable holder: every field is final and set once by the private constructor, so a fresh view
 * tree needs a fresh instance from bind or inflate.
 */
public final class FragmentFitnessEndBinding implements ViewBinding {
    /**
     * The outermost view of the layout, returned by getRoot; it is the very same object as clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clFitness;

    /**
     * Not looked up by ID but taken from the root itself, so it aliases rootView rather than
     * naming a child view.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Nested binding over the view with ID i_ads, built by LayoutDarkAdvertiseBinding.bind so the
     * include's own children are reached through this object.
     */
    @NonNull
    public final LayoutDarkAdvertiseBinding iAds;

    /**
     * Second nested binding, over i_ads_2; it is a separate instance from iAds even though both
     * use one binding class.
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
     * The separators are kept as plain View, so any view type placed under these IDs satisfies
     * bind.
     */
    @NonNull
    public final View vSeparator;

    @NonNull
    public final View vSeparator2;

    @NonNull
    public final View vSeparator3;

    /**
     * Private so that instances come only from bind, which has already rejected every null; the
     * parameter order must stay in step with the constructor call at the end of bind.
     */
    private FragmentFitnessEndBinding(@NonNull ConstraintLayout rootView,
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
     * Returns the layout's outermost ConstraintLayout, the view to insert into a hierarchy or hand
     * back as a fragment's content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentFitnessEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is then added with
     * parent.addView and a null parent throws NullPointerException there.
     */
    @NonNull
    public static FragmentFitnessEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment so inflate returns the layout's own root rather than
        // the parent; a non-null parent is still used to build layout params for the root.
        View root = inflater.inflate(R.layout.fragment_fitness_end, parent, false);
        // Attaching by hand after inflation keeps the value handed to bind the layout root in both
        // cases.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated view; rootView must be a ConstraintLayout containing every
     * required ID, otherwise this throws ClassCastException or NullPointerException.
     */
    @NonNull
    public static FragmentFitnessEndBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup breaks out of this labeled block on null, so falling out of it always means
        // a required view is missing, while the success path returns from inside.
        missingId: {
            // id is written before each lookup so that, after a break, it still holds exactly the
            // ID that failed.
            id = R.id.cl_fitness;
            // findChildViewById searches the children of rootView and their descendants, yielding
            // null if no view carries the ID.
            ConstraintLayout clFitness = ViewBindings.findChildViewById(rootView, id);
            if (clFitness == null) {
                break missingId;
            }

            // The root is cast only after cl_fitness was found, so a root of another type passes
            // the first lookup and then fails here with ClassCastException.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.i_ads;
            View iAds = ViewBindings.findChildViewById(rootView, id);
            if (iAds == null) {
                break missingId;
            }
            // The include is bound right after its null check, so a missing i_ads never reaches
            // LayoutDarkAdvertiseBinding.bind.
            LayoutDarkAdvertiseBinding binditAds = LayoutDarkAdvertiseBinding.bind(iAds);

            id = R.id.i_ads_2;
            View iAds2 = ViewBindings.findChildViewById(rootView, id);
            if (iAds2 == null) {
                break missingId;
            }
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

            // The three separators are checked last; if only v_separator_3 is absent, all earlier
            // lookups succeed and the break leaves id equal to R.id.v_separator_3.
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

            // Reached only when all twenty-one ID lookups succeeded; rootView is passed twice,
            // once as the root and once as clRoot.
            return new FragmentFitnessEndBinding((ConstraintLayout) rootView, clFitness, clRoot,
                    binditAds, binditAds2, ivFitnessTeacher, rvFitnessCourses, rvFitnessOtherCourses,
                    rvFitnessOtherExercises, svFitness, tbFitness, tvFitness, tvFitnessDeleteCache,
                    tvFitnessFindOut, tvFitnessOtherCourses, tvFitnessOtherExercises,
                    tvFitnessOtherFindOut, tvFitnessQuarterCourses, tvFitnessTeacher,
                    tvFitnessTeacherSub, vSeparator, vSeparator2, vSeparator3);
        }
        // getResourceName turns the numeric ID into its full name, of the form package:id/entry,
        // so the message names the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout change that drops or renames a required ID therefore fails at bind time rather
        // than later, on first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
