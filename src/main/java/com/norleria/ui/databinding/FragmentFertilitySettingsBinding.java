/*
 * Binds the fertility settings layout, a ConstraintLayout holding two ImButtons, a RecyclerView, a
 * toolbar with a title, and two divider views. inflate creates the tree from
 * R.layout.fragment_fertility_settings and passes it to bind. bind resolves each child by id in
 * declaration order and throws a NullPointerException naming the first id it cannot find. When all
 * are present, bind builds the immutable holder. There are no nested bindings and no field
 * aliasing the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

public final class FragmentFertilitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btFertilitySettingsMenstrualHistory;

  @NonNull
  public final ImButton btFertilitySettingsPregnant;

  @NonNull
  public final RecyclerView rvFertilitySettings;

  @NonNull
  public final Toolbar tbFertilitySettings;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vToolbarDivider;

  /**
   * Callable only from bind, after all seven lookups have returned non-null views.
   */
  private FragmentFertilitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btFertilitySettingsMenstrualHistory,
      @NonNull ImButton btFertilitySettingsPregnant, @NonNull RecyclerView rvFertilitySettings,
      @NonNull Toolbar tbFertilitySettings, @NonNull AppCompatTextView tvTitle,
      @NonNull View vDivider, @NonNull View vToolbarDivider) {
    this.rootView = rootView;
    this.btFertilitySettingsMenstrualHistory = btFertilitySettingsMenstrualHistory;
    this.btFertilitySettingsPregnant = btFertilitySettingsPregnant;
    this.rvFertilitySettings = rvFertilitySettings;
    this.tbFertilitySettings = tbFertilitySettings;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vToolbarDivider = vToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFertilitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFertilitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a supplied parent only provides
    // suitable LayoutParams.
    View root = inflater.inflate(R.layout.fragment_fertility_settings, parent, false);
    // Requires a non-null parent when true; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFertilitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.bt_fertility_settings_menstrual_history;
      // Searches descendants of rootView only; a view with this id that is not an ImButton throws
      // ClassCastException at the assignment.
      ImButton btFertilitySettingsMenstrualHistory = ViewBindings.findChildViewById(rootView, id);
      if (btFertilitySettingsMenstrualHistory == null) {
        break missingId;
      }

      id = R.id.bt_fertility_settings_pregnant;
      ImButton btFertilitySettingsPregnant = ViewBindings.findChildViewById(rootView, id);
      if (btFertilitySettingsPregnant == null) {
        break missingId;
      }

      id = R.id.rv_fertility_settings;
      RecyclerView rvFertilitySettings = ViewBindings.findChildViewById(rootView, id);
      if (rvFertilitySettings == null) {
        break missingId;
      }

      id = R.id.tb_fertility_settings;
      Toolbar tbFertilitySettings = ViewBindings.findChildViewById(rootView, id);
      if (tbFertilitySettings == null) {
        break missingId;
      }

      // tv_title also appears in the main fertility binding; each lookup searches only under its
      // own root, so the shared id does not conflict.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_toolbar_divider;
      View vToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarDivider == null) {
        break missingId;
      }

      // Here the root is cast only after every child is found, so a root of the wrong type is
      // reported as a ClassCastException and only once all ids have passed.
      return new FragmentFertilitySettingsBinding((ConstraintLayout) rootView,
          btFertilitySettingsMenstrualHistory, btFertilitySettingsPregnant, rvFertilitySettings,
          tbFertilitySettings, tvTitle, vDivider, vToolbarDivider);
    }
    // Reached solely by a break, with id set to the failed lookup. For example, if v_divider is
    // absent, the message ends with id/v_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
