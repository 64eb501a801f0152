/*
 * Binds the fragment_kicks_detail layout. inflate loads it without attaching, adds it to a parent
 * on request, and passes the root to bind, which looks up seven required children by id. Each view
 * found goes into a final field, and the first missing one stops the lookups and throws a
 * NullPointerException with that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class FragmentKicksDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivKicksDetail;

  /**
   * Typed as AppCompatTextView, not an image view, so callers set text on it.
   */
  @NonNull
  public final AppCompatTextView ivKicksDetailDate;

  @NonNull
  public final RecyclerView rvKicksDetail;

  @NonNull
  public final Toolbar tbKicksDetail;

  @NonNull
  public final AppCompatTextView tvKicksDetailCount;

  @NonNull
  public final View vDivider;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentKicksDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatImageView ivKicksDetail,
      @NonNull AppCompatTextView ivKicksDetailDate, @NonNull RecyclerView rvKicksDetail,
      @NonNull Toolbar tbKicksDetail, @NonNull AppCompatTextView tvKicksDetailCount,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.ivKicksDetail = ivKicksDetail;
    this.ivKicksDetailDate = ivKicksDetailDate;
    this.rvKicksDetail = rvKicksDetail;
    this.tbKicksDetail = tbKicksDetail;
    this.tvKicksDetailCount = tvKicksDetailCount;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKicksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKicksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the result is the layout root itself; parent, if
    // given, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_kicks_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKicksDetailBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks to the throw after this block, and id keeps the failing
    // id. For example, it holds R.id.rv_kicks_detail when the RecyclerView is absent, and the
    // views after it are never looked up.
    missingId: {
      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_kicks_detail;
      AppCompatImageView ivKicksDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivKicksDetail == null) {
        break missingId;
      }

      id = R.id.iv_kicks_detail_date;
      AppCompatTextView ivKicksDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (ivKicksDetailDate == null) {
        break missingId;
      }

      id = R.id.rv_kicks_detail;
      RecyclerView rvKicksDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvKicksDetail == null) {
        break missingId;
      }

      id = R.id.tb_kicks_detail;
      Toolbar tbKicksDetail = ViewBindings.findChildViewById(rootView, id);
      if (tbKicksDetail == null) {
        break missingId;
      }

      id = R.id.tv_kicks_detail_count;
      AppCompatTextView tvKicksDetailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKicksDetailCount == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's root element is a ConstraintLayout.
      return new FragmentKicksDetailBinding((ConstraintLayout) rootView, ivInfo, ivKicksDetail,
          ivKicksDetailDate, rvKicksDetail, tbKicksDetail, tvKicksDetailCount, vDivider);
    }
    // getResourceName gives the full resource name, so the message is "Missing required view with
    // ID: " followed by a name such as one ending in id/v_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
