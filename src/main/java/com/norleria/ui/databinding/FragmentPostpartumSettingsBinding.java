/*
 * Holds typed references to the views of the postpartum settings layout, including an ImTextField
 * and a plain divider View. inflate creates the layout and passes its root to bind, which looks up
 * five required children by id. The instance is built only if all five exist; otherwise bind
 * throws with the name of the first id it could not find. Unlike the other two bindings, it has no
 * nested include binding and no field that aliases the root.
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
import com.norleria.ui.views.fields.impls.ImTextField;

public final class FragmentPostpartumSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar tbPostpartumSettings;

  @NonNull
  public final ImTextField tfPostpartumSettingsBirthDate;

  @NonNull
  public final AppCompatTextView tvPostpartumSettingsBirthDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so any view class under v_toolbar_divider satisfies the lookup.
   */
  @NonNull
  public final View vToolbarDivider;

  private FragmentPostpartumSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar tbPostpartumSettings,
      @NonNull ImTextField tfPostpartumSettingsBirthDate,
      @NonNull AppCompatTextView tvPostpartumSettingsBirthDate,
      @NonNull AppCompatTextView tvTitle, @NonNull View vToolbarDivider) {
    this.rootView = rootView;
    this.tbPostpartumSettings = tbPostpartumSettings;
    this.tfPostpartumSettingsBirthDate = tfPostpartumSettingsBirthDate;
    this.tvPostpartumSettingsBirthDate = tvPostpartumSettingsBirthDate;
    this.tvTitle = tvTitle;
    this.vToolbarDivider = vToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostpartumSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attaches nothing; the caller is responsible for placing getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostpartumSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for its layout params; attaching is done by hand below, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_postpartum_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostpartumSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run from toolbar to divider; the first null breaks out with id still holding that
    // view's id, so later views are never checked.
    missingId: {
      id = R.id.tb_postpartum_settings;
      Toolbar tbPostpartumSettings = ViewBindings.findChildViewById(rootView, id);
      if (tbPostpartumSettings == null) {
        break missingId;
      }

      id = R.id.tf_postpartum_settings_birth_date;
      ImTextField tfPostpartumSettingsBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tfPostpartumSettingsBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_postpartum_settings_birth_date;
      AppCompatTextView tvPostpartumSettingsBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostpartumSettingsBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_toolbar_divider;
      View vToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarDivider == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout but has every child fails with ClassCastException rather than the
      // missing-view message.
      return new FragmentPostpartumSettingsBinding((ConstraintLayout) rootView,
          tbPostpartumSettings, tfPostpartumSettingsBirthDate, tvPostpartumSettingsBirthDate,
          tvTitle, vToolbarDivider);
    }
    // The resource name, rather than the raw integer, goes into the message so the failure points
    // to a readable id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
