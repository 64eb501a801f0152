/*
 * Wraps a layout whose root is a single ComposeView and gives typed access to it without any
 * bindable variables. inflate builds the view and hands it to bind, which only checks for null and
 * casts the root.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.norleria.ui.R;

import java.util.Objects;

/**
 * A view binding class for the view compose_view.xml.
 *
 * <p>The binding class' instances hold a direct reference to the root view.
 */
public final class ComposeViewBinding implements ViewBinding {
    /**
     * The only view held; getRoot returns it.
     */
    @NonNull
    private final ComposeView rootView;

    private ComposeViewBinding(
        @NonNull ComposeView rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ComposeView getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of this view binding for the layout
     * {@code R.layout.compose_view}.
     *
     * @param inflater The layout inflater used in the inflation
     * @return a new view inflated from the layout R.layout.compose_view
     */
    @NonNull
    public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of this view binding for the layout
     * {@code R.layout.compose_view}.
     *
     * @param inflater The layout inflater used in the inflation
     * @param parent ViewGroup that is the parent of this view hierarchy (optional)
     * @param attachToParent If true, the inflated view will be attached to the parent view.
     * @return a new view inflated from the layout R.layout.compose_view
     */
    @NonNull
    public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachment off, so parent only supplies layout parameters and
        // attaching happens explicitly below. A null parent with attachToParent true therefore
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.compose_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so the null check and cast are done in one place.
        return bind(root);
    }

    /**
     * Binds the current view hierarchy with <code>view</code> as the root.
     *
     * @param view the view to bind to
     * @return a new view binding instance
     * @throws NullPointerException when view is null
     */
    @NonNull
    public static ComposeViewBinding bind(@NonNull View view) {
        Objects.requireNonNull(view, "rootView");

        // The cast throws ClassCastException if the view is not a ComposeView, for example when
        // the root of another layout is passed.
        return new ComposeViewBinding((ComposeView) view);
    }
}
