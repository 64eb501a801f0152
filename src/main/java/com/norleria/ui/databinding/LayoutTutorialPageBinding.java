/*
 * Gives typed access to one tutorial page: a ConstraintLayout root holding a surprise ImButton, a
 * Lottie animation view, and title, description and argument texts. inflate creates the tree from
 * R.layout.layout_tutorial_page and always passes it to bind. bind finds the five children below
 * the root in a fixed order and either builds the binding or throws a NullPointerException with
 * the name of the first missing id. Every field is final and non-null once construction succeeds.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

public final class LayoutTutorialPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImButton btTutorialPageSurprise;

    /**
     * LottieAnimationView from the Lottie library; it is required like the texts, so a page layout
     * without it cannot be bound.
     */
    @NonNull
    public final LottieAnimationView lavTutorialPageImage;

    @NonNull
    public final AppCompatTextView tvTutorialPageArgument;

    @NonNull
    public final AppCompatTextView tvTutorialPageDescription;

    @NonNull
    public final AppCompatTextView tvTutorialPageTitle;

    /**
     * Private, so only bind creates instances, after each of the five views has been found.
     */
    private LayoutTutorialPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImButton btTutorialPageSurprise,
            @NonNull LottieAnimationView lavTutorialPageImage,
            @NonNull AppCompatTextView tvTutorialPageArgument,
            @NonNull AppCompatTextView tvTutorialPageDescription,
            @NonNull AppCompatTextView tvTutorialPageTitle) {
        this.rootView = rootView;
        this.btTutorialPageSurprise = btTutorialPageSurprise;
        this.lavTutorialPageImage = lavTutorialPageImage;
        this.tvTutorialPageArgument = tvTutorialPageArgument;
        this.tvTutorialPageDescription = tvTutorialPageDescription;
        this.tvTutorialPageTitle = tvTutorialPageTitle;
    }

    /**
     * Returns the ConstraintLayout root that the caller places in its container, for example when
     * inflate was called with attachToParent false.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTutorialPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment, so the root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params for the root. The manual addView
        // below does the attaching, so attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_tutorial_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns only when all five children resolve. A child found with a different type than its
     * field fails the assignment with ClassCastException.
     */
    @NonNull
    public static LayoutTutorialPageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is written before each lookup so the break leaves the block with the id that failed.
        // For example, if tv_tutorial_page_description is missing, the first three lookups have
        // passed and that id is reported.
        missingId: {
            id = R.id.bt_tutorial_page_surprise;
            ImButton btTutorialPageSurprise = ViewBindings.findChildViewById(rootView, id);
            if (btTutorialPageSurprise == null) {
                break missingId;
            }

            id = R.id.lav_tutorial_page_image;
            LottieAnimationView lavTutorialPageImage = ViewBindings.findChildViewById(rootView, id);
            if (lavTutorialPageImage == null) {
                break missingId;
            }

            id = R.id.tv_tutorial_page_argument;
            AppCompatTextView tvTutorialPageArgument = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorialPageArgument == null) {
                break missingId;
            }

            id = R.id.tv_tutorial_page_description;
            AppCompatTextView tvTutorialPageDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorialPageDescription == null) {
                break missingId;
            }

            id = R.id.tv_tutorial_page_title;
            AppCompatTextView tvTutorialPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorialPageTitle == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout surfaces as
            // ClassCastException only after every child was found.
            return new LayoutTutorialPageBinding((ConstraintLayout) rootView, btTutorialPageSurprise,
                    lavTutorialPageImage, tvTutorialPageArgument, tvTutorialPageDescription,
                    tvTutorialPageTitle);
        }
        // getResourceName turns the stored id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
