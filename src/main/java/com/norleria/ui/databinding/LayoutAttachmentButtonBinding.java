/*
 * Gives typed access to the attachment button layout: a barrier, a circular photo image, start and
 * end icons and a text view, all under a ConstraintLayout root. inflate builds the view tree,
 * optionally attaches it to a parent and hands it to bind. bind looks up the five children by id
 * in order and stops at the first absent one. The private constructor only stores the references,
 * so a binding exists only once every child has been found.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.circularimageview.CircularImageView;

public final class LayoutAttachmentButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier brImage;

  @NonNull
  public final CircularImageView ivAddQuestionPhoto;

  @NonNull
  public final AppCompatImageView ivIconEnd;

  @NonNull
  public final AppCompatImageView ivIconStart;

  @NonNull
  public final AppCompatTextView tvText;

  private LayoutAttachmentButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brImage, @NonNull CircularImageView ivAddQuestionPhoto,
      @NonNull AppCompatImageView ivIconEnd, @NonNull AppCompatImageView ivIconStart,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.brImage = brImage;
    this.ivAddQuestionPhoto = ivAddQuestionPhoto;
    this.ivIconEnd = ivIconEnd;
    this.ivIconStart = ivIconStart;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the addView call does that instead; a null parent is allowed
    // only with attachToParent false.
    View root = inflater.inflate(R.layout.layout_attachment_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentButtonBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run br_image, iv_add_question_photo, iv_icon_end, iv_icon_start, tv_text; if the
      // photo view and tv_text are both absent, only iv_add_question_photo is reported.
      id = R.id.br_image;
      Barrier brImage = ViewBindings.findChildViewById(rootView, id);
      if (brImage == null) {
        break missingId;
      }

      id = R.id.iv_add_question_photo;
      CircularImageView ivAddQuestionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddQuestionPhoto == null) {
        break missingId;
      }

      id = R.id.iv_icon_end;
      AppCompatImageView ivIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEnd == null) {
        break missingId;
      }

      id = R.id.iv_icon_start;
      AppCompatImageView ivIconStart = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStart == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException after all five lookups succeed.
      return new LayoutAttachmentButtonBinding((ConstraintLayout) rootView, brImage,
          ivAddQuestionPhoto, ivIconEnd, ivIconStart, tvText);
    }
    // The break leaves id on the first missing child, and getResourceName turns it into the full
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
