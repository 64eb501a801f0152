/*
 * Holds typed references to every view of the bottom fertility menu layout, so callers can reach
 * them without repeated id lookups. A caller either inflates the layout with one of the inflate
 * overloads or passes an already inflated root to bind. Both routes end in bind, which looks up
 * each required child by id and hands them all to the private constructor. The root must be a
 * ConstraintLayout, and it also fills iBottomMenu. If any required child is absent, bind stops at
 * the first missing one and throws a NullPointerException naming that id, so a half-filled binding
 * is never returned.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

/**
 * Instances never change once built: every field is final and set once in the constructor. Every
 * field is non-null because bind constructs an instance only after all lookups have succeeded.
 */
public final class LayoutBottomFertilityMenuBinding implements ViewBinding {
  /**
   * Same object as iBottomMenu; it is kept private and handed out through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  /**
   * Not a looked-up child: bind casts the root itself into this field, so it is always identical
   * to getRoot().
   */
  @NonNull
  public final ConstraintLayout iBottomMenu;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivDragToOpen;

  @NonNull
  public final AppCompatImageView ivFertilityFirstItemBackground;

  @NonNull
  public final AppCompatImageView ivFertilitySecondItemBackground;

  @NonNull
  public final AppCompatImageView ivFertilityThirdItemBackground;

  @NonNull
  public final AppCompatImageView ivHandle;

  @NonNull
  public final AppCompatRadioButton rbMenstruations;

  @NonNull
  public final AppCompatRadioButton rbOvulation;

  @NonNull
  public final RadioGroup rgStatus;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvDragToOpen;

  @NonNull
  public final AppCompatTextView tvFertilityFirstItem;

  @NonNull
  public final AppCompatTextView tvFertilityFirstItemValue;

  @NonNull
  public final AppCompatTextView tvFertilitySecondItem;

  @NonNull
  public final AppCompatTextView tvFertilitySecondItemValue;

  @NonNull
  public final AppCompatTextView tvFertilityThirdItem;

  @NonNull
  public final AppCompatTextView tvFertilityThirdItemValue;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * parameters map one-to-one onto the fields in declaration order.
   */
  private LayoutBottomFertilityMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gEnd, @NonNull Guideline gStart, @NonNull ConstraintLayout iBottomMenu,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivDragToOpen,
      @NonNull AppCompatImageView ivFertilityFirstItemBackground,
      @NonNull AppCompatImageView ivFertilitySecondItemBackground,
      @NonNull AppCompatImageView ivFertilityThirdItemBackground,
      @NonNull AppCompatImageView ivHandle, @NonNull AppCompatRadioButton rbMenstruations,
      @NonNull AppCompatRadioButton rbOvulation, @NonNull RadioGroup rgStatus,
      @NonNull Space space, @NonNull AppCompatTextView tvDragToOpen,
      @NonNull AppCompatTextView tvFertilityFirstItem,
      @NonNull AppCompatTextView tvFertilityFirstItemValue,
      @NonNull AppCompatTextView tvFertilitySecondItem,
      @NonNull AppCompatTextView tvFertilitySecondItemValue,
      @NonNull AppCompatTextView tvFertilityThirdItem,
      @NonNull AppCompatTextView tvFertilityThirdItemValue) {
    this.rootView = rootView;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.iBottomMenu = iBottomMenu;
    this.ivBackground = ivBackground;
    this.ivDragToOpen = ivDragToOpen;
    this.ivFertilityFirstItemBackground = ivFertilityFirstItemBackground;
    this.ivFertilitySecondItemBackground = ivFertilitySecondItemBackground;
    this.ivFertilityThirdItemBackground = ivFertilityThirdItemBackground;
    this.ivHandle = ivHandle;
    this.rbMenstruations = rbMenstruations;
    this.rbOvulation = rbOvulation;
    this.rgStatus = rgStatus;
    this.space = space;
    this.tvDragToOpen = tvDragToOpen;
    this.tvFertilityFirstItem = tvFertilityFirstItem;
    this.tvFertilityFirstItemValue = tvFertilityFirstItemValue;
    this.tvFertilitySecondItem = tvFertilitySecondItem;
    this.tvFertilitySecondItemValue = tvFertilitySecondItemValue;
    this.tvFertilityThirdItem = tvFertilityThirdItem;
    this.tvFertilityThirdItemValue = tvFertilityThirdItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomFertilityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container type to build layout params for, so the root's
    // layout_* attributes are dropped; use the three-argument form when the view will sit in a
    // known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomFertilityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params matching parent's type
    // without attaching the view; attaching is done below only on request. This keeps the returned
    // root as the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_bottom_fertility_menu, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomFertilityMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported.
      // For example, with both iv_handle and tv_drag_to_open absent, id still holds R.id.iv_handle
      // at the break and the message names that one.
      id = R.id.g_end;
      // findChildViewById searches the subtree below rootView but never rootView itself, so an id
      // set on the root would not be found by this call.
      Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.g_start;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because the lookup helper skips the
      // root. A root that is not a ConstraintLayout fails here with ClassCastException, and that
      // check comes only after the two guideline checks above.
      ConstraintLayout iBottomMenu = (ConstraintLayout) rootView;

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_drag_to_open;
      AppCompatImageView ivDragToOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivDragToOpen == null) {
        break missingId;
      }

      id = R.id.iv_fertility_first_item_background;
      AppCompatImageView ivFertilityFirstItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFertilityFirstItemBackground == null) {
        break missingId;
      }

      id = R.id.iv_fertility_second_item_background;
      AppCompatImageView ivFertilitySecondItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFertilitySecondItemBackground == null) {
        break missingId;
      }

      id = R.id.iv_fertility_third_item_background;
      AppCompatImageView ivFertilityThirdItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFertilityThirdItemBackground == null) {
        break missingId;
      }

      id = R.id.iv_handle;
      AppCompatImageView ivHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.id.rb_menstruations;
      AppCompatRadioButton rbMenstruations = ViewBindings.findChildViewById(rootView, id);
      if (rbMenstruations == null) {
        break missingId;
      }

      id = R.id.rb_ovulation;
      AppCompatRadioButton rbOvulation = ViewBindings.findChildViewById(rootView, id);
      if (rbOvulation == null) {
        break missingId;
      }

      id = R.id.rg_status;
      RadioGroup rgStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgStatus == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_drag_to_open;
      AppCompatTextView tvDragToOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvDragToOpen == null) {
        break missingId;
      }

      id = R.id.tv_fertility_first_item;
      AppCompatTextView tvFertilityFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilityFirstItem == null) {
        break missingId;
      }

      id = R.id.tv_fertility_first_item_value;
      AppCompatTextView tvFertilityFirstItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilityFirstItemValue == null) {
        break missingId;
      }

      id = R.id.tv_fertility_second_item;
      AppCompatTextView tvFertilitySecondItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilitySecondItem == null) {
        break missingId;
      }

      id = R.id.tv_fertility_second_item_value;
      AppCompatTextView tvFertilitySecondItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilitySecondItemValue == null) {
        break missingId;
      }

      id = R.id.tv_fertility_third_item;
      AppCompatTextView tvFertilityThirdItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilityThirdItem == null) {
        break missingId;
      }

      id = R.id.tv_fertility_third_item_value;
      AppCompatTextView tvFertilityThirdItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilityThirdItemValue == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so none of the constructor arguments is
      // null.
      return new LayoutBottomFertilityMenuBinding((ConstraintLayout) rootView, gEnd, gStart,
          iBottomMenu, ivBackground, ivDragToOpen, ivFertilityFirstItemBackground,
          ivFertilitySecondItemBackground, ivFertilityThirdItemBackground, ivHandle,
          rbMenstruations, rbOvulation, rgStatus, space, tvDragToOpen, tvFertilityFirstItem,
          tvFertilityFirstItemValue, tvFertilitySecondItem, tvFertilitySecondItemValue,
          tvFertilityThirdItem, tvFertilityThirdItemValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
