/*
 * Gives typed access to the views of the pregnancy settings screen layout. Callers get an instance
 * from one of the inflate overloads or by calling bind on a view that is already inflated, and
 * both paths end in bind. bind looks up every required child by its resource id in a fixed order.
 * If all are found, it hands them to the private constructor. If any is missing, it stops at the
 * first gap and throws an exception that names that id. After construction the instance only holds
 * final references, and getRoot returns the top-level layout.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.common.radio.LayoutRadioButton;
import com.norleria.ui.views.common.radio.LayoutRadioGroup;
import com.norleria.ui.views.picker.StepNumberPicker;

/**
 * Immutable holder of one inflated view tree. Instances exist only through bind, so each non-null
 * field refers to a view that was present under the root when bind ran, and two instances bound to
 * the same root share the same view objects.
 */
public final class FragmentPregnancySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its static type is ConstraintLayout because bind
   * casts the passed root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btPregnancySettingsBirth;

  @NonNull
  public final ImButton btPregnancySettingsEndPregnancy;

  @NonNull
  public final AppCompatEditText etPregnancySettingsNameOne;

  @NonNull
  public final AppCompatEditText etPregnancySettingsNameTwo;

  /**
   * Typed as another binding class rather than a View because the layout includes a sub-layout
   * here. bind wraps the found include root with ItemPregnancySettingsSwitchBinding, so callers
   * reach the switch row's own children through this object.
   */
  @NonNull
  public final ItemPregnancySettingsSwitchBinding iPregnancySettingsMonthlyNotification;

  /**
   * Same include pattern as the monthly row: a separate ItemPregnancySettingsSwitchBinding
   * instance wrapping a different found view, so the two rows never share view references.
   */
  @NonNull
  public final ItemPregnancySettingsSwitchBinding iPregnancySettingsQuarterNotification;

  /**
   * Both spacer fields are bindings of the same included separator layout, each wrapping its own
   * found view.
   */
  @NonNull
  public final LayoutGraySeparatorBinding iSpace1;

  @NonNull
  public final LayoutGraySeparatorBinding iSpace2;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatImageView ivPregnancySettingsRemoveDeliveryDate;

  /**
   * The radio buttons are held individually, alongside the three groups further down, so code can
   * address a specific option directly, such as one of the six theme options numbered 0 to 5.
   */
  @NonNull
  public final LayoutRadioButton rbHeterozygote;

  @NonNull
  public final LayoutRadioButton rbHomozygote;

  @NonNull
  public final LayoutRadioButton rbOne;

  @NonNull
  public final LayoutRadioButton rbPregnancySettingsTheme0;

  @NonNull
  public final LayoutRadioButton rbPregnancySettingsTheme1;

  @NonNull
  public final LayoutRadioButton rbPregnancySettingsTheme2;

  @NonNull
  public final LayoutRadioButton rbPregnancySettingsTheme3;

  @NonNull
  public final LayoutRadioButton rbPregnancySettingsTheme4;

  @NonNull
  public final LayoutRadioButton rbPregnancySettingsTheme5;

  @NonNull
  public final LayoutRadioButton rbSingle;

  @NonNull
  public final LayoutRadioButton rbThree;

  @NonNull
  public final LayoutRadioButton rbTwo;

  @NonNull
  public final LayoutRadioButton rbUnknown;

  /**
   * The three groups are looked up by their own ids, separately from the buttons. The binding
   * records no link between a group and the buttons it contains; that relation comes only from the
   * layout tree.
   */
  @NonNull
  public final LayoutRadioGroup rgPregnancySettingsSex;

  @NonNull
  public final LayoutRadioGroup rgPregnancySettingsTheme;

  @NonNull
  public final LayoutRadioGroup rgPregnancySettingsType;

  @NonNull
  public final StepNumberPicker snpPregnancySettingsEcographyRedating;

  @NonNull
  public final Toolbar tbPregnancySettings;

  @NonNull
  public final AppCompatTextView tvPregnancySettingsEcographyRedating;

  @NonNull
  public final AppCompatTextView tvPregnancySettingsForceAssumedDeliveryDate;

  @NonNull
  public final AppCompatTextView tvPregnancySettingsForceAssumedDeliveryDateValue;

  @NonNull
  public final AppCompatTextView tvPregnancySettingsName;

  @NonNull
  public final AppCompatTextView tvPregnancySettingsSex;

  @NonNull
  public final AppCompatTextView tvPregnancySettingsTheme;

  @NonNull
  public final AppCompatTextView tvPregnancySettingsThemeValue;

  @NonNull
  public final AppCompatTextView tvPregnancySettingsType;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vToolbarSeparator;

  /**
   * Private so that only bind can create instances, which guarantees every argument passed the
   * null checks there. The parameter order must match the argument list in bind's return statement
   * exactly. Several parameters share a type, so a swap would still compile while wiring the wrong
   * view to a field.
   */
  private FragmentPregnancySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btPregnancySettingsBirth, @NonNull ImButton btPregnancySettingsEndPregnancy,
      @NonNull AppCompatEditText etPregnancySettingsNameOne,
      @NonNull AppCompatEditText etPregnancySettingsNameTwo,
      @NonNull ItemPregnancySettingsSwitchBinding iPregnancySettingsMonthlyNotification,
      @NonNull ItemPregnancySettingsSwitchBinding iPregnancySettingsQuarterNotification,
      @NonNull LayoutGraySeparatorBinding iSpace1, @NonNull LayoutGraySeparatorBinding iSpace2,
      @NonNull AppCompatImageView ivMinus, @NonNull AppCompatImageView ivPlus,
      @NonNull AppCompatImageView ivPregnancySettingsRemoveDeliveryDate,
      @NonNull LayoutRadioButton rbHeterozygote, @NonNull LayoutRadioButton rbHomozygote,
      @NonNull LayoutRadioButton rbOne, @NonNull LayoutRadioButton rbPregnancySettingsTheme0,
      @NonNull LayoutRadioButton rbPregnancySettingsTheme1,
      @NonNull LayoutRadioButton rbPregnancySettingsTheme2,
      @NonNull LayoutRadioButton rbPregnancySettingsTheme3,
      @NonNull LayoutRadioButton rbPregnancySettingsTheme4,
      @NonNull LayoutRadioButton rbPregnancySettingsTheme5,
      @NonNull LayoutRadioButton rbSingle, @NonNull LayoutRadioButton rbThree,
      @NonNull LayoutRadioButton rbTwo, @NonNull LayoutRadioButton rbUnknown,
      @NonNull LayoutRadioGroup rgPregnancySettingsSex,
      @NonNull LayoutRadioGroup rgPregnancySettingsTheme,
      @NonNull LayoutRadioGroup rgPregnancySettingsType,
      @NonNull StepNumberPicker snpPregnancySettingsEcographyRedating,
      @NonNull Toolbar tbPregnancySettings,
      @NonNull AppCompatTextView tvPregnancySettingsEcographyRedating,
      @NonNull AppCompatTextView tvPregnancySettingsForceAssumedDeliveryDate,
      @NonNull AppCompatTextView tvPregnancySettingsForceAssumedDeliveryDateValue,
      @NonNull AppCompatTextView tvPregnancySettingsName,
      @NonNull AppCompatTextView tvPregnancySettingsSex,
      @NonNull AppCompatTextView tvPregnancySettingsTheme,
      @NonNull AppCompatTextView tvPregnancySettingsThemeValue,
      @NonNull AppCompatTextView tvPregnancySettingsType, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvValue, @NonNull View vSeparator,
      @NonNull View vToolbarSeparator) {
    // Plain field assignment with no further checks, since bind has already rejected null views.
    this.rootView = rootView;
    this.btPregnancySettingsBirth = btPregnancySettingsBirth;
    this.btPregnancySettingsEndPregnancy = btPregnancySettingsEndPregnancy;
    this.etPregnancySettingsNameOne = etPregnancySettingsNameOne;
    this.etPregnancySettingsNameTwo = etPregnancySettingsNameTwo;
    this.iPregnancySettingsMonthlyNotification = iPregnancySettingsMonthlyNotification;
    this.iPregnancySettingsQuarterNotification = iPregnancySettingsQuarterNotification;
    this.iSpace1 = iSpace1;
    this.iSpace2 = iSpace2;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivPregnancySettingsRemoveDeliveryDate = ivPregnancySettingsRemoveDeliveryDate;
    this.rbHeterozygote = rbHeterozygote;
    this.rbHomozygote = rbHomozygote;
    this.rbOne = rbOne;
    this.rbPregnancySettingsTheme0 = rbPregnancySettingsTheme0;
    this.rbPregnancySettingsTheme1 = rbPregnancySettingsTheme1;
    this.rbPregnancySettingsTheme2 = rbPregnancySettingsTheme2;
    this.rbPregnancySettingsTheme3 = rbPregnancySettingsTheme3;
    this.rbPregnancySettingsTheme4 = rbPregnancySettingsTheme4;
    this.rbPregnancySettingsTheme5 = rbPregnancySettingsTheme5;
    this.rbSingle = rbSingle;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
    this.rbUnknown = rbUnknown;
    this.rgPregnancySettingsSex = rgPregnancySettingsSex;
    this.rgPregnancySettingsTheme = rgPregnancySettingsTheme;
    this.rgPregnancySettingsType = rgPregnancySettingsType;
    this.snpPregnancySettingsEcographyRedating = snpPregnancySettingsEcographyRedating;
    this.tbPregnancySettings = tbPregnancySettings;
    this.tvPregnancySettingsEcographyRedating = tvPregnancySettingsEcographyRedating;
    this.tvPregnancySettingsForceAssumedDeliveryDate = tvPregnancySettingsForceAssumedDeliveryDate;
    this.tvPregnancySettingsForceAssumedDeliveryDateValue = tvPregnancySettingsForceAssumedDeliveryDateValue;
    this.tvPregnancySettingsName = tvPregnancySettingsName;
    this.tvPregnancySettingsSex = tvPregnancySettingsSex;
    this.tvPregnancySettingsTheme = tvPregnancySettingsTheme;
    this.tvPregnancySettingsThemeValue = tvPregnancySettingsThemeValue;
    this.tvPregnancySettingsType = tvPregnancySettingsType;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.vSeparator = vSeparator;
    this.vToolbarSeparator = vToolbarSeparator;
  }

  /**
   * Satisfies the ViewBinding contract. This is the view a fragment or activity would return or
   * attach as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, narrowed to ConstraintLayout.
    return rootView;
  }

  /**
   * Convenience overload for when no parent is known. It inflates without a parent, so the root
   * gets no layout params from a container.
   */
  @NonNull
  public static FragmentPregnancySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent together with false keeps the three-argument overload from ever
    // calling addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static FragmentPregnancySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. The inflater
    // still uses parent to build the root's layout params. If it were asked to attach, though, it
    // would return the parent instead of the inflated root, and bind would then search from the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_pregnancy_settings, parent, false);
    // Attaching is done by hand after inflation, so the returned root is always the layout's own
    // top view whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any required id fails at inflation time
    // rather than at first use.
    return bind(root);
  }

  /**
   * Resolves the binding from a root that is already inflated, for example one a fragment
   * framework created. It requires rootView to be a ConstraintLayout, because the cast happens
   * only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentPregnancySettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value is still readable after a
    // break. That value is always the id whose lookup just failed.
    int id;
    // The labeled block acts as a single failure exit. Each missing view breaks out to the code
    // after the block, and the successful path returns from inside the block, so the throw after
    // it is reached only on failure.
    missingId: {
      // Each lookup first stores its id in id and then searches for it. Keeping that order is what
      // lets the error message name the right view. Lookups run top to bottom, so only the first
      // missing id is ever reported.
      id = R.id.bt_pregnancy_settings_birth;
      // ViewBindings.findChildViewById returns null when no view with this id exists under
      // rootView. The generic return type is inferred from the local variable, so a view of
      // another class under this id would fail with ClassCastException here instead of with the
      // missing-id message.
      ImButton btPregnancySettingsBirth = ViewBindings.findChildViewById(rootView, id);
      if (btPregnancySettingsBirth == null) {
        // Abandons all remaining lookups at once. Views found so far are simply discarded, since
        // nothing has been stored in fields yet.
        break missingId;
      }

      id = R.id.bt_pregnancy_settings_end_pregnancy;
      ImButton btPregnancySettingsEndPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (btPregnancySettingsEndPregnancy == null) {
        break missingId;
      }

      id = R.id.et_pregnancy_settings_name_one;
      AppCompatEditText etPregnancySettingsNameOne = ViewBindings.findChildViewById(rootView, id);
      if (etPregnancySettingsNameOne == null) {
        break missingId;
      }

      id = R.id.et_pregnancy_settings_name_two;
      AppCompatEditText etPregnancySettingsNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (etPregnancySettingsNameTwo == null) {
        break missingId;
      }

      id = R.id.i_pregnancy_settings_monthly_notification;
      // Include roots are first fetched as plain View, because the type that matters is the nested
      // binding built from them next.
      View iPregnancySettingsMonthlyNotification = ViewBindings.findChildViewById(rootView, id);
      if (iPregnancySettingsMonthlyNotification == null) {
        break missingId;
      }
      // The nested binding is created only after the include root has passed the null check, so
      // bind never hands a null view to the include's binding class.
      ItemPregnancySettingsSwitchBinding binditPregnancySettingsMonthlyNotification = ItemPregnancySettingsSwitchBinding.bind(iPregnancySettingsMonthlyNotification);

      id = R.id.i_pregnancy_settings_quarter_notification;
      View iPregnancySettingsQuarterNotification = ViewBindings.findChildViewById(rootView, id);
      if (iPregnancySettingsQuarterNotification == null) {
        break missingId;
      }
      // Mirrors the monthly row: another wrap with the same binding class, applied to a separately
      // found include root.
      ItemPregnancySettingsSwitchBinding binditPregnancySettingsQuarterNotification = ItemPregnancySettingsSwitchBinding.bind(iPregnancySettingsQuarterNotification);

      id = R.id.i_space_1;
      View iSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (iSpace1 == null) {
        break missingId;
      }
      // Same two-step include handling for the first spacer: find the include root, then wrap it
      // with LayoutGraySeparatorBinding.
      LayoutGraySeparatorBinding binditSpace1 = LayoutGraySeparatorBinding.bind(iSpace1);

      id = R.id.i_space_2;
      View iSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (iSpace2 == null) {
        break missingId;
      }
      // The second spacer gets its own wrapper even though both spacers use the same binding
      // class.
      LayoutGraySeparatorBinding binditSpace2 = LayoutGraySeparatorBinding.bind(iSpace2);

      id = R.id.iv_minus;
      AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_pregnancy_settings_remove_delivery_date;
      AppCompatImageView ivPregnancySettingsRemoveDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (ivPregnancySettingsRemoveDeliveryDate == null) {
        break missingId;
      }

      // The radio buttons are looked up directly under rootView rather than through their groups,
      // so the binding does not depend on which group a button is nested in.
      id = R.id.rb_heterozygote;
      LayoutRadioButton rbHeterozygote = ViewBindings.findChildViewById(rootView, id);
      if (rbHeterozygote == null) {
        break missingId;
      }

      id = R.id.rb_homozygote;
      LayoutRadioButton rbHomozygote = ViewBindings.findChildViewById(rootView, id);
      if (rbHomozygote == null) {
        break missingId;
      }

      id = R.id.rb_one;
      LayoutRadioButton rbOne = ViewBindings.findChildViewById(rootView, id);
      if (rbOne == null) {
        break missingId;
      }

      id = R.id.rb_pregnancy_settings_theme_0;
      LayoutRadioButton rbPregnancySettingsTheme0 = ViewBindings.findChildViewById(rootView, id);
      if (rbPregnancySettingsTheme0 == null) {
        break missingId;
      }

      id = R.id.rb_pregnancy_settings_theme_1;
      LayoutRadioButton rbPregnancySettingsTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (rbPregnancySettingsTheme1 == null) {
        break missingId;
      }

      id = R.id.rb_pregnancy_settings_theme_2;
      LayoutRadioButton rbPregnancySettingsTheme2 = ViewBindings.findChildViewById(rootView, id);
      if (rbPregnancySettingsTheme2 == null) {
        break missingId;
      }

      id = R.id.rb_pregnancy_settings_theme_3;
      LayoutRadioButton rbPregnancySettingsTheme3 = ViewBindings.findChildViewById(rootView, id);
      if (rbPregnancySettingsTheme3 == null) {
        break missingId;
      }

      id = R.id.rb_pregnancy_settings_theme_4;
      LayoutRadioButton rbPregnancySettingsTheme4 = ViewBindings.findChildViewById(rootView, id);
      if (rbPregnancySettingsTheme4 == null) {
        break missingId;
      }

      id = R.id.rb_pregnancy_settings_theme_5;
      LayoutRadioButton rbPregnancySettingsTheme5 = ViewBindings.findChildViewById(rootView, id);
      if (rbPregnancySettingsTheme5 == null) {
        break missingId;
      }

      id = R.id.rb_single;
      LayoutRadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rb_three;
      LayoutRadioButton rbThree = ViewBindings.findChildViewById(rootView, id);
      if (rbThree == null) {
        break missingId;
      }

      id = R.id.rb_two;
      LayoutRadioButton rbTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbTwo == null) {
        break missingId;
      }

      id = R.id.rb_unknown;
      LayoutRadioButton rbUnknown = ViewBindings.findChildViewById(rootView, id);
      if (rbUnknown == null) {
        break missingId;
      }

      // The groups come after all the buttons in lookup order. Their position in this order
      // affects only which id would be reported if several were missing at once.
      id = R.id.rg_pregnancy_settings_sex;
      LayoutRadioGroup rgPregnancySettingsSex = ViewBindings.findChildViewById(rootView, id);
      if (rgPregnancySettingsSex == null) {
        break missingId;
      }

      id = R.id.rg_pregnancy_settings_theme;
      LayoutRadioGroup rgPregnancySettingsTheme = ViewBindings.findChildViewById(rootView, id);
      if (rgPregnancySettingsTheme == null) {
        break missingId;
      }

      id = R.id.rg_pregnancy_settings_type;
      LayoutRadioGroup rgPregnancySettingsType = ViewBindings.findChildViewById(rootView, id);
      if (rgPregnancySettingsType == null) {
        break missingId;
      }

      // Located like any other view. The binding applies no configuration here, so the picker's
      // range and step are whatever the layout or later code sets.
      id = R.id.snp_pregnancy_settings_ecography_redating;
      StepNumberPicker snpPregnancySettingsEcographyRedating = ViewBindings.findChildViewById(rootView, id);
      if (snpPregnancySettingsEcographyRedating == null) {
        break missingId;
      }

      // The toolbar is located like the other views. Nothing here attaches it to an activity's
      // action bar, so any such setup is left to the caller.
      id = R.id.tb_pregnancy_settings;
      Toolbar tbPregnancySettings = ViewBindings.findChildViewById(rootView, id);
      if (tbPregnancySettings == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_settings_ecography_redating;
      AppCompatTextView tvPregnancySettingsEcographyRedating = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancySettingsEcographyRedating == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_settings_force_assumed_delivery_date;
      AppCompatTextView tvPregnancySettingsForceAssumedDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancySettingsForceAssumedDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_settings_force_assumed_delivery_date_value;
      AppCompatTextView tvPregnancySettingsForceAssumedDeliveryDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancySettingsForceAssumedDeliveryDateValue == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_settings_name;
      AppCompatTextView tvPregnancySettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancySettingsName == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_settings_sex;
      AppCompatTextView tvPregnancySettingsSex = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancySettingsSex == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_settings_theme;
      AppCompatTextView tvPregnancySettingsTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancySettingsTheme == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_settings_theme_value;
      AppCompatTextView tvPregnancySettingsThemeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancySettingsThemeValue == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_settings_type;
      AppCompatTextView tvPregnancySettingsType = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancySettingsType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means all forty views and includes
      // were found.
      id = R.id.v_toolbar_separator;
      View vToolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarSeparator == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the final check on the successful path. The argument order
      // follows the constructor's parameter list, which is alphabetical by field name rather than
      // in lookup order.
      return new FragmentPregnancySettingsBinding((ConstraintLayout) rootView,
          btPregnancySettingsBirth, btPregnancySettingsEndPregnancy, etPregnancySettingsNameOne,
          etPregnancySettingsNameTwo, binditPregnancySettingsMonthlyNotification,
          binditPregnancySettingsQuarterNotification, binditSpace1, binditSpace2, ivMinus, ivPlus,
          ivPregnancySettingsRemoveDeliveryDate, rbHeterozygote, rbHomozygote, rbOne,
          rbPregnancySettingsTheme0, rbPregnancySettingsTheme1, rbPregnancySettingsTheme2,
          rbPregnancySettingsTheme3, rbPregnancySettingsTheme4, rbPregnancySettingsTheme5, rbSingle,
          rbThree, rbTwo, rbUnknown, rgPregnancySettingsSex, rgPregnancySettingsTheme,
          rgPregnancySettingsType, snpPregnancySettingsEcographyRedating, tbPregnancySettings,
          tvPregnancySettingsEcographyRedating, tvPregnancySettingsForceAssumedDeliveryDate,
          tvPregnancySettingsForceAssumedDeliveryDateValue, tvPregnancySettingsName,
          tvPregnancySettingsSex, tvPregnancySettingsTheme, tvPregnancySettingsThemeValue,
          tvPregnancySettingsType, tvTitle, tvValue, vSeparator, vToolbarSeparator);
    }
    // Reached only by a break, with id still holding the failed lookup's id. getResourceName
    // returns a package-qualified name, so a missing rb_two would produce a message ending in
    // id/rb_two.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // half-built binding. It matches the annotated guarantee that bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
