/*
 * Binds the layout_profile_header_offline layout to typed fields: a text view and an ImButton
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind finds
 * both children in order and throws an exception naming the first missing ID, so a returned
 * instance always holds both views.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

public final class LayoutProfileHeaderOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvProfileAlreadyRegistered;

  /**
   * Held as an ImButton. bind assigns the found view to that type, so a view of another class
   * under tv_profile_login throws ClassCastException.
   */
  @NonNull
  public final ImButton tvProfileLogin;

  private LayoutProfileHeaderOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvProfileAlreadyRegistered, @NonNull ImButton tvProfileLogin) {
    this.rootView = rootView;
    this.tvProfileAlreadyRegistered = tvProfileAlreadyRegistered;
    this.tvProfileLogin = tvProfileLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileHeaderOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileHeaderOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent only for layout params. The attach is done below, so bind gets the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_profile_header_offline, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileHeaderOfflineBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // Checked first, so if both views are absent, the message names
      // tv_profile_already_registered.
      id = R.id.tv_profile_already_registered;
      AppCompatTextView tvProfileAlreadyRegistered = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAlreadyRegistered == null) {
        break missingId;
      }

      id = R.id.tv_profile_login;
      ImButton tvProfileLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileLogin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutProfileHeaderOfflineBinding((ConstraintLayout) rootView,
          tvProfileAlreadyRegistered, tvProfileLogin);
    }
    // Reports the resource name of whichever lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
