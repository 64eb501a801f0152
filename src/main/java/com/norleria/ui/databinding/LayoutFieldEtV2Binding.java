/*
 * Works the same way as the binding for layout_field_et but inflates layout_field_et_v2, whose
 * root is also a single AppCompatEditText. etField and getRoot() therefore refer to one view, and
 * bind needs no child lookups.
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

public final class LayoutFieldEtV2Binding implements ViewBinding {

    @NonNull
    public final AppCompatEditText etField;

    @NonNull
    private final AppCompatEditText rootView;

    private LayoutFieldEtV2Binding(@NonNull final AppCompatEditText rootView,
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
    public static LayoutFieldEtV2Binding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFieldEtV2Binding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout params here, because attachment is off. Attaching
        // happens in the addView call, which throws if attachToParent is true and parent is null.
        final View root = inflater.inflate(R.layout.layout_field_et_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFieldEtV2Binding bind(@NonNull final View rootView) {
        // Rejects a null root with an exception naming the argument before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the field itself. A different root type fails with ClassCastException
        // instead of a missing-id message.
        final AppCompatEditText etField = (AppCompatEditText) rootView;

        return new LayoutFieldEtV2Binding((AppCompatEditText) rootView, etField);
    }
}
