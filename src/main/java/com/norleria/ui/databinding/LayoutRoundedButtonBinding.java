/*
 * Gives typed access to the rounded button layout: a ConstraintLayout root holding a
 * RoundedImageView background, start and end icons, and a text view. Both inflate overloads end in
 * bind. bind looks up the four children by id and throws a NullPointerException naming the first
 * missing one, so any binding it returns has all four fields set.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.roundedimageview.RoundedImageView;

public final class LayoutRoundedButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivIconEnd;

    @NonNull
    public final AppCompatImageView ivIconStart;

    @NonNull
    public final AppCompatTextView tvText;

    /**
     * Private, so every instance comes from bind after all four lookups succeeded.
     */
    private LayoutRoundedButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivBackground, @NonNull AppCompatImageView ivIconEnd,
            @NonNull AppCompatImageView ivIconStart, @NonNull AppCompatTextView tvText) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivIconEnd = ivIconEnd;
        this.ivIconStart = ivIconStart;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRoundedButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRoundedButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root here; attaching happens separately
        // below and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_rounded_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast of rootView to ConstraintLayout happens only after all four children are found. A
     * root of another type therefore passes every lookup and then fails with ClassCastException.
     */
    @NonNull
    public static LayoutRoundedButtonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup so the break carries the failing one. For example, a
        // missing iv_icon_start leaves id at that value and the message names it.
        missingId: {
            id = R.id.iv_background;
            RoundedImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_icon_end;
            AppCompatImageView ivIconEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivIconEnd == null) {
                break missingId;
            }

            id = R.id.iv_icon_start;
            AppCompatImageView ivIconStart = ViewBindings.findChildViewById(rootView, id);
            if (ivIconStart == null) {
                break missingId;
            }

            id = R.id.tv_text;
            AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new LayoutRoundedButtonBinding((ConstraintLayout) rootView, ivBackground,
                    ivIconEnd, ivIconStart, tvText);
        }
        // getResourceName converts the numeric id into its resource name so the exception message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
