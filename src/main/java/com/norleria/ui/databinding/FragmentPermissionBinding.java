/*
 * Gives typed, final references to the views of the fragment_permission layout. Either inflate
 * overload creates the layout's root and hands it to bind, and callers that already hold an
 * inflated tree call bind directly. bind resolves seven required children by id in a fixed order
 * and either builds an instance or throws, naming the first id it could not find.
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
import com.norleria.ui.views.common.ImButton;

public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btPermission;

  @NonNull
  public final AppCompatImageView ivPermission;

  @NonNull
  public final Toolbar tbPermission;

  @NonNull
  public final AppCompatTextView tvPermission;

  @NonNull
  public final AppCompatTextView tvPermissionDescription;

  @NonNull
  public final AppCompatTextView tvPermissionTitle;

  @NonNull
  public final AppCompatTextView tvPermissionType;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; the
   * constructor stores them without checks.
   */
  private FragmentPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btPermission, @NonNull AppCompatImageView ivPermission,
      @NonNull Toolbar tbPermission, @NonNull AppCompatTextView tvPermission,
      @NonNull AppCompatTextView tvPermissionDescription,
      @NonNull AppCompatTextView tvPermissionTitle,
      @NonNull AppCompatTextView tvPermissionType) {
    this.rootView = rootView;
    this.btPermission = btPermission;
    this.ivPermission = ivPermission;
    this.tbPermission = tbPermission;
    this.tvPermission = tvPermission;
    this.tvPermissionDescription = tvPermissionDescription;
    this.tvPermissionTitle = tvPermissionTitle;
    this.tvPermissionType = tvPermissionType;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout's API
   * without casting.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because with true the inflater would return parent instead of the
    // new root, and bind needs the root; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup. For example, if bt_permission is found but iv_permission
    // is absent, the block exits holding R.id.iv_permission and the five later ids go unchecked.
    missingId: {
      id = R.id.bt_permission;
      // The result is cast to the declared local type, so a view with this id but another class
      // throws ClassCastException instead of being reported as missing.
      ImButton btPermission = ViewBindings.findChildViewById(rootView, id);
      if (btPermission == null) {
        break missingId;
      }

      id = R.id.iv_permission;
      AppCompatImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.tb_permission;
      Toolbar tbPermission = ViewBindings.findChildViewById(rootView, id);
      if (tbPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      AppCompatTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_description;
      AppCompatTextView tvPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDescription == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      AppCompatTextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_permission_type;
      AppCompatTextView tvPermissionType = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionType == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a missing child is reported before a
      // root of the wrong class would throw ClassCastException.
      return new FragmentPermissionBinding((ConstraintLayout) rootView, btPermission, ivPermission,
          tbPermission, tvPermission, tvPermissionDescription, tvPermissionTitle,
          tvPermissionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
