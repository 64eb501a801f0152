/*
 * Holds typed references to the eleven required views of item_dashboard_question, inside a
 * ConstraintLayout root. Both inflate overloads end in bind, which searches the tree for each ID
 * in turn and stops at the first one not found. The private constructor is reached only when all
 * lookups succeed. The avatar is a CircularImageView and the time is an AppCompatAutofitTextView,
 * so the matching layout entries must be those exact types or their subclasses.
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
import com.norleria.ui.views.autofit.AppCompatAutofitTextView;
import com.norleria.ui.views.circularimageview.CircularImageView;

/**
 * Instances are immutable holders: every field is final and assigned once in the constructor.
 * Rebinding a different tree means calling bind again and getting a new object.
 */
public final class ItemDashboardQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvDashboardQuestion;

  @NonNull
  public final CircularImageView ivQuestionAvatar;

  @NonNull
  public final AppCompatImageView ivQuestionCategory;

  @NonNull
  public final AppCompatImageView ivQuestionComments;

  @NonNull
  public final AppCompatImageView ivQuestionPhoto;

  @NonNull
  public final AppCompatTextView tvDashboardQuestionTitle;

  @NonNull
  public final AppCompatTextView tvQuestionComments;

  @NonNull
  public final AppCompatTextView tvQuestionCommentsLabel;

  @NonNull
  public final AppCompatTextView tvQuestionContent;

  @NonNull
  public final AppCompatAutofitTextView tvQuestionTime;

  @NonNull
  public final AppCompatTextView tvQuestionUsername;

  /**
   * Arguments arrive in the order bind looked them up. Each is non-null because bind breaks out
   * before construction on any miss.
   */
  private ItemDashboardQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvDashboardQuestion, @NonNull CircularImageView ivQuestionAvatar,
      @NonNull AppCompatImageView ivQuestionCategory,
      @NonNull AppCompatImageView ivQuestionComments, @NonNull AppCompatImageView ivQuestionPhoto,
      @NonNull AppCompatTextView tvDashboardQuestionTitle,
      @NonNull AppCompatTextView tvQuestionComments,
      @NonNull AppCompatTextView tvQuestionCommentsLabel,
      @NonNull AppCompatTextView tvQuestionContent, @NonNull AppCompatAutofitTextView tvQuestionTime,
      @NonNull AppCompatTextView tvQuestionUsername) {
    this.rootView = rootView;
    this.cvDashboardQuestion = cvDashboardQuestion;
    this.ivQuestionAvatar = ivQuestionAvatar;
    this.ivQuestionCategory = ivQuestionCategory;
    this.ivQuestionComments = ivQuestionComments;
    this.ivQuestionPhoto = ivQuestionPhoto;
    this.tvDashboardQuestionTitle = tvDashboardQuestionTitle;
    this.tvQuestionComments = tvQuestionComments;
    this.tvQuestionCommentsLabel = tvQuestionCommentsLabel;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionTime = tvQuestionTime;
    this.tvQuestionUsername = tvQuestionUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root keeps no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The inflater uses it to create layout
    // params, but addView below does the attaching.
    View root = inflater.inflate(R.layout.item_dashboard_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every search. A break therefore leaves it naming the first missing
    // view, which the message after this block reports.
    missingId: {
      id = R.id.cv_dashboard_question;
      MaterialCardView cvDashboardQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvDashboardQuestion == null) {
        break missingId;
      }

      id = R.id.iv_question_avatar;
      CircularImageView ivQuestionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionAvatar == null) {
        break missingId;
      }

      id = R.id.iv_question_category;
      AppCompatImageView ivQuestionCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionCategory == null) {
        break missingId;
      }

      id = R.id.iv_question_comments;
      AppCompatImageView ivQuestionComments = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionComments == null) {
        break missingId;
      }

      id = R.id.iv_question_photo;
      AppCompatImageView ivQuestionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionPhoto == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_question_title;
      AppCompatTextView tvDashboardQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_comments;
      AppCompatTextView tvQuestionComments = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionComments == null) {
        break missingId;
      }

      id = R.id.tv_question_comments_label;
      AppCompatTextView tvQuestionCommentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCommentsLabel == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      AppCompatTextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_time;
      // findChildViewById is generic, and the result is cast to the declared type on assignment.
      // If tv_question_time is present but not an AppCompatAutofitTextView, a ClassCastException
      // occurs here instead of the missing-view error.
      AppCompatAutofitTextView tvQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      id = R.id.tv_question_username;
      AppCompatTextView tvQuestionUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionUsername == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups pass. A missing child
      // is therefore reported ahead of a wrong root type.
      return new ItemDashboardQuestionBinding((ConstraintLayout) rootView, cvDashboardQuestion,
          ivQuestionAvatar, ivQuestionCategory, ivQuestionComments, ivQuestionPhoto,
          tvDashboardQuestionTitle, tvQuestionComments, tvQuestionCommentsLabel, tvQuestionContent,
          tvQuestionTime, tvQuestionUsername);
    }
    // For example, if only iv_question_photo is missing, the four earlier lookups succeed and id
    // is R.id.iv_question_photo at the break. The exception text then ends with the name of that
    // ID, package:id/iv_question_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
