/*
 * Gives typed access to the shortcuts layout: a title text and three shortcut items. Each item is
 * exposed as its own ItemShortcutBinding rather than as a plain view. bind finds each item view by
 * id below the root and hands it to ItemShortcutBinding.bind, so each nested binding reaches the
 * views inside that item. The title is looked up last. A missing id stops binding with a
 * NullPointerException that names it.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class LayoutShortcutsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding built from the view with id i_shortcuts_1. The three items are distinct
     * instances, each bound to its own subtree.
     */
    @NonNull
    public final ItemShortcutBinding iShortcuts1;

    @NonNull
    public final ItemShortcutBinding iShortcuts2;

    @NonNull
    public final ItemShortcutBinding iShortcuts3;

    @NonNull
    public final AppCompatTextView tvShortcutsTitle;

    /**
     * Private, so callers obtain instances only through bind or inflate, which check every item
     * and the title first.
     */
    private LayoutShortcutsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemShortcutBinding iShortcuts1, @NonNull ItemShortcutBinding iShortcuts2,
            @NonNull ItemShortcutBinding iShortcuts3,
            @NonNull AppCompatTextView tvShortcutsTitle) {
        this.rootView = rootView;
        this.iShortcuts1 = iShortcuts1;
        this.iShortcuts2 = iShortcuts2;
        this.iShortcuts3 = iShortcuts3;
        this.tvShortcutsTitle = tvShortcutsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShortcutsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater size the root from the parent's layout params type
        // without attaching it; attachToParent set to true needs a non-null parent because addView
        // is called on it.
        View root = inflater.inflate(R.layout.layout_shortcuts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShortcutsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each item is wrapped as soon as it is found. If tv_shortcuts_title is missing, the three
        // nested bindings are already built and are discarded when the exception is thrown.
        missingId: {
            id = R.id.i_shortcuts_1;
            View iShortcuts1 = ViewBindings.findChildViewById(rootView, id);
            if (iShortcuts1 == null) {
                break missingId;
            }
            // Only the found item view is passed, so the nested bind searches inside that item and
            // cannot pick up views from the sibling items.
            ItemShortcutBinding binding_iShortcuts1 = ItemShortcutBinding.bind(iShortcuts1);

            id = R.id.i_shortcuts_2;
            View iShortcuts2 = ViewBindings.findChildViewById(rootView, id);
            if (iShortcuts2 == null) {
                break missingId;
            }
            ItemShortcutBinding binding_iShortcuts2 = ItemShortcutBinding.bind(iShortcuts2);

            id = R.id.i_shortcuts_3;
            View iShortcuts3 = ViewBindings.findChildViewById(rootView, id);
            if (iShortcuts3 == null) {
                break missingId;
            }
            ItemShortcutBinding binding_iShortcuts3 = ItemShortcutBinding.bind(iShortcuts3);

            // The title is a direct lookup with no nested binding, and its absence is reported by
            // its own id.
            id = R.id.tv_shortcuts_title;
            AppCompatTextView tvShortcutsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShortcutsTitle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // after every lookup has succeeded.
            return new LayoutShortcutsBinding((ConstraintLayout) rootView, binding_iShortcuts1,
                    binding_iShortcuts2, binding_iShortcuts3, tvShortcutsTitle);
        }
        // Reached only through a break; the message names the resource whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
