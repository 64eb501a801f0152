/*
 * Binds the layout_profile_edit_username layout, whose root is an ImForm, to typed fields. inflate
 * builds the tree and passes its root to bind. bind looks up the child views in order, wraps the
 * included header in its own LayoutWhiteSeparatorBinding, and throws an exception naming the first
 * missing ID. The root serves twice, as the private rootView and as the public fmForm.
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

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.fields.ImForm;
import com.norleria.ui.views.fields.impls.ImEditField;

public final class LayoutProfileEditUsernameBinding implements ViewBinding {
  @NonNull
  private final ImForm rootView;

  @NonNull
  public final ImButton btProfileEditUsernameNext;

  @NonNull
  public final ImEditField efProfileEditUsername;

  /**
   * Same object as rootView, because bind assigns both from the root. This field gives public
   * access to the form that getRoot also returns.
   */
  @NonNull
  public final ImForm fmForm;

  /**
   * Binding of the included header layout, not a plain view. Its own fields reach the header's
   * children.
   */
  @NonNull
  public final LayoutWhiteSeparatorBinding iProfileEditHeader;

  @NonNull
  public final AppCompatTextView tvProfileEditHeaderText1;

  @NonNull
  public final AppCompatTextView tvProfileEditHeaderText2;

  private LayoutProfileEditUsernameBinding(@NonNull ImForm rootView,
      @NonNull ImButton btProfileEditUsernameNext, @NonNull ImEditField efProfileEditUsername,
      @NonNull ImForm fmForm, @NonNull LayoutWhiteSeparatorBinding iProfileEditHeader,
      @NonNull AppCompatTextView tvProfileEditHeaderText1,
      @NonNull AppCompatTextView tvProfileEditHeaderText2) {
    this.rootView = rootView;
    this.btProfileEditUsernameNext = btProfileEditUsernameNext;
    this.efProfileEditUsername = efProfileEditUsername;
    this.fmForm = fmForm;
    this.iProfileEditHeader = iProfileEditHeader;
    this.tvProfileEditHeaderText1 = tvProfileEditHeaderText1;
    this.tvProfileEditHeaderText2 = tvProfileEditHeaderText2;
  }

  @Override
  @NonNull
  public ImForm getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEditUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEditUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent only as a source of layout params. Attaching below through addView
    // means bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_profile_edit_username, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEditUsernameBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.bt_profile_edit_username_next;
      ImButton btProfileEditUsernameNext = ViewBindings.findChildViewById(rootView, id);
      if (btProfileEditUsernameNext == null) {
        break missingId;
      }

      id = R.id.ef_profile_edit_username;
      ImEditField efProfileEditUsername = ViewBindings.findChildViewById(rootView, id);
      if (efProfileEditUsername == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by lookup, so it cannot be missing and id is not
      // updated for it. A root that is not an ImForm throws ClassCastException here, before the
      // header lookup runs.
      ImForm fmForm = (ImForm) rootView;

      id = R.id.i_profile_edit_header;
      View iProfileEditHeader = ViewBindings.findChildViewById(rootView, id);
      if (iProfileEditHeader == null) {
        break missingId;
      }
      // The included view is only checked for presence above. This nested bind then resolves the
      // header's own children.
      LayoutWhiteSeparatorBinding binding_iProfileEditHeader = LayoutWhiteSeparatorBinding.bind(iProfileEditHeader);

      id = R.id.tv_profile_edit_header_text_1;
      AppCompatTextView tvProfileEditHeaderText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEditHeaderText1 == null) {
        break missingId;
      }

      id = R.id.tv_profile_edit_header_text_2;
      AppCompatTextView tvProfileEditHeaderText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEditHeaderText2 == null) {
        break missingId;
      }

      // Casts the root a second time for the private field. Both casts yield the same object as
      // fmForm.
      return new LayoutProfileEditUsernameBinding((ImForm) rootView, btProfileEditUsernameNext,
          efProfileEditUsername, fmForm, binding_iProfileEditHeader, tvProfileEditHeaderText1,
          tvProfileEditHeaderText2);
    }
    // id holds the last ID set before the break. For example, a missing text_1 view reports
    // tv_profile_edit_header_text_1, even though the header was bound just before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
