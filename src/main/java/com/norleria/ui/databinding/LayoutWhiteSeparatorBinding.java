/*
 * Gives typed access to the white separator layout: a ConstraintLayout root with two plain View
 * lines, v_event_title_line and v_space_line. inflate builds the tree and passes it to bind. bind
 * finds both lines below the root and throws a NullPointerException naming the first id it cannot
 * find.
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

public final class LayoutWhiteSeparatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view carrying this id satisfies the lookup and no type mismatch
     * can occur here.
     */
    @NonNull
    public final View vEventTitleLine;

    @NonNull
    public final View vSpaceLine;

    /**
     * Private, so instances exist only after bind has found both lines.
     */
    private LayoutWhiteSeparatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull View vEventTitleLine, @NonNull View vSpaceLine) {
        this.rootView = rootView;
        this.vEventTitleLine = vEventTitleLine;
        this.vSpaceLine = vSpaceLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWhiteSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWhiteSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params for the root; attaching is a separate addView, so
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_white_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWhiteSeparatorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup; if the first line is missing, the break reports
        // v_event_title_line and the second lookup never runs.
        missingId: {
            id = R.id.v_event_title_line;
            View vEventTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (vEventTitleLine == null) {
                break missingId;
            }

            id = R.id.v_space_line;
            View vSpaceLine = ViewBindings.findChildViewById(rootView, id);
            if (vSpaceLine == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // after both lines were found.
            return new LayoutWhiteSeparatorBinding((ConstraintLayout) rootView, vEventTitleLine,
                    vSpaceLine);
        }
        // Reached only by a break; the message carries the resource name of the missing line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
