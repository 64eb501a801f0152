/*
 * Wraps layout_field_ac, whose root is itself an AppCompatAutoCompleteTextView, so rootView and
 * acField always refer to the same view. inflate builds the view and calls bind. bind does no
 * child lookup; it only checks the root for null and casts it.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;

import com.norleria.ui.R;

public final class LayoutFieldAcBinding implements ViewBinding {
  @NonNull
  private final AppCompatAutoCompleteTextView rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView acField;

  private LayoutFieldAcBinding(@NonNull AppCompatAutoCompleteTextView rootView,
      @NonNull AppCompatAutoCompleteTextView acField) {
    this.rootView = rootView;
    this.acField = acField;
  }

  @Override
  @NonNull
  public AppCompatAutoCompleteTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFieldAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFieldAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the autocomplete view itself is returned and cast by bind. addView then
    // attaches it if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_field_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFieldAcBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    AppCompatAutoCompleteTextView acField = (AppCompatAutoCompleteTextView) rootView;

    return new LayoutFieldAcBinding((AppCompatAutoCompleteTextView) rootView, acField);
  }
}
