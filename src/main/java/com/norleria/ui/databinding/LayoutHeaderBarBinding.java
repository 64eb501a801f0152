/*
 * Binds a ConstraintLayout header with three required children found by id: a CircularImageView, a
 * MaterialCardView and a text view. clRoot is not looked up; it is the root itself, so clRoot and
 * getRoot() return the same object. The inflate overloads create the tree and delegate to bind,
 * which searches the children in order and throws naming the first missing id.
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

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;
import com.norleria.ui.views.circularimageview.CircularImageView;

public final class LayoutHeaderBarBinding implements ViewBinding {

    @NonNull
    public final CircularImageView civImage;

    /**
     * Refers to the same ConstraintLayout as rootView, not to a separate child.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final MaterialCardView cvImageBackground;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    private final ConstraintLayout rootView;

    private LayoutHeaderBarBinding(@NonNull final ConstraintLayout rootView,
                                   @NonNull final CircularImageView civImage,
                                   @NonNull final ConstraintLayout clRoot,
                                   @NonNull final MaterialCardView cvImageBackground,
                                   @NonNull final AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.civImage = civImage;
        this.clRoot = clRoot;
        this.cvImageBackground = cvImageBackground;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutHeaderBarBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with no parent, so the root is returned detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderBarBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent,
                                                 final boolean attachToParent) {
        // The parent supplies layout params only. Attachment happens in addView, which throws if
        // attachToParent is true and parent is null.
        final View root = inflater.inflate(R.layout.layout_header_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderBarBinding bind(@NonNull final View rootView) {
        // id tracks the view being searched so the final exception names the missing one.
        int id;

        id = R.id.civ_image;
        final CircularImageView civImage = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
        if (civImage != null) {
            // This cast happens after civ_image is found but before the other searches. A
            // non-ConstraintLayout root therefore throws ClassCastException here, ahead of any
            // missing-id error for cv_image_background or tv_title.
            final ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.cv_image_background;
            final MaterialCardView cvImageBackground = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cvImageBackground != null) {
                // Reached only when civ_image and cv_image_background both exist. If tv_title is
                // absent, the message names tv_title.
                id = R.id.tv_title;
                final AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    return new LayoutHeaderBarBinding((ConstraintLayout) rootView, civImage, clRoot,
                            cvImageBackground, tvTitle);
                }
            }
        }
        // The id is turned into its resource name through the root's Resources for a readable
        // message.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
