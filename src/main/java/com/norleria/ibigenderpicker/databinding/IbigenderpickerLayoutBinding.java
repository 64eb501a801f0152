/*
 * Gives typed access to the gender picker layout: a LinearLayout root that holds a text view and a
 * toggle button for female and for male. The inflate overloads build the ibigenderpicker_layout
 * tree and pass it to bind. bind finds the four children by id and either returns an instance or
 * throws, naming the first one that is absent.
 */
package com.norleria.ibigenderpicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ibigenderpicker.R;

public final class IbigenderpickerLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so a root of any other type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView femaleTextview;

  @NonNull
  public final ToggleButton femaleTogglebutton;

  @NonNull
  public final TextView maleTextview;

  @NonNull
  public final ToggleButton maleTogglebutton;

  private IbigenderpickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView femaleTextview, @NonNull ToggleButton femaleTogglebutton,
      @NonNull TextView maleTextview, @NonNull ToggleButton maleTogglebutton) {
    this.rootView = rootView;
    this.femaleTextview = femaleTextview;
    this.femaleTogglebutton = femaleTogglebutton;
    this.maleTextview = maleTextview;
    this.maleTogglebutton = maleTogglebutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IbigenderpickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbigenderpickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so addView below does the attaching; a non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.ibigenderpicker_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbigenderpickerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.female_textview;
      TextView femaleTextview = ViewBindings.findChildViewById(rootView, id);
      if (femaleTextview == null) {
        break missingId;
      }

      // Checks run in field order; for example, if the female text view is present but this toggle
      // is absent, the thrown message names female_togglebutton.
      id = R.id.female_togglebutton;
      ToggleButton femaleTogglebutton = ViewBindings.findChildViewById(rootView, id);
      if (femaleTogglebutton == null) {
        break missingId;
      }

      id = R.id.male_textview;
      TextView maleTextview = ViewBindings.findChildViewById(rootView, id);
      if (maleTextview == null) {
        break missingId;
      }

      id = R.id.male_togglebutton;
      ToggleButton maleTogglebutton = ViewBindings.findChildViewById(rootView, id);
      if (maleTogglebutton == null) {
        break missingId;
      }

      return new IbigenderpickerLayoutBinding((LinearLayout) rootView, femaleTextview,
          femaleTogglebutton, maleTextview, maleTogglebutton);
    }
    // getResourceName expands the int id to its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
