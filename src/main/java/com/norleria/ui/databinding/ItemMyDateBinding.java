/*
 * Holds seven child views of the item_my_date layout under a ConstraintLayout root: a guideline,
 * five text views and a separator. inflate builds the layout and passes its root to bind, which
 * returns a holder only when every child is found. getRoot() gives back the root for adding to a
 * list or container. Callers set content through the public final fields, which never change after
 * construction.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class ItemMyDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glMyDate;

  @NonNull
  public final AppCompatTextView tvMyDateBegin;

  @NonNull
  public final AppCompatTextView tvMyDateBeginValue;

  @NonNull
  public final AppCompatTextView tvMyDateEnd;

  @NonNull
  public final AppCompatTextView tvMyDateEndValue;

  @NonNull
  public final AppCompatTextView tvMyDateTitle;

  @NonNull
  public final View vSeparator;

  /**
   * Private, so only bind creates instances, after all seven lookups have succeeded.
   */
  private ItemMyDateBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glMyDate,
      @NonNull AppCompatTextView tvMyDateBegin, @NonNull AppCompatTextView tvMyDateBeginValue,
      @NonNull AppCompatTextView tvMyDateEnd, @NonNull AppCompatTextView tvMyDateEndValue,
      @NonNull AppCompatTextView tvMyDateTitle, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.glMyDate = glMyDate;
    this.tvMyDateBegin = tvMyDateBegin;
    this.tvMyDateBeginValue = tvMyDateBeginValue;
    this.tvMyDateEnd = tvMyDateEnd;
    this.tvMyDateEndValue = tvMyDateEndValue;
    this.tvMyDateTitle = tvMyDateTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Adding the view happens afterwards, so
    // bind receives the item root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDateBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The guideline is looked up like the visible views, so a layout without it fails here too.
    missingId: {
      id = R.id.gl_my_date;
      Guideline glMyDate = ViewBindings.findChildViewById(rootView, id);
      if (glMyDate == null) {
        break missingId;
      }

      id = R.id.tv_my_date_begin;
      AppCompatTextView tvMyDateBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDateBegin == null) {
        break missingId;
      }

      id = R.id.tv_my_date_begin_value;
      AppCompatTextView tvMyDateBeginValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDateBeginValue == null) {
        break missingId;
      }

      id = R.id.tv_my_date_end;
      AppCompatTextView tvMyDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_my_date_end_value;
      AppCompatTextView tvMyDateEndValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDateEndValue == null) {
        break missingId;
      }

      id = R.id.tv_my_date_title;
      AppCompatTextView tvMyDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDateTitle == null) {
        break missingId;
      }

      // The lookup is limited to views under this root, so a v_separator in another row is never
      // picked up.
      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root cast is the last step. A root that is not a ConstraintLayout throws
      // ClassCastException only after all seven children were found.
      return new ItemMyDateBinding((ConstraintLayout) rootView, glMyDate, tvMyDateBegin,
          tvMyDateBeginValue, tvMyDateEnd, tvMyDateEndValue, tvMyDateTitle, vSeparator);
    }
    // getResourceName turns the int id into a package:id/name string. If tv_my_date_end_value
    // alone is absent, the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
