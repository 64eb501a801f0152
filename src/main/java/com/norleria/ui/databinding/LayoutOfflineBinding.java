/*
 * Inflates the offline layout and holds typed references to its retry ImButton and its two text
 * views. inflate creates the tree, optionally attaches it, and hands it to bind. bind looks up
 * each view by id in a fixed order and throws on the first one missing, so a constructed binding
 * always holds all three.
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

public final class LayoutOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btOfflineRetry;

  @NonNull
  public final AppCompatTextView tvOfflineCheck;

  @NonNull
  public final AppCompatTextView tvOfflineNoConnection;

  private LayoutOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btOfflineRetry, @NonNull AppCompatTextView tvOfflineCheck,
      @NonNull AppCompatTextView tvOfflineNoConnection) {
    this.rootView = rootView;
    this.btOfflineRetry = btOfflineRetry;
    this.tvOfflineCheck = tvOfflineCheck;
    this.tvOfflineNoConnection = tvOfflineNoConnection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, is returned; attaching is then done with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run button first, then the two text views. The first one that fails leaves its id in
    // id, and only that one is reported, even if several views are absent.
    missingId: {
      id = R.id.bt_offline_retry;
      ImButton btOfflineRetry = ViewBindings.findChildViewById(rootView, id);
      if (btOfflineRetry == null) {
        break missingId;
      }

      id = R.id.tv_offline_check;
      AppCompatTextView tvOfflineCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCheck == null) {
        break missingId;
      }

      id = R.id.tv_offline_no_connection;
      AppCompatTextView tvOfflineNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineNoConnection == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout root to be that type, or a
      // ClassCastException is thrown here.
      return new LayoutOfflineBinding((ConstraintLayout) rootView, btOfflineRetry, tvOfflineCheck,
          tvOfflineNoConnection);
    }
    // The name lookup runs only on the failure path, so a successful bind never touches resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
