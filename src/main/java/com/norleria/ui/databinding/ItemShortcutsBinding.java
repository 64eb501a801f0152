/*
 * Wraps the shortcuts layout, whose root is itself a ShortcutsView, so bind performs no child
 * lookups and only casts the root. The same object is stored both as rootView and as scShortcuts.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norleria.ui.R;
import com.norleria.ui.views.shortcuts.ShortcutsView;

public final class ItemShortcutsBinding implements ViewBinding {
  @NonNull
  private final ShortcutsView rootView;

  @NonNull
  public final ShortcutsView scShortcuts;

  private ItemShortcutsBinding(@NonNull ShortcutsView rootView,
      @NonNull ShortcutsView scShortcuts) {
    this.rootView = rootView;
    this.scShortcuts = scShortcuts;
  }

  @Override
  @NonNull
  public ShortcutsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutsBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because no lookup runs that would reject a null root. The
    // casts below throw ClassCastException if the root is some other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShortcutsView scShortcuts = (ShortcutsView) rootView;

    return new ItemShortcutsBinding((ShortcutsView) rootView, scShortcuts);
  }
}
