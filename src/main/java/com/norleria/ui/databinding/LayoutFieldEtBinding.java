/*
 * Wraps a layout whose root is itself the one AppCompatEditText, so etField and getRoot() return
 * the same object. The inflate overloads build the view and pass it to bind, which casts the root
 * and constructs the binding.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.norleria.ui.R;

public final class LayoutFieldEtBinding implements ViewBinding {

    @NonNull
    public final AppCompatEditText etField;

    @NonNull
    private final AppCompatEditText rootView;

    private LayoutFieldEtBinding(@NonNull final AppCompatEditText rootView,
                                 @NonNull final AppCompatEditText etField) {
        this.rootView = rootView;
        this.etField = etField;
    }

    @NonNull
    @Override
    public AppCompatEditText getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFieldEtBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is attached
        // to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFieldEtBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed with attachment off so the inflater can build layout params for the
        // root, and the addView below does the attaching. A true attachToParent needs a non-null
        // parent, or addView throws.
        final View root = inflater.inflate(R.layout.layout_field_et, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFieldEtBinding bind(@NonNull final View rootView) {
        // The explicit check gives a NullPointerException naming the argument, even though the
        // parameter is annotated non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens here. The root is cast directly, so a root of any other type
        // throws ClassCastException.
        final AppCompatEditText etField = (AppCompatEditText) rootView;

        return new LayoutFieldEtBinding((AppCompatEditText) rootView, etField);
    }
}
