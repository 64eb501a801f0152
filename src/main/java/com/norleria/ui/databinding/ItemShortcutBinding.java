/*
 * Binds the shortcut item layout: a card root containing a background image, an icon image and an
 * autofit text view for the name. inflate builds the layout and delegates to bind. bind finds each
 * child by ID, checking the background, the icon and the name in that order. The finished instance
 * exposes these final references alongside the root returned by getRoot.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;
import com.norleria.ui.views.autofit.AppCompatAutofitTextView;

public final class ItemShortcutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivShortcutBackground;

  @NonNull
  public final AppCompatImageView ivShortcutIcon;

  /**
   * Declared with the AppCompatAutofitTextView type, so the layout must use that class for this
   * ID. A view of another class under this ID fails with ClassCastException when the lookup result
   * is assigned.
   */
  @NonNull
  public final AppCompatAutofitTextView tvShortcutName;

  private ItemShortcutBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivShortcutBackground, @NonNull AppCompatImageView ivShortcutIcon,
      @NonNull AppCompatAutofitTextView tvShortcutName) {
    this.rootView = rootView;
    this.ivShortcutBackground = ivShortcutBackground;
    this.ivShortcutIcon = ivShortcutIcon;
    this.tvShortcutName = tvShortcutName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_shortcut_background;
      AppCompatImageView ivShortcutBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutBackground == null) {
        break missingId;
      }

      id = R.id.iv_shortcut_icon;
      AppCompatImageView ivShortcutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutIcon == null) {
        break missingId;
      }

      id = R.id.tv_shortcut_name;
      AppCompatAutofitTextView tvShortcutName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutName == null) {
        break missingId;
      }

      return new ItemShortcutBinding((MaterialCardView) rootView, ivShortcutBackground, ivShortcutIcon,
          tvShortcutName);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
