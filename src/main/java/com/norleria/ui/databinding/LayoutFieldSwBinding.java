/*
 * Binds a layout whose root view is a single SwitchCompat, so swField and getRoot() are the same
 * instance. inflate builds the view and bind casts it without any id lookup.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.norleria.ui.R;

public final class LayoutFieldSwBinding implements ViewBinding {

    @NonNull
    public final SwitchCompat swField;

    @NonNull
    private final SwitchCompat rootView;

    private LayoutFieldSwBinding(@NonNull final SwitchCompat rootView,
                                 @NonNull final SwitchCompat swField) {
        this.rootView = rootView;
        this.swField = swField;
    }

    @NonNull
    @Override
    public SwitchCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFieldSwBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFieldSwBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attachment is off so the inflater only uses parent for layout params. The addView below
        // attaches the root and needs a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.layout_field_sw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFieldSwBinding bind(@NonNull final View rootView) {
        // A null root fails here with a message naming the argument, rather than later during the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a SwitchCompat.
        final SwitchCompat swField = (SwitchCompat) rootView;

        return new LayoutFieldSwBinding((SwitchCompat) rootView, swField);
    }
}
