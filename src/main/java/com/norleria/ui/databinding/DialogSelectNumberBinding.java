/*
 * Wraps the dialog_select_number layout, exposing a done ImButton, a close icon, the custom
 * NumberPicker and a title. inflate creates the tree under an optional parent and hands the root
 * to bind. bind finds the four children by ID and throws on the first missing one. The private
 * constructor then fixes them in final fields beside the ConstraintLayout root.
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
import com.norleria.ui.views.numberpicker.NumberPicker;

/**
 * Binding definition for {@code dialog_select_number.xml}.
 */
public final class DialogSelectNumberBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btDone;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NumberPicker npNumber;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogSelectNumberBinding(@NonNull ConstraintLayout rootView, @NonNull ImButton btDone,
      @NonNull AppCompatImageView ivClose, @NonNull NumberPicker npNumber,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.ivClose = ivClose;
    this.npNumber = npNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only after inflation, so bind still receives the
    // ConstraintLayout itself.
    View root = inflater.inflate(R.layout.dialog_select_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is done, close, number picker, title; it decides which ID the error reports
      // when several are absent.
      id = R.id.bt_done;
      ImButton btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.np_number;
      NumberPicker npNumber = ViewBindings.findChildViewById(rootView, id);
      if (npNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectNumberBinding((ConstraintLayout) rootView, btDone, ivClose, npNumber,
          tvTitle);
    }
    // Runs only after a break. For example, a missing np_number leaves id at that value, producing
    // a message ending in id/np_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
