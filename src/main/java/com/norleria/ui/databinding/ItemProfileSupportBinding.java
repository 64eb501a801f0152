/*
 * Wraps a layout that consists of one AppCompatTextView at its root; bind performs no ID lookup,
 * and both fields of the binding refer to that same view.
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

public final class ItemProfileSupportBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvProfileSupport;

  private ItemProfileSupportBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvProfileSupport) {
    this.rootView = rootView;
    this.tvProfileSupport = tvProfileSupport;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the text view itself because attaching is done separately by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSupportBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null argument at runtime, hence this explicit check that names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an AppCompatTextView; getRoot and
    // tvProfileSupport then return one and the same view.
    AppCompatTextView tvProfileSupport = (AppCompatTextView) rootView;

    return new ItemProfileSupportBinding((AppCompatTextView) rootView, tvProfileSupport);
  }
}
