/*
 * Looks up the views of the fragment_add_calendar_detail layout once and keeps them as typed final
 * fields, so callers need no repeated findViewById calls or casts. Callers either inflate the
 * layout through one of the inflate overloads, which always ends in bind, or pass an already
 * inflated root straight to bind. bind checks every expected id in a fixed order and wraps the two
 * included sections in ItemAddDetailSectionBinding. It throws if any id is absent, so a returned
 * binding always has every field set. The only shared state is the view tree itself; this class
 * adds no listeners or behaviour.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.norleria.ui.views.common.radio.LinearLayoutRadioGroup;

public final class FragmentAddCalendarDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; its static type is ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btAddDetailPregnant;

  @NonNull
  public final ImButton btAddDetails;

  /**
   * Unlike the other fields, this one and iAddCalendarDetailSex are bindings, not views. Each
   * wraps the subtree found under its id, so views inside those sections are reached through the
   * nested binding's own fields.
   */
  @NonNull
  public final ItemAddDetailSectionBinding iAddCalendarDetailMoods;

  @NonNull
  public final ItemAddDetailSectionBinding iAddCalendarDetailSex;

  @NonNull
  public final AppCompatImageView ivAddDetailEvent;

  @NonNull
  public final AppCompatImageView ivAddDetailMenstruation;

  @NonNull
  public final AppCompatImageView ivAddDetailNote;

  /**
   * The four rbAddCalendarDetailSex buttons are looked up from the root like every other view, so
   * they can be reached directly without going through rgAddCalendarDetailSex.
   */
  @NonNull
  public final LayoutRadioButton rbAddCalendarDetailSexDesire;

  @NonNull
  public final LayoutRadioButton rbAddCalendarDetailSexMasturbation;

  @NonNull
  public final LayoutRadioButton rbAddCalendarDetailSexProtected;

  @NonNull
  public final LayoutRadioButton rbAddCalendarDetailSexUnprotected;

  /**
   * The moods group is a LinearLayoutRadioGroup, while rgAddCalendarDetailSex is a
   * LayoutRadioGroup, so code touching the two groups must use each field's own type.
   */
  @NonNull
  public final LinearLayoutRadioGroup rgAddCalendarDetailMoods;

  @NonNull
  public final LayoutRadioGroup rgAddCalendarDetailSex;

  @NonNull
  public final HorizontalScrollView svAddCalendarDetailMoods;

  @NonNull
  public final HorizontalScrollView svAddCalendarDetailSex;

  @NonNull
  public final Toolbar tbAddDetail;

  @NonNull
  public final AppCompatTextView tvAddDetailEvent;

  @NonNull
  public final AppCompatTextView tvAddDetailMenstruation;

  @NonNull
  public final AppCompatTextView tvAddDetailNote;

  @NonNull
  public final AppCompatTextView tvAddDetailTitle;

  @NonNull
  public final AppCompatTextView tvAddDetailWhat;

  @NonNull
  public final View vDetailSpaceLine;

  @NonNull
  public final View vDetailSpaceLineTop;

  @NonNull
  public final View vLineSpace;

  /**
   * Stores the arguments without checking them; bind, the only caller, guarantees they are
   * non-null and passes them in field order.
   */
  private FragmentAddCalendarDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btAddDetailPregnant, @NonNull ImButton btAddDetails,
      @NonNull ItemAddDetailSectionBinding iAddCalendarDetailMoods,
      @NonNull ItemAddDetailSectionBinding iAddCalendarDetailSex,
      @NonNull AppCompatImageView ivAddDetailEvent,
      @NonNull AppCompatImageView ivAddDetailMenstruation,
      @NonNull AppCompatImageView ivAddDetailNote,
      @NonNull LayoutRadioButton rbAddCalendarDetailSexDesire,
      @NonNull LayoutRadioButton rbAddCalendarDetailSexMasturbation,
      @NonNull LayoutRadioButton rbAddCalendarDetailSexProtected,
      @NonNull LayoutRadioButton rbAddCalendarDetailSexUnprotected,
      @NonNull LinearLayoutRadioGroup rgAddCalendarDetailMoods,
      @NonNull LayoutRadioGroup rgAddCalendarDetailSex,
      @NonNull HorizontalScrollView svAddCalendarDetailMoods,
      @NonNull HorizontalScrollView svAddCalendarDetailSex, @NonNull Toolbar tbAddDetail,
      @NonNull AppCompatTextView tvAddDetailEvent,
      @NonNull AppCompatTextView tvAddDetailMenstruation,
      @NonNull AppCompatTextView tvAddDetailNote, @NonNull AppCompatTextView tvAddDetailTitle,
      @NonNull AppCompatTextView tvAddDetailWhat, @NonNull View vDetailSpaceLine,
      @NonNull View vDetailSpaceLineTop, @NonNull View vLineSpace) {
    this.rootView = rootView;
    this.btAddDetailPregnant = btAddDetailPregnant;
    this.btAddDetails = btAddDetails;
    this.iAddCalendarDetailMoods = iAddCalendarDetailMoods;
    this.iAddCalendarDetailSex = iAddCalendarDetailSex;
    this.ivAddDetailEvent = ivAddDetailEvent;
    this.ivAddDetailMenstruation = ivAddDetailMenstruation;
    this.ivAddDetailNote = ivAddDetailNote;
    this.rbAddCalendarDetailSexDesire = rbAddCalendarDetailSexDesire;
    this.rbAddCalendarDetailSexMasturbation = rbAddCalendarDetailSexMasturbation;
    this.rbAddCalendarDetailSexProtected = rbAddCalendarDetailSexProtected;
    this.rbAddCalendarDetailSexUnprotected = rbAddCalendarDetailSexUnprotected;
    this.rgAddCalendarDetailMoods = rgAddCalendarDetailMoods;
    this.rgAddCalendarDetailSex = rgAddCalendarDetailSex;
    this.svAddCalendarDetailMoods = svAddCalendarDetailMoods;
    this.svAddCalendarDetailSex = svAddCalendarDetailSex;
    this.tbAddDetail = tbAddDetail;
    this.tvAddDetailEvent = tvAddDetailEvent;
    this.tvAddDetailMenstruation = tvAddDetailMenstruation;
    this.tvAddDetailNote = tvAddDetailNote;
    this.tvAddDetailTitle = tvAddDetailTitle;
    this.tvAddDetailWhat = tvAddDetailWhat;
    this.vDetailSpaceLine = vDetailSpaceLine;
    this.vDetailSpaceLineTop = vDetailSpaceLineTop;
    this.vLineSpace = vLineSpace;
  }

  /**
   * Returns the same ConstraintLayout every time, the top of the tree that every field lives
   * under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root's layout attributes then have no parent
   * to be resolved against, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentAddCalendarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_add_calendar_detail, optionally attaches it, then runs bind on the new root,
   * so a layout missing any required id fails here with the exception that bind throws.
   */
  @NonNull
  public static FragmentAddCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters of parent's type for the
    // root without adding it yet. Attaching is done separately so that inflate returns the
    // layout's own root; with true it would return parent instead, and bind would receive the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_add_calendar_detail, parent, false);
    // parent must not be null when attachToParent is true; otherwise addView is called on null and
    // throws NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched among rootView's descendants in the order below, which follows the field
   * names alphabetically, and the first one not found decides the error. For example, if both
   * tv_add_detail_note and v_line_space are absent, only tv_add_detail_note is reported, because
   * the search stops there.
   */
  @NonNull
  public static FragmentAddCalendarDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Every success path ends in the return at the bottom of the block, so control reaches the
    // code after the block only through a break, with id still holding the id whose lookup just
    // failed.
    missingId: {
      id = R.id.bt_add_detail_pregnant;
      ImButton btAddDetailPregnant = ViewBindings.findChildViewById(rootView, id);
      if (btAddDetailPregnant == null) {
        break missingId;
      }

      id = R.id.bt_add_details;
      ImButton btAddDetails = ViewBindings.findChildViewById(rootView, id);
      if (btAddDetails == null) {
        break missingId;
      }

      id = R.id.i_add_calendar_detail_moods;
      View iAddCalendarDetailMoods = ViewBindings.findChildViewById(rootView, id);
      if (iAddCalendarDetailMoods == null) {
        break missingId;
      }
      // The moods section is wrapped as soon as its container is found and before the next id is
      // checked, so ItemAddDetailSectionBinding.bind has already run even if a later lookup in
      // this method fails.
      ItemAddDetailSectionBinding binditAddCalendarDetailMoods = ItemAddDetailSectionBinding.bind(iAddCalendarDetailMoods);

      id = R.id.i_add_calendar_detail_sex;
      View iAddCalendarDetailSex = ViewBindings.findChildViewById(rootView, id);
      if (iAddCalendarDetailSex == null) {
        break missingId;
      }
      ItemAddDetailSectionBinding binditAddCalendarDetailSex = ItemAddDetailSectionBinding.bind(iAddCalendarDetailSex);

      id = R.id.iv_add_detail_event;
      AppCompatImageView ivAddDetailEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDetailEvent == null) {
        break missingId;
      }

      id = R.id.iv_add_detail_menstruation;
      AppCompatImageView ivAddDetailMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDetailMenstruation == null) {
        break missingId;
      }

      id = R.id.iv_add_detail_note;
      AppCompatImageView ivAddDetailNote = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDetailNote == null) {
        break missingId;
      }

      id = R.id.rb_add_calendar_detail_sex_desire;
      LayoutRadioButton rbAddCalendarDetailSexDesire = ViewBindings.findChildViewById(rootView, id);
      if (rbAddCalendarDetailSexDesire == null) {
        break missingId;
      }

      id = R.id.rb_add_calendar_detail_sex_masturbation;
      LayoutRadioButton rbAddCalendarDetailSexMasturbation = ViewBindings.findChildViewById(rootView, id);
      if (rbAddCalendarDetailSexMasturbation == null) {
        break missingId;
      }

      id = R.id.rb_add_calendar_detail_sex_protected;
      LayoutRadioButton rbAddCalendarDetailSexProtected = ViewBindings.findChildViewById(rootView, id);
      if (rbAddCalendarDetailSexProtected == null) {
        break missingId;
      }

      id = R.id.rb_add_calendar_detail_sex_unprotected;
      LayoutRadioButton rbAddCalendarDetailSexUnprotected = ViewBindings.findChildViewById(rootView, id);
      if (rbAddCalendarDetailSexUnprotected == null) {
        break missingId;
      }

      id = R.id.rg_add_calendar_detail_moods;
      LinearLayoutRadioGroup rgAddCalendarDetailMoods = ViewBindings.findChildViewById(rootView, id);
      if (rgAddCalendarDetailMoods == null) {
        break missingId;
      }

      id = R.id.rg_add_calendar_detail_sex;
      LayoutRadioGroup rgAddCalendarDetailSex = ViewBindings.findChildViewById(rootView, id);
      if (rgAddCalendarDetailSex == null) {
        break missingId;
      }

      id = R.id.sv_add_calendar_detail_moods;
      HorizontalScrollView svAddCalendarDetailMoods = ViewBindings.findChildViewById(rootView, id);
      if (svAddCalendarDetailMoods == null) {
        break missingId;
      }

      id = R.id.sv_add_calendar_detail_sex;
      HorizontalScrollView svAddCalendarDetailSex = ViewBindings.findChildViewById(rootView, id);
      if (svAddCalendarDetailSex == null) {
        break missingId;
      }

      id = R.id.tb_add_detail;
      Toolbar tbAddDetail = ViewBindings.findChildViewById(rootView, id);
      if (tbAddDetail == null) {
        break missingId;
      }

      id = R.id.tv_add_detail_event;
      AppCompatTextView tvAddDetailEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDetailEvent == null) {
        break missingId;
      }

      id = R.id.tv_add_detail_menstruation;
      AppCompatTextView tvAddDetailMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDetailMenstruation == null) {
        break missingId;
      }

      id = R.id.tv_add_detail_note;
      AppCompatTextView tvAddDetailNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDetailNote == null) {
        break missingId;
      }

      id = R.id.tv_add_detail_title;
      AppCompatTextView tvAddDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_detail_what;
      AppCompatTextView tvAddDetailWhat = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDetailWhat == null) {
        break missingId;
      }

      id = R.id.v_detail_space_line;
      View vDetailSpaceLine = ViewBindings.findChildViewById(rootView, id);
      if (vDetailSpaceLine == null) {
        break missingId;
      }

      id = R.id.v_detail_space_line_top;
      View vDetailSpaceLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vDetailSpaceLineTop == null) {
        break missingId;
      }

      id = R.id.v_line_space;
      View vLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (vLineSpace == null) {
        break missingId;
      }

      // The root is cast, not checked. bind expects rootView to be the ConstraintLayout at the top
      // of this layout; any other view type throws ClassCastException here, after all the lookups
      // have succeeded.
      return new FragmentAddCalendarDetailBinding((ConstraintLayout) rootView, btAddDetailPregnant,
          btAddDetails, binditAddCalendarDetailMoods, binditAddCalendarDetailSex, ivAddDetailEvent,
          ivAddDetailMenstruation, ivAddDetailNote, rbAddCalendarDetailSexDesire,
          rbAddCalendarDetailSexMasturbation, rbAddCalendarDetailSexProtected,
          rbAddCalendarDetailSexUnprotected, rgAddCalendarDetailMoods, rgAddCalendarDetailSex,
          svAddCalendarDetailMoods, svAddCalendarDetailSex, tbAddDetail, tvAddDetailEvent,
          tvAddDetailMenstruation, tvAddDetailNote, tvAddDetailTitle, tvAddDetailWhat,
          vDetailSpaceLine, vDetailSpaceLineTop, vLineSpace);
    }
    // getResourceName turns the numeric id back into its package:type/entry form. The message
    // therefore names the missing view, ending for instance in id/bt_add_details when that button
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
