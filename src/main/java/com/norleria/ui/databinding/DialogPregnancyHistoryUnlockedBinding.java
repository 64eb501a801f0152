/*
 * Wraps the dialog_pregnancy_history_unlocked layout, whose root is a MaterialCardView holding a
 * confirm ImButton, an image and two text views. The fields and constructor sit below the methods,
 * but the flow matches the other bindings. inflate produces the view tree, and bind resolves the
 * four children in order and throws on the first absent one. Only then does the private
 * constructor store them. getRoot returns the card, so callers add or show that card rather than a
 * ConstraintLayout.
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

/**
 * Binding definition for {@code dialog_pregnancy_history_unlocked.xml}.
 */
public final class DialogPregnancyHistoryUnlockedBinding implements ViewBinding {

  /**
   * Narrows the ViewBinding return type to MaterialCardView, letting callers use card methods on
   * the root without a cast.
   */
  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPregnancyHistoryUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPregnancyHistoryUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the card itself, which bind casts. With attach
    // set to true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_pregnancy_history_unlocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPregnancyHistoryUnlockedBinding bind(@NonNull View rootView) {
    // The lookups run in the order confirm button, image, description, title. If the image is
    // missing, the thrown message names iv_pregnancy_history_unlocked and the text views are never
    // searched.
    int id;
    missingId: {
      id = R.id.bt_pregnancy_history_unlocked_confirm;
      ImButton btPregnancyHistoryUnlockedConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btPregnancyHistoryUnlockedConfirm == null) {
        break missingId;
      }

      id = R.id.iv_pregnancy_history_unlocked;
      AppCompatImageView ivPregnancyHistoryUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (ivPregnancyHistoryUnlocked == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_history_unlocked_description;
      AppCompatTextView tvPregnancyHistoryUnlockedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyHistoryUnlockedDescription == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_history_unlocked_title;
      AppCompatTextView tvPregnancyHistoryUnlockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyHistoryUnlockedTitle == null) {
        break missingId;
      }

      // Casting to MaterialCardView means bind accepts only a root of that type; a
      // ConstraintLayout root would fail here even with all children present.
      return new DialogPregnancyHistoryUnlockedBinding((MaterialCardView) rootView,
          btPregnancyHistoryUnlockedConfirm, ivPregnancyHistoryUnlocked,
          tvPregnancyHistoryUnlockedDescription, tvPregnancyHistoryUnlockedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Assigned once in the constructor; every field is final, so a binding never points at a
   * different view tree.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImButton btPregnancyHistoryUnlockedConfirm;

  @NonNull
  public final AppCompatImageView ivPregnancyHistoryUnlocked;

  @NonNull
  public final AppCompatTextView tvPregnancyHistoryUnlockedDescription;

  @NonNull
  public final AppCompatTextView tvPregnancyHistoryUnlockedTitle;

  private DialogPregnancyHistoryUnlockedBinding(@NonNull MaterialCardView rootView,
      @NonNull ImButton btPregnancyHistoryUnlockedConfirm,
      @NonNull AppCompatImageView ivPregnancyHistoryUnlocked,
      @NonNull AppCompatTextView tvPregnancyHistoryUnlockedDescription,
      @NonNull AppCompatTextView tvPregnancyHistoryUnlockedTitle) {
    this.rootView = rootView;
    this.btPregnancyHistoryUnlockedConfirm = btPregnancyHistoryUnlockedConfirm;
    this.ivPregnancyHistoryUnlocked = ivPregnancyHistoryUnlocked;
    this.tvPregnancyHistoryUnlockedDescription = tvPregnancyHistoryUnlockedDescription;
    this.tvPregnancyHistoryUnlockedTitle = tvPregnancyHistoryUnlockedTitle;
  }

}
