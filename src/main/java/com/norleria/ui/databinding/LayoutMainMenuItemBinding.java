/*
 * Binds a LinearLayout menu item with three required children: two image views and a text view.
 * llRoot is the root itself rather than a looked-up child, so llRoot and getRoot() return the same
 * object. inflate builds the tree and passes it to bind. bind searches the children in order and
 * throws naming the first missing id, so a returned binding has every field set.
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

public final class LayoutMainMenuItemBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView ivMainMenuItemIcon;

    @NonNull
    public final AppCompatImageView ivMainMenuSelectedHighlighter;

    /**
     * Same instance as rootView; bind assigns it by casting the root, not by an id search.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final AppCompatTextView tvMainMenuItemText;

    @NonNull
    private final LinearLayout rootView;

    private LayoutMainMenuItemBinding(@NonNull final LinearLayout rootView,
                                      @NonNull final AppCompatImageView ivMainMenuItemIcon,
                                      @NonNull final AppCompatImageView ivMainMenuSelectedHighlighter,
                                      @NonNull final LinearLayout llRoot,
                                      @NonNull final AppCompatTextView tvMainMenuItemText) {
        this.rootView = rootView;
        this.ivMainMenuItemIcon = ivMainMenuItemIcon;
        this.ivMainMenuSelectedHighlighter = ivMainMenuSelectedHighlighter;
        this.llRoot = llRoot;
        this.tvMainMenuItemText = tvMainMenuItemText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMainMenuItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainMenuItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is used for layout params only, because attachment is off. addView does the
        // attaching and throws if attachToParent is true while parent is null.
        final View root = inflater.inflate(R.layout.layout_main_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainMenuItemBinding bind(@NonNull final View rootView) {
        // Reassigned before every search so the exception reports the id that was not found.
        int id;

        id = R.id.iv_main_menu_item_icon;
        final AppCompatImageView ivMainMenuItemIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivMainMenuItemIcon != null) {
            id = R.id.iv_main_menu_selected_highlighter;
            final AppCompatImageView ivMainMenuSelectedHighlighter = (AppCompatImageView)
                    ViewBindings.findChildViewById(rootView, id);
            if (ivMainMenuSelectedHighlighter != null) {
                // The cast sits between searches. A root that is not a LinearLayout throws
                // ClassCastException here, after both image views are found but before
                // tv_main_menu_item_text is searched.
                final LinearLayout llRoot = (LinearLayout) rootView;

                id = R.id.tv_main_menu_item_text;
                // Example: if only this view is missing, id is R.id.tv_main_menu_item_text and the
                // exception names it.
                final AppCompatTextView tvMainMenuItemText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvMainMenuItemText != null) {
                    // rootView is passed twice, once as the root and once as llRoot, so both
                    // fields hold the same LinearLayout.
                    return new LayoutMainMenuItemBinding((LinearLayout) rootView, ivMainMenuItemIcon,
                            ivMainMenuSelectedHighlighter, llRoot, tvMainMenuItemText);
                }
            }
        }
        // Reached when any nested check fails. getResourceName resolves the stored id through the
        // root's Resources.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
