/*
 * Binds a ConstraintLayout root with two required child views, both kept as plain View, so bind
 * needs no cast for them. inflate creates the tree and passes it to bind. bind finds each child by
 * id and throws naming the first missing one, so a returned binding always holds both children.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class LayoutGraySeparatorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View vEventTitleLine;

    @NonNull
    public final View vSpaceLine;

    private LayoutGraySeparatorBinding(@NonNull final ConstraintLayout rootView,
                                       @NonNull final View vEventTitleLine,
                                       @NonNull final View vSpaceLine) {
        this.rootView = rootView;
        this.vEventTitleLine = vEventTitleLine;
        this.vSpaceLine = vSpaceLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutGraySeparatorBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes no parent, which leaves the root unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGraySeparatorBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent,
                                                     final boolean attachToParent) {
        // Attachment is off so the inflater uses parent only for layout params. addView then
        // attaches the root, and it needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.layout_gray_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGraySeparatorBinding bind(@NonNull final View rootView) {
        // Holds the id currently being sought, so the exception at the end names the view that was
        // not found.
        int id;

        id = R.id.v_event_title_line;
        final View vEventTitleLine = ViewBindings.findChildViewById(rootView, id);
        if (vEventTitleLine != null) {
            id = R.id.v_space_line;
            // Example: if v_event_title_line exists but v_space_line does not, id is
            // R.id.v_space_line when the exception is built.
            final View vSpaceLine = ViewBindings.findChildViewById(rootView, id);
            if (vSpaceLine != null) {
                // The only cast is on the root, which throws ClassCastException if the root is not
                // a ConstraintLayout.
                return new LayoutGraySeparatorBinding((ConstraintLayout) rootView, vEventTitleLine, vSpaceLine);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
