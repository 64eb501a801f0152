/*
 * Wraps the item_dashboard_second_hand card, whose root is a MaterialCardView, with final fields
 * for its six required children. bind searches the tree for each ID in the written order and
 * builds an instance only if all are found. Otherwise it throws with the first missing ID. inflate
 * only creates the tree and, when asked, adds it to a parent before delegating to bind.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.carosello.native_tracking.ui.NativeTrackableView;
import com.norleria.ui.R;

public final class ItemDashboardSecondHandBinding implements ViewBinding {
  /**
   * bind casts the root view to MaterialCardView, so the layout's top element must be that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView asterisk;

  @NonNull
  public final AppCompatImageView ivDashboardSecondHand;

  @NonNull
  public final AppCompatImageView ivDashboardSecondHandNewTool;

  /**
   * Like every other field here, this is required: a layout without nt_dashboard_second_hand
   * cannot bind.
   */
  @NonNull
  public final NativeTrackableView ntDashboardSecondHand;

  @NonNull
  public final AppCompatTextView tvDashboardSecondHandSubtitle;

  @NonNull
  public final AppCompatTextView tvDashboardSecondHandTitle;

  /**
   * Private, so instances exist only after bind's checks. The views are stored exactly as found,
   * never copied or wrapped.
   */
  private ItemDashboardSecondHandBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView asterisk, @NonNull AppCompatImageView ivDashboardSecondHand,
      @NonNull AppCompatImageView ivDashboardSecondHandNewTool,
      @NonNull NativeTrackableView ntDashboardSecondHand,
      @NonNull AppCompatTextView tvDashboardSecondHandSubtitle,
      @NonNull AppCompatTextView tvDashboardSecondHandTitle) {
    this.rootView = rootView;
    this.asterisk = asterisk;
    this.ivDashboardSecondHand = ivDashboardSecondHand;
    this.ivDashboardSecondHandNewTool = ivDashboardSecondHandNewTool;
    this.ntDashboardSecondHand = ntDashboardSecondHand;
    this.tvDashboardSecondHandSubtitle = tvDashboardSecondHandSubtitle;
    this.tvDashboardSecondHandTitle = tvDashboardSecondHandTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardSecondHandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardSecondHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater so layout params suit it, but attaching is done separately.
    // A null parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_dashboard_second_hand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardSecondHandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the ID being searched for. A break then carries that value
    // to the error path, naming the first absent view.
    missingId: {
      id = R.id.asterisk;
      AppCompatTextView asterisk = ViewBindings.findChildViewById(rootView, id);
      if (asterisk == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_second_hand;
      AppCompatImageView ivDashboardSecondHand = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardSecondHand == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_second_hand_new_tool;
      // The view found is cast to AppCompatImageView on assignment. A view with this ID but
      // another type throws ClassCastException instead of reaching the null check.
      AppCompatImageView ivDashboardSecondHandNewTool = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardSecondHandNewTool == null) {
        break missingId;
      }

      id = R.id.nt_dashboard_second_hand;
      NativeTrackableView ntDashboardSecondHand = ViewBindings.findChildViewById(rootView, id);
      if (ntDashboardSecondHand == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_second_hand_subtitle;
      AppCompatTextView tvDashboardSecondHandSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardSecondHandSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_second_hand_title;
      AppCompatTextView tvDashboardSecondHandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardSecondHandTitle == null) {
        break missingId;
      }

      // The root cast runs last, so missing children are reported before a root of the wrong type
      // would be.
      return new ItemDashboardSecondHandBinding((MaterialCardView) rootView, asterisk,
          ivDashboardSecondHand, ivDashboardSecondHandNewTool, ntDashboardSecondHand,
          tvDashboardSecondHandSubtitle, tvDashboardSecondHandTitle);
    }
    // For example, if only tv_dashboard_second_hand_subtitle is missing, four lookups pass and the
    // exception names that ID. A missing title would be reported only once the subtitle exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
