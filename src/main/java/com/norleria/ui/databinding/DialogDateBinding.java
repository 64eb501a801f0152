/*
 * Binds R.layout.dialog_date: a ConstraintLayout root with a done button, an ImDatePicker, a close
 * icon, an error text and a title. inflate builds the views and hands the root to bind. bind finds
 * each child by id in turn and either builds the binding or throws a NullPointerException naming
 * the first absent child. The stored fields let callers reach the picker and texts without further
 * lookups.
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
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.date.ImDatePicker;

public final class DialogDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btDone;

  @NonNull
  public final ImDatePicker dpPicker;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDateError;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogDateBinding(@NonNull ConstraintLayout rootView, @NonNull ImButton btDone,
      @NonNull ImDatePicker dpPicker, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvDateError, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.dpPicker = dpPicker;
    this.ivClose = ivClose;
    this.tvDateError = tvDateError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, the only combination this overload uses, so addView
    // is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is needed when attachToParent is true; with a null parent and true, addView below
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checked order is bt_done, dp_picker, iv_close, tv_date_error, tv_title. When several are
    // absent, the one earliest in this list is reported.
    missingId: {
      id = R.id.bt_done;
      ImButton btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.dp_picker;
      ImDatePicker dpPicker = ViewBindings.findChildViewById(rootView, id);
      if (dpPicker == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_date_error;
      AppCompatTextView tvDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvDateError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all lookups; a differently typed root throws
      // ClassCastException rather than the missing-view exception.
      return new DialogDateBinding((ConstraintLayout) rootView, btDone, dpPicker, ivClose,
          tvDateError, tvTitle);
    }
    // getResourceName resolves the int id captured before the break into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
