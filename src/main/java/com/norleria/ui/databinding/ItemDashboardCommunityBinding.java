/*
 * Binds the item_dashboard_community layout: the chat and questions small cards, each wrapped in
 * its own PartialDashboardCardviewSmallBinding, and the card's action link.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norleria.ui.R;

/**
 * Holds the root, a nested binding for each small card and the action text view. bind is the only
 * way to create one.
 */
public final class ItemDashboardCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartialDashboardCardviewSmallBinding cvChat;

  @NonNull
  public final PartialDashboardCardviewSmallBinding cvQuestions;

  @NonNull
  public final AppCompatTextView tvItemAction;

  private ItemDashboardCommunityBinding(@NonNull ConstraintLayout rootView, @NonNull PartialDashboardCardviewSmallBinding cvChat, @NonNull PartialDashboardCardviewSmallBinding cvQuestions, @NonNull AppCompatTextView tvItemAction) {
    this.rootView = rootView;
    this.cvChat = cvChat;
    this.cvQuestions = cvQuestions;
    this.tvItemAction = tvItemAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the root is added to parent
    // afterwards, so parent must then not be null.
    View root = inflater.inflate(R.layout.item_dashboard_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order cv_chat, cv_questions, tv_item_action. The first one
    // missing ends the search and is the one named in the exception.
    missingId: {
      id = R.id.cv_chat;
      View cvChat = ViewBindings.findChildViewById(rootView, id);
      if (cvChat == null) {
        break missingId;
      }
      // The card's own binding is built as soon as its view is found. Anything that bind throws
      // surfaces here, before cv_questions is looked up.
      PartialDashboardCardviewSmallBinding binding_cvChat = PartialDashboardCardviewSmallBinding.bind(cvChat);

      id = R.id.cv_questions;
      View cvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (cvQuestions == null) {
        break missingId;
      }
      // The questions card is bound the same way, on its own view.
      PartialDashboardCardviewSmallBinding binding_cvQuestions = PartialDashboardCardviewSmallBinding.bind(cvQuestions);

      id = R.id.tv_item_action;
      AppCompatTextView tvItemAction = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAction == null) {
        break missingId;
      }

      // bind expects a ConstraintLayout root. Any other view type throws a ClassCastException at
      // this cast.
      return new ItemDashboardCommunityBinding((ConstraintLayout) rootView, binding_cvChat, binding_cvQuestions, tvItemAction);
    }
    // getResourceName turns the missing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
