/*
 * Holds typed references to the views of the bottom pregnancy menu layout, whose root is a
 * RelativeLayout. Callers get an instance either by inflating through one of the inflate overloads
 * or by handing an already inflated root to bind. Every route ends in bind, which looks up 28
 * required descendants by id, takes the root itself as rlBottomMenu, and passes all of them to the
 * private constructor. The first missing descendant stops the lookups and raises a
 * NullPointerException that names its resource id, so callers either get a complete binding or an
 * exception.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

/**
 * All fields are final and assigned once by the constructor. Because construction happens only
 * after every lookup in bind succeeds, no field is ever null for a returned instance.
 */
public final class LayoutBottomPregnancyMenuBinding implements ViewBinding {
  /**
   * Same object as rlBottomMenu; it stays private and is exposed through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clPregnancyCard;

  @NonNull
  public final CardView cvPregnancy;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gPickBottom;

  @NonNull
  public final Guideline gPickMiddle;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final ImageView ivFetusSizeImage;

  @NonNull
  public final AppCompatImageView ivHandle;

  @NonNull
  public final ImageView ivPregnancyCardFetus;

  @NonNull
  public final AppCompatImageView ivSlidingPanelArrow;

  @NonNull
  public final LinearLayout llFetusSize;

  @NonNull
  public final LinearLayout llPregnancyDays;

  @NonNull
  public final LinearLayout llPregnancyEnd;

  @NonNull
  public final LinearLayout llPregnancyRemainingDays;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Filled by casting the root rather than by a lookup, so this is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlBottomMenu;

  @NonNull
  public final AppCompatTextView tvFetusBigAs;

  @NonNull
  public final AppCompatTextView tvFetusSize;

  @NonNull
  public final AppCompatTextView tvMenuWeek;

  @NonNull
  public final AppCompatTextView tvOpen3d;

  @NonNull
  public final AppCompatTextView tvPregnancyCardBirthdate;

  @NonNull
  public final AppCompatTextView tvPregnancyCardBirthdateTitle;

  @NonNull
  public final AppCompatTextView tvPregnancyCardDays;

  @NonNull
  public final AppCompatTextView tvPregnancyCardDaysTitle;

  @NonNull
  public final AppCompatTextView tvPregnancyCardMonths;

  @NonNull
  public final AppCompatTextView tvPregnancyCardRemainingDays;

  @NonNull
  public final AppCompatTextView tvPregnancyCardRemainingDaysTitle;

  @NonNull
  public final AppCompatTextView tvPregnancyCardWeeksDays;

  @NonNull
  public final AppCompatTextView tvPregnancyType;

  /**
   * Private so that only bind can build an instance after confirming each view exists; the
   * arguments follow the field order exactly.
   */
  private LayoutBottomPregnancyMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clPregnancyCard, @NonNull CardView cvPregnancy,
      @NonNull Guideline gEnd, @NonNull Guideline gPickBottom, @NonNull Guideline gPickMiddle,
      @NonNull Guideline gStart, @NonNull ImageView ivFetusSizeImage,
      @NonNull AppCompatImageView ivHandle, @NonNull ImageView ivPregnancyCardFetus,
      @NonNull AppCompatImageView ivSlidingPanelArrow, @NonNull LinearLayout llFetusSize,
      @NonNull LinearLayout llPregnancyDays, @NonNull LinearLayout llPregnancyEnd,
      @NonNull LinearLayout llPregnancyRemainingDays, @NonNull NestedScrollView nsvContent,
      @NonNull RelativeLayout rlBottomMenu, @NonNull AppCompatTextView tvFetusBigAs,
      @NonNull AppCompatTextView tvFetusSize, @NonNull AppCompatTextView tvMenuWeek,
      @NonNull AppCompatTextView tvOpen3d, @NonNull AppCompatTextView tvPregnancyCardBirthdate,
      @NonNull AppCompatTextView tvPregnancyCardBirthdateTitle,
      @NonNull AppCompatTextView tvPregnancyCardDays,
      @NonNull AppCompatTextView tvPregnancyCardDaysTitle,
      @NonNull AppCompatTextView tvPregnancyCardMonths,
      @NonNull AppCompatTextView tvPregnancyCardRemainingDays,
      @NonNull AppCompatTextView tvPregnancyCardRemainingDaysTitle,
      @NonNull AppCompatTextView tvPregnancyCardWeeksDays,
      @NonNull AppCompatTextView tvPregnancyType) {
    this.rootView = rootView;
    this.clPregnancyCard = clPregnancyCard;
    this.cvPregnancy = cvPregnancy;
    this.gEnd = gEnd;
    this.gPickBottom = gPickBottom;
    this.gPickMiddle = gPickMiddle;
    this.gStart = gStart;
    this.ivFetusSizeImage = ivFetusSizeImage;
    this.ivHandle = ivHandle;
    this.ivPregnancyCardFetus = ivPregnancyCardFetus;
    this.ivSlidingPanelArrow = ivSlidingPanelArrow;
    this.llFetusSize = llFetusSize;
    this.llPregnancyDays = llPregnancyDays;
    this.llPregnancyEnd = llPregnancyEnd;
    this.llPregnancyRemainingDays = llPregnancyRemainingDays;
    this.nsvContent = nsvContent;
    this.rlBottomMenu = rlBottomMenu;
    this.tvFetusBigAs = tvFetusBigAs;
    this.tvFetusSize = tvFetusSize;
    this.tvMenuWeek = tvMenuWeek;
    this.tvOpen3d = tvOpen3d;
    this.tvPregnancyCardBirthdate = tvPregnancyCardBirthdate;
    this.tvPregnancyCardBirthdateTitle = tvPregnancyCardBirthdateTitle;
    this.tvPregnancyCardDays = tvPregnancyCardDays;
    this.tvPregnancyCardDaysTitle = tvPregnancyCardDaysTitle;
    this.tvPregnancyCardMonths = tvPregnancyCardMonths;
    this.tvPregnancyCardRemainingDays = tvPregnancyCardRemainingDays;
    this.tvPregnancyCardRemainingDaysTitle = tvPregnancyCardRemainingDaysTitle;
    this.tvPregnancyCardWeeksDays = tvPregnancyCardWeeksDays;
    this.tvPregnancyType = tvPregnancyType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomPregnancyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no container type to be
    // turned into layout params and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomPregnancyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but false builds layout params suited to parent without
    // attaching. The layout's own root comes back, which bind requires; attaching to parent would
    // return parent instead.
    View root = inflater.inflate(R.layout.layout_bottom_pregnancy_menu, parent, false);
    // Precondition: parent must not be null when attachToParent is true, since addView is called
    // on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomPregnancyMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Lookups follow field order and the first failure wins. For example, if tv_open_3d and
      // tv_pregnancy_type are both absent, the break happens at tv_open_3d, and only that name
      // appears in the message.
      id = R.id.cl_pregnancy_card;
      // Each lookup covers the whole subtree below rootView, not only its direct children, so a
      // view's depth in the layout does not matter; the root itself is excluded.
      ConstraintLayout clPregnancyCard = ViewBindings.findChildViewById(rootView, id);
      if (clPregnancyCard == null) {
        break missingId;
      }

      id = R.id.cv_pregnancy;
      CardView cvPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (cvPregnancy == null) {
        break missingId;
      }

      id = R.id.g_end;
      Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.g_pick_bottom;
      Guideline gPickBottom = ViewBindings.findChildViewById(rootView, id);
      if (gPickBottom == null) {
        break missingId;
      }

      id = R.id.g_pick_middle;
      Guideline gPickMiddle = ViewBindings.findChildViewById(rootView, id);
      if (gPickMiddle == null) {
        break missingId;
      }

      id = R.id.g_start;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.iv_fetus_size_image;
      // The lookup result is cast to the declared type on assignment, so a view with this id but
      // an incompatible class fails with ClassCastException rather than with the missing-view
      // message.
      ImageView ivFetusSizeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFetusSizeImage == null) {
        break missingId;
      }

      id = R.id.iv_handle;
      AppCompatImageView ivHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.id.iv_pregnancy_card_fetus;
      ImageView ivPregnancyCardFetus = ViewBindings.findChildViewById(rootView, id);
      if (ivPregnancyCardFetus == null) {
        break missingId;
      }

      id = R.id.iv_sliding_panel_arrow;
      AppCompatImageView ivSlidingPanelArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSlidingPanelArrow == null) {
        break missingId;
      }

      id = R.id.ll_fetus_size;
      LinearLayout llFetusSize = ViewBindings.findChildViewById(rootView, id);
      if (llFetusSize == null) {
        break missingId;
      }

      id = R.id.ll_pregnancy_days;
      LinearLayout llPregnancyDays = ViewBindings.findChildViewById(rootView, id);
      if (llPregnancyDays == null) {
        break missingId;
      }

      id = R.id.ll_pregnancy_end;
      LinearLayout llPregnancyEnd = ViewBindings.findChildViewById(rootView, id);
      if (llPregnancyEnd == null) {
        break missingId;
      }

      id = R.id.ll_pregnancy_remaining_days;
      LinearLayout llPregnancyRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (llPregnancyRemainingDays == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      // The lookup helper skips the root, so the root is cast into this field instead. A root that
      // is not a RelativeLayout throws ClassCastException here, but only after the fifteen lookups
      // above have passed.
      RelativeLayout rlBottomMenu = (RelativeLayout) rootView;

      id = R.id.tv_fetus_big_as;
      AppCompatTextView tvFetusBigAs = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusBigAs == null) {
        break missingId;
      }

      id = R.id.tv_fetus_size;
      AppCompatTextView tvFetusSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusSize == null) {
        break missingId;
      }

      id = R.id.tv_menu_week;
      AppCompatTextView tvMenuWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuWeek == null) {
        break missingId;
      }

      id = R.id.tv_open_3d;
      AppCompatTextView tvOpen3d = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen3d == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_card_birthdate;
      AppCompatTextView tvPregnancyCardBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyCardBirthdate == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_card_birthdate_title;
      AppCompatTextView tvPregnancyCardBirthdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyCardBirthdateTitle == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_card_days;
      AppCompatTextView tvPregnancyCardDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyCardDays == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_card_days_title;
      AppCompatTextView tvPregnancyCardDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyCardDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_card_months;
      AppCompatTextView tvPregnancyCardMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyCardMonths == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_card_remaining_days;
      AppCompatTextView tvPregnancyCardRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyCardRemainingDays == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_card_remaining_days_title;
      AppCompatTextView tvPregnancyCardRemainingDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyCardRemainingDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_card_weeks_days;
      AppCompatTextView tvPregnancyCardWeeksDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyCardWeeksDays == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_type;
      AppCompatTextView tvPregnancyType = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyType == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null; the root is cast again here for the
      // private rootView field, which therefore refers to the same object as rlBottomMenu.
      return new LayoutBottomPregnancyMenuBinding((RelativeLayout) rootView, clPregnancyCard,
          cvPregnancy, gEnd, gPickBottom, gPickMiddle, gStart, ivFetusSizeImage, ivHandle,
          ivPregnancyCardFetus, ivSlidingPanelArrow, llFetusSize, llPregnancyDays, llPregnancyEnd,
          llPregnancyRemainingDays, nsvContent, rlBottomMenu, tvFetusBigAs, tvFetusSize,
          tvMenuWeek, tvOpen3d, tvPregnancyCardBirthdate, tvPregnancyCardBirthdateTitle,
          tvPregnancyCardDays, tvPregnancyCardDaysTitle, tvPregnancyCardMonths,
          tvPregnancyCardRemainingDays, tvPregnancyCardRemainingDaysTitle, tvPregnancyCardWeeksDays,
          tvPregnancyType);
    }
    // Only the failure path gets here, and id still holds the first id whose lookup returned null.
    // getResourceName turns that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so the @NonNull results of bind
    // and both inflate overloads are never partial.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
