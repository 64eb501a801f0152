/*
 * Wraps the item_exam layout, a ConstraintLayout holding a details button, a checkbox, three text
 * views and a separator. inflate creates the tree and forwards its root to bind. bind finds each
 * required child by ID in declaration order, stopping at the first one missing. Callers use the
 * public fields to fill in and wire up one exam row.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

public final class ItemExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImButton is a custom view type. The lookup is only checked for null, so a view of another
   * class under this ID would fail at assignment rather than with the missing-view message.
   */
  @NonNull
  public final ImButton btExamDetails;

  @NonNull
  public final AppCompatCheckBox cbExam;

  @NonNull
  public final AppCompatTextView tvExamDescription;

  @NonNull
  public final AppCompatTextView tvExamNote;

  @NonNull
  public final AppCompatTextView tvExamTitle;

  @NonNull
  public final View vSeparator;

  private ItemExamBinding(@NonNull ConstraintLayout rootView, @NonNull ImButton btExamDetails,
      @NonNull AppCompatCheckBox cbExam, @NonNull AppCompatTextView tvExamDescription,
      @NonNull AppCompatTextView tvExamNote, @NonNull AppCompatTextView tvExamTitle,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btExamDetails = btExamDetails;
    this.cbExam = cbExam;
    this.tvExamDescription = tvExamDescription;
    this.tvExamNote = tvExamNote;
    this.tvExamTitle = tvExamTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, when asked for, is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is fixed: button, checkbox, description, note, title, separator. If both
      // cb_exam and tv_exam_note are absent, only cb_exam is reported.
      id = R.id.bt_exam_details;
      ImButton btExamDetails = ViewBindings.findChildViewById(rootView, id);
      if (btExamDetails == null) {
        break missingId;
      }

      id = R.id.cb_exam;
      AppCompatCheckBox cbExam = ViewBindings.findChildViewById(rootView, id);
      if (cbExam == null) {
        break missingId;
      }

      id = R.id.tv_exam_description;
      AppCompatTextView tvExamDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvExamDescription == null) {
        break missingId;
      }

      id = R.id.tv_exam_note;
      AppCompatTextView tvExamNote = ViewBindings.findChildViewById(rootView, id);
      if (tvExamNote == null) {
        break missingId;
      }

      id = R.id.tv_exam_title;
      AppCompatTextView tvExamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTitle == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws after every child was found.
      return new ItemExamBinding((ConstraintLayout) rootView, btExamDetails, cbExam,
          tvExamDescription, tvExamNote, tvExamTitle, vSeparator);
    }
    // The resource name is fetched only on failure, from the ID left in id by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
