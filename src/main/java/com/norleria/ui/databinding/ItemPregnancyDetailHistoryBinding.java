/*
 * Turns one row layout, a ConstraintLayout with an icon, a name text and a separator, into an
 * object whose final fields point straight at those views. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by ID and only then calls the
 * private constructor, so every field of a returned binding is non-null. bind can also wrap a row
 * inflated elsewhere, and it throws rather than return a partial binding.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class ItemPregnancyDetailHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPregnancyDetailHistoryIcon;

  @NonNull
  public final AppCompatTextView tvPregnancyDetailHistoryName;

  @NonNull
  public final View vSeparator;

  private ItemPregnancyDetailHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPregnancyDetailHistoryIcon,
      @NonNull AppCompatTextView tvPregnancyDetailHistoryName, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ivPregnancyDetailHistoryIcon = ivPregnancyDetailHistoryIcon;
    this.tvPregnancyDetailHistoryName = tvPregnancyDetailHistoryName;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPregnancyDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPregnancyDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand lets parent supply layout
    // params while inflate still returns the row itself, which bind needs as its root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_pregnancy_detail_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPregnancyDetailHistoryBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.iv_pregnancy_detail_history_icon;
      AppCompatImageView ivPregnancyDetailHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPregnancyDetailHistoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_detail_history_name;
      AppCompatTextView tvPregnancyDetailHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyDetailHistoryName == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise bind ends
      // in ClassCastException.
      return new ItemPregnancyDetailHistoryBinding((ConstraintLayout) rootView,
          ivPregnancyDetailHistoryIcon, tvPregnancyDetailHistoryName, vSeparator);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
