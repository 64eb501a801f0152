/*
 * Binds a row of the item_postcard layout: a button, a card, an image, two text views and a
 * separator under a ConstraintLayout root. inflate builds the layout and passes its root to bind,
 * which looks up the six children in a fixed order. bind returns a holder only when all six exist
 * and otherwise throws with the first missing child's resource name. The fields are public and
 * final, so callers wire listeners and content straight onto them.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

public final class ItemPostcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImButton, so a view with this id but another type fails with ClassCastException when
   * bind assigns the lookup result.
   */
  @NonNull
  public final ImButton btPostcardCreate;

  /**
   * Found by id under the root, like the other children, not taken from the root itself.
   */
  @NonNull
  public final MaterialCardView cvPostcard;

  @NonNull
  public final AppCompatImageView ivPostcard;

  @NonNull
  public final AppCompatTextView tvPostcardDescription;

  @NonNull
  public final AppCompatTextView tvPostcardName;

  @NonNull
  public final View vSeparator;

  private ItemPostcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btPostcardCreate, @NonNull MaterialCardView cvPostcard,
      @NonNull AppCompatImageView ivPostcard, @NonNull AppCompatTextView tvPostcardDescription,
      @NonNull AppCompatTextView tvPostcardName, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btPostcardCreate = btPostcardCreate;
    this.cvPostcard = cvPostcard;
    this.ivPostcard = ivPostcard;
    this.tvPostcardDescription = tvPostcardDescription;
    this.tvPostcardName = tvPostcardName;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only provides layout params, and attachToParent true
    // adds the view afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_postcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostcardBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The button is checked first, so when several children are missing the message names
    // bt_postcard_create.
    missingId: {
      id = R.id.bt_postcard_create;
      ImButton btPostcardCreate = ViewBindings.findChildViewById(rootView, id);
      if (btPostcardCreate == null) {
        break missingId;
      }

      id = R.id.cv_postcard;
      MaterialCardView cvPostcard = ViewBindings.findChildViewById(rootView, id);
      if (cvPostcard == null) {
        break missingId;
      }

      id = R.id.iv_postcard;
      AppCompatImageView ivPostcard = ViewBindings.findChildViewById(rootView, id);
      if (ivPostcard == null) {
        break missingId;
      }

      id = R.id.tv_postcard_description;
      AppCompatTextView tvPostcardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcardDescription == null) {
        break missingId;
      }

      id = R.id.tv_postcard_name;
      AppCompatTextView tvPostcardName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcardName == null) {
        break missingId;
      }

      // The lookup is limited to this row's root, so separators of other rows never match.
      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root cast is last, so all six children must be present before a non-ConstraintLayout
      // root throws ClassCastException.
      return new ItemPostcardBinding((ConstraintLayout) rootView, btPostcardCreate, cvPostcard,
          ivPostcard, tvPostcardDescription, tvPostcardName, vSeparator);
    }
    // getResourceName turns the int id into a package:id/name string for the message, for example
    // one ending in id/tv_postcard_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
