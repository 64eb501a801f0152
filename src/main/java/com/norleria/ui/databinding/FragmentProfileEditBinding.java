/*
 * Binds the fragment_profile_edit layout to three typed references: a form container, a toolbar
 * and a title text view. The inflate overloads build the tree and call bind. bind finds each child
 * in order and builds the holder, or throws a NullPointerException naming the first id it could
 * not find. The references are final and never change after construction.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class FragmentProfileEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llProfileEditForm;

  @NonNull
  public final Toolbar tbProfileEdit;

  @NonNull
  public final AppCompatTextView tvProfileEdit;

  private FragmentProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llProfileEditForm, @NonNull Toolbar tbProfileEdit,
      @NonNull AppCompatTextView tvProfileEdit) {
    this.rootView = rootView;
    this.llProfileEditForm = llProfileEditForm;
    this.tbProfileEdit = tbProfileEdit;
    this.tvProfileEdit = tvProfileEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, which means parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only three lookups run, so a break leaves id as one of these three. If ll_profile_edit_form
    // is present but tb_profile_edit is not, the error names tb_profile_edit.
    missingId: {
      id = R.id.ll_profile_edit_form;
      LinearLayout llProfileEditForm = ViewBindings.findChildViewById(rootView, id);
      if (llProfileEditForm == null) {
        break missingId;
      }

      id = R.id.tb_profile_edit;
      Toolbar tbProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (tbProfileEdit == null) {
        break missingId;
      }

      id = R.id.tv_profile_edit;
      AppCompatTextView tvProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout.
      return new FragmentProfileEditBinding((ConstraintLayout) rootView, llProfileEditForm,
          tbProfileEdit, tvProfileEdit);
    }
    // The resource name replaces the raw integer so the exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
