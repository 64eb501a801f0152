/*
 * Binds a layout whose root is one AppCompatTextView that doubles as tvField, so both accessors
 * return the same view. Inflation and binding follow the same two steps as the other single-view
 * bindings: inflate, then a cast in bind.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.norleria.ui.R;

public final class LayoutFieldTvBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView tvField;

    @NonNull
    private final AppCompatTextView rootView;

    private LayoutFieldTvBinding(@NonNull final AppCompatTextView rootView,
                                 @NonNull final AppCompatTextView tvField) {
        this.rootView = rootView;
        this.tvField = tvField;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFieldTvBinding inflate(@NonNull final LayoutInflater inflater) {
        // Without a parent, the root is left detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFieldTvBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is given to the inflater for layout params only. The explicit addView
        // attaches the root, and a null parent with attachToParent true makes that call throw.
        final View root = inflater.inflate(R.layout.layout_field_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFieldTvBinding bind(@NonNull final View rootView) {
        // Throws a NullPointerException naming the argument when no root is supplied.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast directly to the field type, so a root of another type throws
        // ClassCastException.
        final AppCompatTextView tvField = (AppCompatTextView) rootView;

        return new LayoutFieldTvBinding((AppCompatTextView) rootView, tvField);
    }
}
