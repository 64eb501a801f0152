/*
 * Wraps the dialog_list layout so callers reach its list and title views through typed fields.
 * Both inflate overloads end in bind. bind looks up each child by ID, fails on the first missing
 * one, and only then builds the instance around the ConstraintLayout root.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

/**
 * Binding definition for {@code dialog_list.xml}.
 */
public final class DialogListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogListBinding(@NonNull ConstraintLayout rootView, @NonNull ListView lvList,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.lvList = lvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout parameters, and it
    // returns the inflated root itself. Adding that root by hand afterwards keeps it as the value
    // passed to bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found. For
    // example, a layout with lv_list but no tv_title reports tv_title.
    int id;
    missingId: {
      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogListBinding((ConstraintLayout) rootView, lvList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
