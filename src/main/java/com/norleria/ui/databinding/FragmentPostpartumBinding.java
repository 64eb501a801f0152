/*
 * Binds the views of the postpartum fragment layout to typed final fields, so callers can use them
 * without their own lookups. Both inflate overloads inflate R.layout.fragment_postpartum and pass
 * its root to bind. bind finds each required child by id, wraps the i_bottom_ads view in a
 * LayoutCaroselloAdvertiseBinding, and only then calls the private constructor. A returned
 * instance therefore has every field filled; if any required id is absent, bind throws instead of
 * returning a partial object.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentPostpartumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: its root is the view found under R.id.i_bottom_ads, and callers
   * reach that layout's children through its own fields.
   */
  @NonNull
  public final LayoutCaroselloAdvertiseBinding iBottomAds;

  @NonNull
  public final AppCompatImageView ivPostpartumAddPeriod;

  /**
   * The same object as rootView, because bind casts the root to fill it; getRoot() and this field
   * are interchangeable.
   */
  @NonNull
  public final ConstraintLayout splPregnancy;

  @NonNull
  public final ImNestedScrollView svPostpartum;

  @NonNull
  public final Toolbar tbPostpartum;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvPostpartumAge;

  @NonNull
  public final AppCompatTextView tvPostpartumAgeValue;

  @NonNull
  public final AppCompatTextView tvPostpartumBirthDate;

  @NonNull
  public final AppCompatTextView tvPostpartumBirthDateValue;

  @NonNull
  public final AppCompatTextView tvPostpartumDays;

  @NonNull
  public final AppCompatTextView tvPostpartumDaysValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentPostpartumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCaroselloAdvertiseBinding iBottomAds,
      @NonNull AppCompatImageView ivPostpartumAddPeriod,
      @NonNull ConstraintLayout splPregnancy, @NonNull ImNestedScrollView svPostpartum,
      @NonNull Toolbar tbPostpartum, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvPostpartumAge, @NonNull AppCompatTextView tvPostpartumAgeValue,
      @NonNull AppCompatTextView tvPostpartumBirthDate,
      @NonNull AppCompatTextView tvPostpartumBirthDateValue,
      @NonNull AppCompatTextView tvPostpartumDays,
      @NonNull AppCompatTextView tvPostpartumDaysValue, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.iBottomAds = iBottomAds;
    this.ivPostpartumAddPeriod = ivPostpartumAddPeriod;
    this.splPregnancy = splPregnancy;
    this.svPostpartum = svPostpartum;
    this.tbPostpartum = tbPostpartum;
    this.tvEdit = tvEdit;
    this.tvPostpartumAge = tvPostpartumAge;
    this.tvPostpartumAgeValue = tvPostpartumAgeValue;
    this.tvPostpartumBirthDate = tvPostpartumBirthDate;
    this.tvPostpartumBirthDateValue = tvPostpartumBirthDateValue;
    this.tvPostpartumDays = tvPostpartumDays;
    this.tvPostpartumDaysValue = tvPostpartumDaysValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view that bind received, typed as ConstraintLayout, so callers can add
    // it to a hierarchy or return it from a fragment.
    return rootView;
  }

  @NonNull
  public static FragmentPostpartumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a parent; the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostpartumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // always false here and is done by hand below, so the method always works with the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_postpartum, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true; the one-argument
      // overload passes false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostpartumBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the single throw after it; the block
    // ends in a return, so control reaches the throw only through a break.
    missingId: {
      // id is set before each lookup, so on a break it names the failing view; lookups run in this
      // order, so if both tv_edit and tv_title are absent, only tv_edit is reported.
      id = R.id.i_bottom_ads;
      View iBottomAds = ViewBindings.findChildViewById(rootView, id);
      if (iBottomAds == null) {
        break missingId;
      }
      // The found include root is handed to the nested binding's bind, which reads the children of
      // the included layout.
      LayoutCaroselloAdvertiseBinding binding_iBottomAds = LayoutCaroselloAdvertiseBinding.bind(iBottomAds);

      id = R.id.iv_postpartum_add_period;
      AppCompatImageView ivPostpartumAddPeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivPostpartumAddPeriod == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup is made; if the root is not a
      // ConstraintLayout, this cast throws ClassCastException, not the missing-view error.
      ConstraintLayout splPregnancy = (ConstraintLayout) rootView;

      id = R.id.sv_postpartum;
      ImNestedScrollView svPostpartum = ViewBindings.findChildViewById(rootView, id);
      if (svPostpartum == null) {
        break missingId;
      }

      id = R.id.tb_postpartum;
      Toolbar tbPostpartum = ViewBindings.findChildViewById(rootView, id);
      if (tbPostpartum == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_postpartum_age;
      AppCompatTextView tvPostpartumAge = ViewBindings.findChildViewById(rootView, id);
      if (tvPostpartumAge == null) {
        break missingId;
      }

      id = R.id.tv_postpartum_age_value;
      AppCompatTextView tvPostpartumAgeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPostpartumAgeValue == null) {
        break missingId;
      }

      id = R.id.tv_postpartum_birth_date;
      AppCompatTextView tvPostpartumBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostpartumBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_postpartum_birth_date_value;
      AppCompatTextView tvPostpartumBirthDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPostpartumBirthDateValue == null) {
        break missingId;
      }

      id = R.id.tv_postpartum_days;
      AppCompatTextView tvPostpartumDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPostpartumDays == null) {
        break missingId;
      }

      id = R.id.tv_postpartum_days_value;
      AppCompatTextView tvPostpartumDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPostpartumDaysValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what makes the @NonNull
      // fields hold.
      return new FragmentPostpartumBinding((ConstraintLayout) rootView, binding_iBottomAds,
          ivPostpartumAddPeriod, splPregnancy, svPostpartum, tbPostpartum, tvEdit,
          tvPostpartumAge, tvPostpartumAgeValue, tvPostpartumBirthDate, tvPostpartumBirthDateValue,
          tvPostpartumDays, tvPostpartumDaysValue, tvTitle);
    }
    // getResourceName turns the integer id back into its full resource name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
