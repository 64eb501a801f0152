/*
 * Binds a LinearLayout root with four required children: two image views, a StepNumberPicker and a
 * text view. The inflate overloads produce the tree and hand it to bind. bind searches the
 * children one after another in a fixed order, and each search runs only when the previous one
 * succeeded. Any returned binding therefore has all fields non-null, and any gap ends in one
 * exception that names the first absent id.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.picker.StepNumberPicker;

public final class LayoutFieldNpBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView ivMinus;

    @NonNull
    public final AppCompatImageView ivPlus;

    @NonNull
    public final StepNumberPicker snpField;

    @NonNull
    public final AppCompatTextView tvValue;

    @NonNull
    private final LinearLayout rootView;

    private LayoutFieldNpBinding(@NonNull final LinearLayout rootView,
                                 @NonNull final AppCompatImageView ivMinus,
                                 @NonNull final AppCompatImageView ivPlus,
                                 @NonNull final StepNumberPicker snpField,
                                 @NonNull final AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.snpField = snpField;
        this.tvValue = tvValue;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFieldNpBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFieldNpBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. addView
        // then attaches the root, and it throws when attachToParent is true but parent is null.
        final View root = inflater.inflate(R.layout.layout_field_np, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFieldNpBinding bind(@NonNull final View rootView) {
        // Reassigned before each search, id always holds the id of the view being sought, and the
        // exception reads that value.
        int id;

        id = R.id.iv_minus;
        // The search order is iv_minus, iv_plus, snp_field, tv_value. Example: if iv_plus is
        // missing, snp_field and tv_value are never searched and the message names iv_plus.
        final AppCompatImageView ivMinus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivMinus != null) {
            id = R.id.iv_plus;
            final AppCompatImageView ivPlus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlus != null) {
                id = R.id.snp_field;
                final StepNumberPicker snpField = (StepNumberPicker) ViewBindings.findChildViewById(rootView, id);
                if (snpField != null) {
                    id = R.id.tv_value;
                    final AppCompatTextView tvValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvValue != null) {
                        // All four children are present at this point. The root cast throws
                        // ClassCastException if the layout's root is not a LinearLayout.
                        return new LayoutFieldNpBinding((LinearLayout) rootView, ivMinus, ivPlus, snpField, tvValue);
                    }
                }
            }
        }
        // Only reached when one of the nested null checks fails. getResourceName turns the stored
        // id into its resource name.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
