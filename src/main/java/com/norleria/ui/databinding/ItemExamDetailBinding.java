/*
 * Binds the item_exam_detail layout, a LinearLayout with a title, a description and a separator,
 * to typed fields. inflate creates the tree and calls bind, which resolves the three children by
 * ID and raises a NullPointerException naming the first one it cannot find. The root and children
 * are fixed once the binding is built.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class ItemExamDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvExamDetailDescription;

  @NonNull
  public final AppCompatTextView tvExamDetailTitle;

  @NonNull
  public final View vSeparator;

  private ItemExamDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvExamDetailDescription,
      @NonNull AppCompatTextView tvExamDetailTitle, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.tvExamDetailDescription = tvExamDetailDescription;
    this.tvExamDetailTitle = tvExamDetailTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, parent must be non-null for
    // addView to succeed.
    View root = inflater.inflate(R.layout.item_exam_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The description is checked before the title, so a layout missing both reports
      // tv_exam_detail_description.
      id = R.id.tv_exam_detail_description;
      AppCompatTextView tvExamDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvExamDetailDescription == null) {
        break missingId;
      }

      id = R.id.tv_exam_detail_title;
      AppCompatTextView tvExamDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExamDetailTitle == null) {
        break missingId;
      }

      // v_separator is looked up only within this root, so the same ID name in another item layout
      // does not interfere.
      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemExamDetailBinding((LinearLayout) rootView, tvExamDetailDescription,
          tvExamDetailTitle, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
