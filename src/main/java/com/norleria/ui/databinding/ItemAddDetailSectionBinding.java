/*
 * Binds a section header row of R.layout.item_add_detail_section, exposing a count image and text,
 * a header text, and three plain Views used as the header block and its top and bottom lines.
 * inflate loads the tree and calls bind, which finds all six children in order and builds the
 * binding only when none is missing.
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

public final class ItemAddDetailSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCount;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final View vHeader;

  @NonNull
  public final View vHeaderBottomLine;

  @NonNull
  public final View vHeaderTopLine;

  /**
   * Private; bind calls it only after all six lookups succeed, so no field is ever null.
   */
  private ItemAddDetailSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCount, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvHeader, @NonNull View vHeader, @NonNull View vHeaderBottomLine,
      @NonNull View vHeaderTopLine) {
    this.rootView = rootView;
    this.ivCount = ivCount;
    this.tvCount = tvCount;
    this.tvHeader = tvHeader;
    this.vHeader = vHeader;
    this.vHeaderBottomLine = vHeaderBottomLine;
    this.vHeaderTopLine = vHeaderTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDetailSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDetailSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params; attachToParent true
    // then requires parent to be non-null for addView below.
    View root = inflater.inflate(R.layout.item_add_detail_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDetailSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out to the throw after this block, leaving id at the view that failed.
    missingId: {
      id = R.id.iv_count;
      AppCompatImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_header;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The three line and header views are looked up as plain View, so any view type with these
      // ids satisfies bind.
      id = R.id.v_header;
      View vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      id = R.id.v_header_bottom_line;
      View vHeaderBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderBottomLine == null) {
        break missingId;
      }

      id = R.id.v_header_top_line;
      View vHeaderTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderTopLine == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemAddDetailSectionBinding((ConstraintLayout) rootView, ivCount, tvCount,
          tvHeader, vHeader, vHeaderBottomLine, vHeaderTopLine);
    }
    // If only the top line is missing, the five earlier lookups pass and id stays at
    // R.id.v_header_top_line, whose resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
