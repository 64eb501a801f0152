/*
 * Wraps R.layout.item_add_detail_mood_radio, whose root is itself a LayoutRadioButton, so the
 * binding has no child fields and bind only checks and casts the root.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norleria.ui.R;
import com.norleria.ui.views.common.radio.LayoutRadioButton;

public final class ItemAddDetailMoodRadioBinding implements ViewBinding {
  @NonNull
  private final LayoutRadioButton rootView;

  private ItemAddDetailMoodRadioBinding(@NonNull LayoutRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LayoutRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDetailMoodRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDetailMoodRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_detail_mood_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDetailMoodRadioBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is the only case given a named
    // NullPointerException, and its message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast throws ClassCastException if the layout's root is not a LayoutRadioButton.
    return new ItemAddDetailMoodRadioBinding((LayoutRadioButton) rootView);
  }
}
