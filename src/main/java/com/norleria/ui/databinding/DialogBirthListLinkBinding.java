/*
 * Gives typed access to the views of the birth-list link dialog, whose root is a MaterialCardView
 * holding back and continue buttons, a title and a description. inflate creates the layout and
 * passes it to bind. bind looks up each child by id and either constructs the binding or throws
 * naming the first missing view.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

public final class DialogBirthListLinkBinding implements ViewBinding {
  /**
   * Cast to MaterialCardView in bind, so a layout with a different root type fails there.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImButton btBirthListLinkBack;

  @NonNull
  public final ImButton btBirthListLinkContinue;

  @NonNull
  public final AppCompatTextView tvBirthListLinkDescription;

  @NonNull
  public final AppCompatTextView tvBirthListLinkTitle;

  /**
   * Private; bind is the only caller and supplies views it has already checked for null.
   */
  private DialogBirthListLinkBinding(@NonNull MaterialCardView rootView,
      @NonNull ImButton btBirthListLinkBack, @NonNull ImButton btBirthListLinkContinue,
      @NonNull AppCompatTextView tvBirthListLinkDescription,
      @NonNull AppCompatTextView tvBirthListLinkTitle) {
    this.rootView = rootView;
    this.btBirthListLinkBack = btBirthListLinkBack;
    this.btBirthListLinkContinue = btBirthListLinkContinue;
    this.tvBirthListLinkDescription = tvBirthListLinkDescription;
    this.tvBirthListLinkTitle = tvBirthListLinkTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthListLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBirthListLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and attached afterwards on request; attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_birth_list_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthListLinkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back button, continue button, description, then title, and the first one not
    // found ends the block with id pointing at it.
    missingId: {
      id = R.id.bt_birth_list_link_back;
      ImButton btBirthListLinkBack = ViewBindings.findChildViewById(rootView, id);
      if (btBirthListLinkBack == null) {
        break missingId;
      }

      id = R.id.bt_birth_list_link_continue;
      ImButton btBirthListLinkContinue = ViewBindings.findChildViewById(rootView, id);
      if (btBirthListLinkContinue == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_link_description;
      AppCompatTextView tvBirthListLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListLinkDescription == null) {
        break missingId;
      }

      id = R.id.tv_birth_list_link_title;
      AppCompatTextView tvBirthListLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthListLinkTitle == null) {
        break missingId;
      }

      return new DialogBirthListLinkBinding((MaterialCardView) rootView, btBirthListLinkBack,
          btBirthListLinkContinue, tvBirthListLinkDescription, tvBirthListLinkTitle);
    }
    // The numeric id is turned into its resource name so the exception says which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
