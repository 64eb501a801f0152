/*
 * Binds the views of the fragment_postcard_child_name layout: an edit field, a radio group, two
 * radio buttons, a create button, a toolbar, a text view and a separator. Inflation always ends in
 * bind, which finds all eight children before constructing anything, so a partly filled instance
 * never exists. If any child is absent, bind throws and no binding is returned.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.common.radio.LayoutRadioButton;
import com.norleria.ui.views.common.radio.LayoutRadioGroup;
import com.norleria.ui.views.fields.impls.ImEditField;

public final class FragmentPostcardChildNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btPostcardChildNameCreate;

  @NonNull
  public final ImEditField efPostcardChildName;

  @NonNull
  public final LayoutRadioButton rbPostcardChildNameFemale;

  @NonNull
  public final LayoutRadioButton rbPostcardChildNameMale;

  @NonNull
  public final LayoutRadioGroup rgPostcardChildNameSex;

  @NonNull
  public final Toolbar tbPostcardChildName;

  @NonNull
  public final AppCompatTextView tvPostcardChildName;

  /**
   * Declared as plain View, so any class with this id satisfies the lookup; this field can never
   * fail with ClassCastException.
   */
  @NonNull
  public final View vSeparator;

  /**
   * Only bind calls this, and only after every argument was found non-null.
   */
  private FragmentPostcardChildNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btPostcardChildNameCreate, @NonNull ImEditField efPostcardChildName,
      @NonNull LayoutRadioButton rbPostcardChildNameFemale,
      @NonNull LayoutRadioButton rbPostcardChildNameMale,
      @NonNull LayoutRadioGroup rgPostcardChildNameSex, @NonNull Toolbar tbPostcardChildName,
      @NonNull AppCompatTextView tvPostcardChildName, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btPostcardChildNameCreate = btPostcardChildNameCreate;
    this.efPostcardChildName = efPostcardChildName;
    this.rbPostcardChildNameFemale = rbPostcardChildNameFemale;
    this.rbPostcardChildNameMale = rbPostcardChildNameMale;
    this.rgPostcardChildNameSex = rgPostcardChildNameSex;
    this.tbPostcardChildName = tbPostcardChildName;
    this.tvPostcardChildName = tvPostcardChildName;
    this.vSeparator = vSeparator;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostcardChildNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostcardChildNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; passing true would make the inflater return
    // parent, not the root that bind expects.
    View root = inflater.inflate(R.layout.fragment_postcard_child_name, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostcardChildNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block gives all eight checks one error path: a break skips the return and falls
    // through to the throw.
    missingId: {
      id = R.id.bt_postcard_child_name_create;
      ImButton btPostcardChildNameCreate = ViewBindings.findChildViewById(rootView, id);
      if (btPostcardChildNameCreate == null) {
        break missingId;
      }

      id = R.id.ef_postcard_child_name;
      ImEditField efPostcardChildName = ViewBindings.findChildViewById(rootView, id);
      if (efPostcardChildName == null) {
        break missingId;
      }

      // Both radio buttons are looked up before rg_postcard_child_name_sex. If a button and that
      // group are both missing, the button's id is the one reported.
      id = R.id.rb_postcard_child_name_female;
      LayoutRadioButton rbPostcardChildNameFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbPostcardChildNameFemale == null) {
        break missingId;
      }

      id = R.id.rb_postcard_child_name_male;
      LayoutRadioButton rbPostcardChildNameMale = ViewBindings.findChildViewById(rootView, id);
      if (rbPostcardChildNameMale == null) {
        break missingId;
      }

      id = R.id.rg_postcard_child_name_sex;
      LayoutRadioGroup rgPostcardChildNameSex = ViewBindings.findChildViewById(rootView, id);
      if (rgPostcardChildNameSex == null) {
        break missingId;
      }

      id = R.id.tb_postcard_child_name;
      Toolbar tbPostcardChildName = ViewBindings.findChildViewById(rootView, id);
      if (tbPostcardChildName == null) {
        break missingId;
      }

      id = R.id.tv_postcard_child_name;
      AppCompatTextView tvPostcardChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcardChildName == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root is cast last, after all children are known to be present.
      return new FragmentPostcardChildNameBinding((ConstraintLayout) rootView,
          btPostcardChildNameCreate, efPostcardChildName, rbPostcardChildNameFemale,
          rbPostcardChildNameMale, rgPostcardChildNameSex, tbPostcardChildName, tvPostcardChildName,
          vSeparator);
    }
    // Converts the numeric id to its resource name so the message is readable; this runs only when
    // a break left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
