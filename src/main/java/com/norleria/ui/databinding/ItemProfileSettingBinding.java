/*
 * Binds a layout whose root is itself a single AppCompatTextView, so no child lookup is needed and
 * bind simply wraps the root.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.norleria.ui.R;

public final class ItemProfileSettingBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvProfileSetting;

  private ItemProfileSettingBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvProfileSetting) {
    this.rootView = rootView;
    this.tvProfileSetting = tvProfileSetting;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSettingBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null root is rejected explicitly,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top element to be an AppCompatTextView. tvProfileSetting and
    // rootView end up as the same object, so setting text through either field changes the one
    // view.
    AppCompatTextView tvProfileSetting = (AppCompatTextView) rootView;

    return new ItemProfileSettingBinding((AppCompatTextView) rootView, tvProfileSetting);
  }
}
