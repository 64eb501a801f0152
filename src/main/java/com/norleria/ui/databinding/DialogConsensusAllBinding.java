/*
 * Binds R.layout.dialog_consensus_all: a MaterialCardView root holding two ImButtons, an image,
 * and title and description texts. Callers use inflate to build the hierarchy, or bind to attach
 * to views already inflated. Both paths end in bind, which checks the five children in a fixed
 * order before calling the private constructor. The first child not found stops binding with a
 * NullPointerException carrying its resource name.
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
import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

public final class DialogConsensusAllBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImButton btConsensusAllBack;

  @NonNull
  public final ImButton btConsensusAllRegister;

  @NonNull
  public final AppCompatImageView ivConsensusAll;

  @NonNull
  public final AppCompatTextView tvConsensusAllDescription;

  @NonNull
  public final AppCompatTextView tvConsensusAllTitle;

  /**
   * Only bind calls this, and only after every view was found, so the public final fields are
   * never null for the life of the binding.
   */
  private DialogConsensusAllBinding(@NonNull MaterialCardView rootView,
      @NonNull ImButton btConsensusAllBack, @NonNull ImButton btConsensusAllRegister,
      @NonNull AppCompatImageView ivConsensusAll,
      @NonNull AppCompatTextView tvConsensusAllDescription,
      @NonNull AppCompatTextView tvConsensusAllTitle) {
    this.rootView = rootView;
    this.btConsensusAllBack = btConsensusAllBack;
    this.btConsensusAllRegister = btConsensusAllRegister;
    this.ivConsensusAll = ivConsensusAll;
    this.tvConsensusAllDescription = tvConsensusAllDescription;
    this.tvConsensusAllTitle = tvConsensusAllTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsensusAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent; the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsensusAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because inflate would otherwise
    // return parent instead of the card. The card is added to parent below and then bound.
    View root = inflater.inflate(R.layout.dialog_consensus_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsensusAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if tv_consensus_all_description is absent, id holds its value when the break
    // fires. The message names that view, and the title after it is never checked.
    missingId: {
      id = R.id.bt_consensus_all_back;
      ImButton btConsensusAllBack = ViewBindings.findChildViewById(rootView, id);
      if (btConsensusAllBack == null) {
        break missingId;
      }

      id = R.id.bt_consensus_all_register;
      ImButton btConsensusAllRegister = ViewBindings.findChildViewById(rootView, id);
      if (btConsensusAllRegister == null) {
        break missingId;
      }

      id = R.id.iv_consensus_all;
      AppCompatImageView ivConsensusAll = ViewBindings.findChildViewById(rootView, id);
      if (ivConsensusAll == null) {
        break missingId;
      }

      id = R.id.tv_consensus_all_description;
      AppCompatTextView tvConsensusAllDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvConsensusAllDescription == null) {
        break missingId;
      }

      id = R.id.tv_consensus_all_title;
      AppCompatTextView tvConsensusAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsensusAllTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type shows up as a ClassCastException only
      // once all children exist.
      return new DialogConsensusAllBinding((MaterialCardView) rootView, btConsensusAllBack,
          btConsensusAllRegister, ivConsensusAll, tvConsensusAllDescription, tvConsensusAllTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
