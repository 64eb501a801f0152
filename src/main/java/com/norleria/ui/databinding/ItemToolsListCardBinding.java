/*
 * Wraps the item_tools_list_card layout, a card holding a RecyclerView and a text view, and hands
 * them to callers as typed fields. Instances are built only by bind, reached directly or through
 * the two inflate overloads, and every field is resolved before the constructor runs.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;

public final class ItemToolsListCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvToolsListCard;

  @NonNull
  public final RecyclerView rvToolsListCard;

  @NonNull
  public final AppCompatTextView tvToolsListCard;

  private ItemToolsListCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvToolsListCard, @NonNull RecyclerView rvToolsListCard,
      @NonNull AppCompatTextView tvToolsListCard) {
    this.rootView = rootView;
    this.cvToolsListCard = cvToolsListCard;
    this.rvToolsListCard = rvToolsListCard;
    this.tvToolsListCard = tvToolsListCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tools_list_card, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsListCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cv_tools_list_card;
      MaterialCardView cvToolsListCard = ViewBindings.findChildViewById(rootView, id);
      if (cvToolsListCard == null) {
        break missingId;
      }

      id = R.id.rv_tools_list_card;
      RecyclerView rvToolsListCard = ViewBindings.findChildViewById(rootView, id);
      if (rvToolsListCard == null) {
        break missingId;
      }

      id = R.id.tv_tools_list_card;
      AppCompatTextView tvToolsListCard = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsListCard == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a ConstraintLayout; all three child
      // references are already known to be non-null here.
      return new ItemToolsListCardBinding((ConstraintLayout) rootView, cvToolsListCard,
          rvToolsListCard, tvToolsListCard);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
