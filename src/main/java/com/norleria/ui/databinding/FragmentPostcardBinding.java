/*
 * Holds typed references to the views of the fragment_postcard layout, including the custom
 * PostcardView and two image and text pairs for save and share. Both inflate overloads inflate the
 * layout and delegate to bind. bind checks each child in declaration order and builds the instance
 * only once all seven are found. Nothing is shared between instances; each wraps one view tree.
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
import com.norleria.ui.views.postcard.PostcardView;

public final class FragmentPostcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPostcardSave;

  @NonNull
  public final AppCompatImageView ivPostcardShare;

  @NonNull
  public final PostcardView pvPostcard;

  @NonNull
  public final Toolbar tbPostcard;

  @NonNull
  public final AppCompatTextView tvPostcard;

  @NonNull
  public final AppCompatTextView tvPostcardSave;

  @NonNull
  public final AppCompatTextView tvPostcardShare;

  /**
   * Argument order must match the call at the end of bind; several parameters share a type, so a
   * swap would still compile but bind views to the wrong fields.
   */
  private FragmentPostcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPostcardSave, @NonNull AppCompatImageView ivPostcardShare,
      @NonNull PostcardView pvPostcard, @NonNull Toolbar tbPostcard,
      @NonNull AppCompatTextView tvPostcard, @NonNull AppCompatTextView tvPostcardSave,
      @NonNull AppCompatTextView tvPostcardShare) {
    this.rootView = rootView;
    this.ivPostcardSave = ivPostcardSave;
    this.ivPostcardShare = ivPostcardShare;
    this.pvPostcard = pvPostcard;
    this.tbPostcard = tbPostcard;
    this.tvPostcard = tvPostcard;
    this.tvPostcardSave = tvPostcardSave;
    this.tvPostcardShare = tvPostcardShare;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new root rather than parent, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_postcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostcardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the first failure is reported. For example, with both tv_postcard and tv_postcard_share
    // absent, the message names tv_postcard.
    missingId: {
      id = R.id.iv_postcard_save;
      AppCompatImageView ivPostcardSave = ViewBindings.findChildViewById(rootView, id);
      if (ivPostcardSave == null) {
        break missingId;
      }

      id = R.id.iv_postcard_share;
      AppCompatImageView ivPostcardShare = ViewBindings.findChildViewById(rootView, id);
      if (ivPostcardShare == null) {
        break missingId;
      }

      id = R.id.pv_postcard;
      // PostcardView is a custom class, so the view with this id must be a PostcardView or a
      // subclass; another class throws ClassCastException at this assignment.
      PostcardView pvPostcard = ViewBindings.findChildViewById(rootView, id);
      if (pvPostcard == null) {
        break missingId;
      }

      id = R.id.tb_postcard;
      Toolbar tbPostcard = ViewBindings.findChildViewById(rootView, id);
      if (tbPostcard == null) {
        break missingId;
      }

      id = R.id.tv_postcard;
      AppCompatTextView tvPostcard = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcard == null) {
        break missingId;
      }

      id = R.id.tv_postcard_save;
      AppCompatTextView tvPostcardSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcardSave == null) {
        break missingId;
      }

      id = R.id.tv_postcard_share;
      AppCompatTextView tvPostcardShare = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcardShare == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout; otherwise this cast throws even though
      // every child was found.
      return new FragmentPostcardBinding((ConstraintLayout) rootView, ivPostcardSave, ivPostcardShare,
          pvPostcard, tbPostcard, tvPostcard, tvPostcardSave, tvPostcardShare);
    }
    // getResourceName gives the name in package:type/entry form, so the message ends with id/ and
    // the missing entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
