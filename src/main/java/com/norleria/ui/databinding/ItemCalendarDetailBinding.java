/*
 * Binds the item_calendar_detail layout, whose root is a SwipeItem, to typed fields. Both inflate
 * overloads end in bind, which can also be called on a view inflated elsewhere. bind looks up each
 * required child in a fixed order and builds the binding only when all of them are found. The
 * first missing child stops the search and is reported by resource name. Every field is final and
 * is set once in the private constructor.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.itemswipe.SwipeItem;

public final class ItemCalendarDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeItem rootView;

  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final ConstraintLayout foregroundContainer;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final SwipeItem siCalendarDetail;

  @NonNull
  public final Space spBottom;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSubdescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider;

  private ItemCalendarDetailBinding(@NonNull SwipeItem rootView,
      @NonNull ConstraintLayout backgroundContainer,
      @NonNull ConstraintLayout foregroundContainer, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivIcon, @NonNull SwipeItem siCalendarDetail,
      @NonNull Space spBottom, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvSubdescription,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.foregroundContainer = foregroundContainer;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.siCalendarDetail = siCalendarDetail;
    this.spBottom = spBottom;
    this.tvDelete = tvDelete;
    this.tvDescription = tvDescription;
    this.tvSubdescription = tvSubdescription;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public SwipeItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from any parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is still passed so that layout params are
    // built for the root. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_calendar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path with id still set to the failed lookup; for
    // example, if iv_icon is absent, id holds R.id.iv_icon and the message names that entry.
    missingId: {
      id = R.id.backgroundContainer;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of taking the missing-view path.
      ConstraintLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.foregroundContainer;
      ConstraintLayout foregroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (foregroundContainer == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root itself is reused rather than looked up, so there is no null check; a root that is
      // not a SwipeItem fails with ClassCastException, not with the missing-view error.
      SwipeItem siCalendarDetail = (SwipeItem) rootView;

      id = R.id.sp_bottom;
      Space spBottom = ViewBindings.findChildViewById(rootView, id);
      if (spBottom == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_subdescription;
      AppCompatTextView tvSubdescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubdescription == null) {
        break missingId;
      }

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

      // Reached only when all ten child lookups returned non-null views.
      return new ItemCalendarDetailBinding((SwipeItem) rootView, backgroundContainer,
          foregroundContainer, ivDelete, ivIcon, siCalendarDetail, spBottom, tvDelete, tvDescription,
          tvSubdescription, tvTitle, vDivider);
    }
    // getResourceName turns the int id into its full package:type/entry name; this line is reached
    // only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
