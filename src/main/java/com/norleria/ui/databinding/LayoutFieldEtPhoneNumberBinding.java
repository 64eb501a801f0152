/*
 * Binds a LinearLayout root that holds two required children, an edit field and a prefix text
 * view. Both are found by id. The inflate overloads create the tree and delegate to bind. bind
 * looks up the children in order and stops at the first one missing, so any binding it returns has
 * every field non-null.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class LayoutFieldEtPhoneNumberBinding implements ViewBinding {

    @NonNull
    public final AppCompatEditText etField;

    @NonNull
    public final AppCompatTextView tvPhoneNumberPrefix;

    @NonNull
    private final LinearLayout rootView;

    private LayoutFieldEtPhoneNumberBinding(@NonNull final LinearLayout rootView,
                                            @NonNull final AppCompatEditText etField,
                                            @NonNull final AppCompatTextView tvPhoneNumberPrefix) {
        this.rootView = rootView;
        this.etField = etField;
        this.tvPhoneNumberPrefix = tvPhoneNumberPrefix;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFieldEtPhoneNumberBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFieldEtPhoneNumberBinding inflate(@NonNull final LayoutInflater inflater,
                                                          @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing the parent with attachment off lets the inflater give the root layout params,
        // and the addView below does the attaching. A true attachToParent with a null parent
        // throws at addView.
        final View root = inflater.inflate(R.layout.layout_field_et_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFieldEtPhoneNumberBinding bind(@NonNull final View rootView) {
        // id lives outside the nested checks so the exception below can report whichever id was
        // tried last, which is the first missing view.
        int id;

        id = R.id.et_field;
        final AppCompatEditText etField = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
        if (etField != null) {
            id = R.id.tv_phone_number_prefix;
            final AppCompatTextView tvPhoneNumberPrefix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            // Example: if et_field is found but tv_phone_number_prefix is not, id still holds
            // R.id.tv_phone_number_prefix, and the message shows that resource's name.
            if (tvPhoneNumberPrefix != null) {
                // The root is only cast once both children exist. A root that is not a
                // LinearLayout throws ClassCastException here.
                return new LayoutFieldEtPhoneNumberBinding((LinearLayout) rootView, etField, tvPhoneNumberPrefix);
            }
        }
        // The resource name is resolved through the root's own Resources, so the message shows a
        // readable id rather than a number.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
