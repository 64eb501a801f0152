/*
 * Holds direct, typed references to every view in the fragment_birth_list_manage layout, so
 * callers reach views through fields instead of repeated id lookups. Every instance is created
 * through bind. Both inflate overloads inflate the layout and pass its root to bind, which looks
 * up each required child by id, wraps the themes view in its own binding, and only then calls the
 * private constructor. Because the constructor runs only after every lookup has succeeded, each
 * public field is non-null for the life of the object. A missing view fails at once with an
 * exception that names the first absent id, so no field is ever left null.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;
import com.norleria.ui.views.autofit.AppCompatAutofitTextView;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.fields.impls.ImEditField;
import com.norleria.ui.views.scroll.ImNestedScrollView;

/**
 * Instances cannot change: every reference is final and assigned once, so a binding stays tied to
 * the single view tree it was built from. Working with a newly inflated tree means calling bind or
 * inflate again.
 */
public final class FragmentBirthListManageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root view to that type before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field name is its view id with the underscores removed and the following letter
   * capitalised. For example, bt_birth_list_manage_share_list becomes btBirthListManageShareList.
   */
  @NonNull
  public final ImButton btBirthListManage;

  @NonNull
  public final ImButton btBirthListManageShareList;

  @NonNull
  public final ImButton btBirthListManageSharePage;

  @NonNull
  public final ImButton btBirthListManageThanksAdd;

  @NonNull
  public final MaterialCardView cvBirthListManage;

  @NonNull
  public final ImEditField efBirthListManageLink;

  @NonNull
  public final AppCompatEditText etBirthListManageThanks;

  /**
   * This is a binding rather than a View. bind finds the view under i_birth_list_manage_themes and
   * wraps it with LayoutBirthListThemesBinding.bind, so the views inside it are reached through
   * this nested binding.
   */
  @NonNull
  public final LayoutBirthListThemesBinding iBirthListManageThemes;

  @NonNull
  public final AppCompatImageView ivBirthListManageArrow;

  @NonNull
  public final AppCompatImageView ivBirthListManageBackground;

  @NonNull
  public final AppCompatImageView ivBirthListManageFetus;

  @NonNull
  public final AppCompatImageView ivBirthListManageLine;

  /**
   * This field only gives the reference. The caller must set an adapter and a layout manager on it
   * before any items are shown.
   */
  @NonNull
  public final RecyclerView rvBirthListManageThanks;

  @NonNull
  public final Space spBirthListManage;

  @NonNull
  public final ImNestedScrollView svBirthListManage;

  @NonNull
  public final SwitchCompat swBirthListManageOnline;

  @NonNull
  public final SwitchCompat swBirthListManageThanks;

  @NonNull
  public final Toolbar tbBirthListManage;

  /**
   * Unlike the other tv fields, this one is an AppCompatAutofitTextView. Code that treats it as a
   * plain AppCompatTextView must keep the declared type in mind.
   */
  @NonNull
  public final AppCompatAutofitTextView tvBirthListManage;

  @NonNull
  public final AppCompatTextView tvBirthListManageChange;

  @NonNull
  public final AppCompatTextView tvBirthListManageList;

  @NonNull
  public final AppCompatTextView tvBirthListManageName;

  @NonNull
  public final AppCompatTextView tvBirthListManageOnline;

  @NonNull
  public final AppCompatTextView tvBirthListManageOpen;

  @NonNull
  public final AppCompatTextView tvBirthListManageOr;

  @NonNull
  public final AppCompatTextView tvBirthListManagePage;

  @NonNull
  public final AppCompatTextView tvBirthListManageSettings;

  @NonNull
  public final AppCompatTextView tvBirthListManageThanks;

  @NonNull
  public final AppCompatTextView tvBirthListManageThanksCharacters;

  @NonNull
  public final AppCompatTextView tvBirthListManageTheme;

  @NonNull
  public final AppCompatTextView tvBirthListManageThemeValue;

  @NonNull
  public final AppCompatTextView tvBirthListManageWaiting;

  @NonNull
  public final AppCompatTextView tvBirthListManageWhere;

  @NonNull
  public final AppCompatTextView tvBirthListManageWriteThanks;

  @NonNull
  public final AppCompatTextView tvBirthListManageYourThanks;

  @NonNull
  public final View vBirthListManageThanksBackground;

  /**
   * The separators map to the ids v_separator and v_separator_2 through v_separator_9. The first
   * id has no suffix, so its field is vSeparator rather than vSeparator1.
   */
  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vSeparator2;

  @NonNull
  public final View vSeparator3;

  @NonNull
  public final View vSeparator4;

  @NonNull
  public final View vSeparator5;

  @NonNull
  public final View vSeparator6;

  @NonNull
  public final View vSeparator7;

  @NonNull
  public final View vSeparator8;

  @NonNull
  public final View vSeparator9;

  /**
   * Private, so only bind can build an instance, and bind does so only once every argument is
   * non-null. Many parameters share a type, so swapping two AppCompatTextView or View arguments
   * here or in bind would still compile but would bind the wrong views. The argument order in bind
   * must match this parameter list.
   */
  private FragmentBirthListManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btBirthListManage, @NonNull ImButton btBirthListManageShareList,
      @NonNull ImButton btBirthListManageSharePage, @NonNull ImButton btBirthListManageThanksAdd,
      @NonNull MaterialCardView cvBirthListManage, @NonNull ImEditField efBirthListManageLink,
      @NonNull AppCompatEditText etBirthListManageThanks,
      @NonNull LayoutBirthListThemesBinding iBirthListManageThemes,
      @NonNull AppCompatImageView ivBirthListManageArrow,
      @NonNull AppCompatImageView ivBirthListManageBackground,
      @NonNull AppCompatImageView ivBirthListManageFetus,
      @NonNull AppCompatImageView ivBirthListManageLine, @NonNull RecyclerView rvBirthListManageThanks,
      @NonNull Space spBirthListManage, @NonNull ImNestedScrollView svBirthListManage,
      @NonNull SwitchCompat swBirthListManageOnline,
      @NonNull SwitchCompat swBirthListManageThanks, @NonNull Toolbar tbBirthListManage,
      @NonNull AppCompatAutofitTextView tvBirthListManage,
      @NonNull AppCompatTextView tvBirthListManageChange,
      @NonNull AppCompatTextView tvBirthListManageList,
      @NonNull AppCompatTextView tvBirthListManageName,
      @NonNull AppCompatTextView tvBirthListManageOnline,
      @NonNull AppCompatTextView tvBirthListManageOpen,
      @NonNull AppCompatTextView tvBirthListManageOr,
      @NonNull AppCompatTextView tvBirthListManagePage,
      @NonNull AppCompatTextView tvBirthListManageSettings,
      @NonNull AppCompatTextView tvBirthListManageThanks,
      @NonNull AppCompatTextView tvBirthListManageThanksCharacters,
      @NonNull AppCompatTextView tvBirthListManageTheme,
      @NonNull AppCompatTextView tvBirthListManageThemeValue,
      @NonNull AppCompatTextView tvBirthListManageWaiting,
      @NonNull AppCompatTextView tvBirthListManageWhere,
      @NonNull AppCompatTextView tvBirthListManageWriteThanks,
      @NonNull AppCompatTextView tvBirthListManageYourThanks,
      @NonNull View vBirthListManageThanksBackground, @NonNull View vSeparator,
      @NonNull View vSeparator2, @NonNull View vSeparator3, @NonNull View vSeparator4,
      @NonNull View vSeparator5, @NonNull View vSeparator6, @NonNull View vSeparator7,
      @NonNull View vSeparator8, @NonNull View vSeparator9) {
    this.rootView = rootView;
    this.btBirthListManage = btBirthListManage;
    this.btBirthListManageShareList = btBirthListManageShareList;
    this.btBirthListManageSharePage = btBirthListManageSharePage;
    this.btBirthListManageThanksAdd = btBirthListManageThanksAdd;
    this.cvBirthListManage = cvBirthListManage;
    this.efBirthListManageLink = efBirthListManageLink;
    this.etBirthListManageThanks = etBirthListManageThanks;
    // Stores the nested binding built in bind, not the bare view, so callers reach the themes
    // views through iBirthListManageThemes.
    this.iBirthListManageThemes = iBirthListManageThemes;
    this.ivBirthListManageArrow = ivBirthListManageArrow;
    this.ivBirthListManageBackground = ivBirthListManageBackground;
    this.ivBirthListManageFetus = ivBirthListManageFetus;
    this.ivBirthListManageLine = ivBirthListManageLine;
    this.rvBirthListManageThanks = rvBirthListManageThanks;
    this.spBirthListManage = spBirthListManage;
    this.svBirthListManage = svBirthListManage;
    this.swBirthListManageOnline = swBirthListManageOnline;
    this.swBirthListManageThanks = swBirthListManageThanks;
    this.tbBirthListManage = tbBirthListManage;
    this.tvBirthListManage = tvBirthListManage;
    this.tvBirthListManageChange = tvBirthListManageChange;
    this.tvBirthListManageList = tvBirthListManageList;
    this.tvBirthListManageName = tvBirthListManageName;
    this.tvBirthListManageOnline = tvBirthListManageOnline;
    this.tvBirthListManageOpen = tvBirthListManageOpen;
    this.tvBirthListManageOr = tvBirthListManageOr;
    this.tvBirthListManagePage = tvBirthListManagePage;
    this.tvBirthListManageSettings = tvBirthListManageSettings;
    this.tvBirthListManageThanks = tvBirthListManageThanks;
    this.tvBirthListManageThanksCharacters = tvBirthListManageThanksCharacters;
    this.tvBirthListManageTheme = tvBirthListManageTheme;
    this.tvBirthListManageThemeValue = tvBirthListManageThemeValue;
    this.tvBirthListManageWaiting = tvBirthListManageWaiting;
    this.tvBirthListManageWhere = tvBirthListManageWhere;
    this.tvBirthListManageWriteThanks = tvBirthListManageWriteThanks;
    this.tvBirthListManageYourThanks = tvBirthListManageYourThanks;
    this.vBirthListManageThanksBackground = vBirthListManageThanksBackground;
    this.vSeparator = vSeparator;
    this.vSeparator2 = vSeparator2;
    this.vSeparator3 = vSeparator3;
    this.vSeparator4 = vSeparator4;
    this.vSeparator5 = vSeparator5;
    this.vSeparator6 = vSeparator6;
    this.vSeparator7 = vSeparator7;
    this.vSeparator8 = vSeparator8;
    this.vSeparator9 = vSeparator9;
  }

  /**
   * Returns the same root instance on every call. It narrows ViewBinding's View return type to
   * ConstraintLayout, which matches the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_* attributes on the layout's root element get no parent to
   * produce layout params. The caller must supply layout params when it later adds the root to a
   * container.
   */
  @NonNull
  public static FragmentBirthListManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the call to parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentBirthListManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. That way LayoutInflater returns the layout's
    // own root rather than the parent, and bind needs that root. Passing parent still lets the
    // inflater build layout params that suit the parent.
    View root = inflater.inflate(R.layout.fragment_birth_list_manage, parent, false);
    if (attachToParent) {
      // Attaches by hand only after inflating, using the layout params produced from the parent
      // above. The result matches attachToRoot true, except that the root view is returned instead
      // of the parent.
      parent.addView(root);
    }
    // Every inflate path ends here, so the missing-view checks in bind also cover inflated
    // layouts.
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_birth_list_manage, which is a ConstraintLayout. The
   * lookups run in a fixed order and stop at the first failure, so at most one missing id is ever
   * reported per call.
   */
  @NonNull
  public static FragmentBirthListManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block works as a forward jump to the error path. id is declared outside the
    // block so it keeps its last value after a break. For example, if both tv_birth_list_manage_or
    // and v_separator_9 are absent, the break happens at the or lookup, and id still holds
    // R.id.tv_birth_list_manage_or.
    missingId: {
      // id is assigned before each lookup, and that is what lets the error path name the view that
      // failed. A new lookup added to this block has to follow the same order of assignment, then
      // lookup, then null check.
      id = R.id.bt_birth_list_manage;
      // findChildViewById returns null when no view has this id, and the check below turns that
      // into a break. Its generic result is cast to the type of the local variable. If the layout
      // has a view of a different class under this id, a ClassCastException is thrown here instead
      // of the missing-id message.
      ImButton btBirthListManage = ViewBindings.findChildViewById(rootView, id);
      if (btBirthListManage == null) {
        break missingId;
      }

      id = R.id.bt_birth_list_manage_share_list;
      ImButton btBirthListManageShareList = ViewBindings.findChildViewById(rootView, id);
      if (btBirthListManageShareList == null) {
        break missingId;
      }

      id = R.id.bt_birth_list_manage_share_page;
      ImButton btBirthListManageSharePage = ViewBindings.findChildViewById(rootView, id);
      if (btBirthListManageSharePage == null) {
        break missingId;
      }

      id = R.id.bt_birth_list_manage_thanks_add;
      ImButton btBirthListManageThanksAdd = ViewBindings.findChildViewById(rootView, id);
      if (btBirthListManageThanksAdd == null) {
        break missingId;
      }

      id = R.id.cv_birth_list_manage;
      MaterialCardView cvBirthListManage = ViewBindings.findChildViewById(rootView, id);
      if (cvBirthListManage == null) {
        break missingId;
      }

      id = R.id.ef_birth_list_manage_link;
      ImEditField efBirthListManageLink = ViewBindings.findChildViewById(rootView, id);
      if (efBirthListManageLink == null) {
        break missingId;
      }

      id = R.id.et_birth_list_manage_thanks;
      AppCompatEditText etBirthListManageThanks = ViewBindings.findChildViewById(rootView, id);
      if (etBirthListManageThanks == null) {
        break missingId;
      }

      id = R.id.i_birth_list_manage_themes;
      // Found as a plain View because its only use is as the input to the nested binding below.
      // Its concrete type does not matter here.
      View iBirthListManageThemes = ViewBindings.findChildViewById(rootView, id);
      if (iBirthListManageThemes == null) {
        break missingId;
      }
      // Runs only after the themes view is known to be present. Anything the nested bind throws is
      // not caught in this method and reaches the caller directly, bypassing the missing-id
      // message at the end.
      LayoutBirthListThemesBinding binditeBirthListManageThemes = LayoutBirthListThemesBinding.bind(iBirthListManageThemes);

      id = R.id.iv_birth_list_manage_arrow;
      AppCompatImageView ivBirthListManageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthListManageArrow == null) {
        break missingId;
      }

      id = R.id.iv_birth_list_manage_background;
      AppCompatImageView ivBirthListManageBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthListManageBackground == null) {
        break missingId;
      }

      id = R.id.iv_birth_list_manage_fetus;
      AppCompatImageView ivBirthListManageFetus = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthListManageFetus == null) {
        break missingId;
      }

      id = R.id.iv_birth_list_manage_line;
      AppCompatImageView ivBirthListManageLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthListManageLine == null) {
        break missingId;
      }

      id = R.id.rv_birth_list_manage_thanks;
      RecyclerView rvBirthListManageThanks = ViewBindings.findChildViewById(rootView, id);
      if (rvBirthListManageThanks == null) {
        break missingId;
      }

      // The Space is required just like the views that draw something. Taking it out of the layout
      // would make every bind call fail with its id.
      id = R.id.sp_birth_list_manage;
      Space spBirthListManage = ViewBindings.findChildViewById(rootView, id);
      if (spBirthListManage == null) {
        break missingId;
      }

      // The scroll view is looked up among the root's children like any other view, so it is found
      // even if the other views are nested inside it.
      id = R.id.sv_birth_list_manage;
      ImNestedScrollView svBirthListManage = ViewBindings.findChildViewById(rootView, id);
      if (svBirthListManage == null) {
        break missingId;
      }

      id = R.id.sw_birth_list_manage_online;
      SwitchCompat swBirthListManageOnline = ViewBindings.findChildViewById(rootView, id);
      if (swBirthListManageOnline == null) {
        break missingId;
      }

      // There are two switches, for the online and thanks ids, and they are looked up and stored
      // separately. Mixing up the two ids would compile and only show up as wrong behaviour at run
      // time.
      id = R.id.sw_birth_list_manage_thanks;
      SwitchCompat swBirthListManageThanks = ViewBindings.findChildViewById(rootView, id);
      if (swBirthListManageThanks == null) {
        break missingId;
      }

      id = R.id.tb_birth_list_manage;
      Toolbar tbBirthListManage = ViewBindings.findChildViewById(rootView, id);
      if (tbBirthListManage == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_manage;
      AppCompatAutofitTextView tvBirthListManage = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManage == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_manage_change;
      AppCompatTextView tvBirthListManageChange = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManageChange == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_manage_list;
      AppCompatTextView tvBirthListManageList = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManageList == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_manage_name;
      AppCompatTextView tvBirthListManageName = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManageName == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_manage_online;
      AppCompatTextView tvBirthListManageOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManageOnline == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_manage_open;
      AppCompatTextView tvBirthListManageOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManageOpen == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_manage_or;
      AppCompatTextView tvBirthListManageOr = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManageOr == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_manage_page;
      AppCompatTextView tvBirthListManagePage = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManagePage == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_manage_settings;
      AppCompatTextView tvBirthListManageSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManageSettings == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_manage_thanks;
      AppCompatTextView tvBirthListManageThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManageThanks == null) {
        break missingId;
      }

      // tv_birth_list_manage_thanks_characters is a separate view from
      // tv_birth_list_manage_thanks, which is looked up just before it. The two lookups share a
      // prefix, so the full id matters when editing.
      id = R.id.tv_birth_list_manage_thanks_characters;
      AppCompatTextView tvBirthListManageThanksCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManageThanksCharacters == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_manage_theme;
      AppCompatTextView tvBirthListManageTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManageTheme == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_manage_theme_value;
      AppCompatTextView tvBirthListManageThemeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManageThemeValue == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_manage_waiting;
      AppCompatTextView tvBirthListManageWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManageWaiting == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_manage_where;
      AppCompatTextView tvBirthListManageWhere = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManageWhere == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_manage_write_thanks;
      AppCompatTextView tvBirthListManageWriteThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManageWriteThanks == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_manage_your_thanks;
      AppCompatTextView tvBirthListManageYourThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListManageYourThanks == null) {
        break missingId;
      }

      // This View is a required background view like the rest. Removing it from the layout causes
      // the same failure as removing any other required view.
      id = R.id.v_birth_list_manage_thanks_background;
      View vBirthListManageThanksBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBirthListManageThanksBackground == null) {
        break missingId;
      }

      // Each of the nine separators is checked one by one, so removing any single one from the
      // layout makes bind fail with that separator's id.
      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.v_separator_2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      id = R.id.v_separator_3;
      View vSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator3 == null) {
        break missingId;
      }

      id = R.id.v_separator_4;
      View vSeparator4 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator4 == null) {
        break missingId;
      }

      id = R.id.v_separator_5;
      View vSeparator5 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator5 == null) {
        break missingId;
      }

      id = R.id.v_separator_6;
      View vSeparator6 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator6 == null) {
        break missingId;
      }

      id = R.id.v_separator_7;
      View vSeparator7 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator7 == null) {
        break missingId;
      }

      id = R.id.v_separator_8;
      View vSeparator8 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator8 == null) {
        break missingId;
      }

      id = R.id.v_separator_9;
      View vSeparator9 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator9 == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast only here, so a root that
      // is not a ConstraintLayout throws a ClassCastException rather than the missing-view error.
      // The argument order must match the constructor's parameter list exactly.
      return new FragmentBirthListManageBinding((ConstraintLayout) rootView, btBirthListManage,
          btBirthListManageShareList, btBirthListManageSharePage, btBirthListManageThanksAdd,
          cvBirthListManage, efBirthListManageLink, etBirthListManageThanks,
          binditeBirthListManageThemes, ivBirthListManageArrow, ivBirthListManageBackground,
          ivBirthListManageFetus, ivBirthListManageLine, rvBirthListManageThanks, spBirthListManage,
          svBirthListManage, swBirthListManageOnline, swBirthListManageThanks, tbBirthListManage,
          tvBirthListManage, tvBirthListManageChange, tvBirthListManageList, tvBirthListManageName,
          tvBirthListManageOnline, tvBirthListManageOpen, tvBirthListManageOr,
          tvBirthListManagePage, tvBirthListManageSettings, tvBirthListManageThanks,
          tvBirthListManageThanksCharacters, tvBirthListManageTheme, tvBirthListManageThemeValue,
          tvBirthListManageWaiting, tvBirthListManageWhere, tvBirthListManageWriteThanks,
          tvBirthListManageYourThanks, vBirthListManageThanksBackground, vSeparator, vSeparator2,
          vSeparator3, vSeparator4, vSeparator5, vSeparator6, vSeparator7, vSeparator8,
          vSeparator9);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry form, for example ending in id/v_separator_3, so the message shows a
    // readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message ends with the
    // resource name. Any caller that catches it sees the first missing id only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
