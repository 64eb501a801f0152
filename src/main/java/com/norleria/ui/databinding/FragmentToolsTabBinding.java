/*
 * Binds the fragment_tools_tab layout, whose ConstraintLayout root holds a HeaderBar, a
 * LinearLayout, an ImNestedScrollView and a ComposeView. inflate creates the tree and hands it to
 * bind, which looks up each child in a fixed order. bind then either builds an instance with all
 * four references or throws a NullPointerException naming the first id it could not find. The
 * fields are final and public, so callers reach the views directly after binding.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.headerbar.HeaderBar;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentToolsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBar hbToolsTab;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImNestedScrollView svToolsTab;

  /**
   * Bound only as a view; this class sets no content on it.
   */
  @NonNull
  public final ComposeView switchToolsTab;

  private FragmentToolsTabBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBar hbToolsTab,
      @NonNull LinearLayout llRoot, @NonNull ImNestedScrollView svToolsTab,
      @NonNull ComposeView switchToolsTab) {
    this.rootView = rootView;
    this.hbToolsTab = hbToolsTab;
    this.llRoot = llRoot;
    this.svToolsTab = svToolsTab;
    this.switchToolsTab = switchToolsTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching, when requested, happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tools_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsTabBinding bind(@NonNull View rootView) {
    // On a missing view, `id` holds the id that was not found for the error message.
    int id;
    missingId: {
      id = R.id.hb_tools_tab;
      HeaderBar hbToolsTab = ViewBindings.findChildViewById(rootView, id);
      if (hbToolsTab == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.sv_tools_tab;
      ImNestedScrollView svToolsTab = ViewBindings.findChildViewById(rootView, id);
      if (svToolsTab == null) {
        break missingId;
      }

      id = R.id.switch_tools_tab;
      // Reaching this lookup means the three earlier ones succeeded, so a failure here reports
      // switch_tools_tab in the exception.
      ComposeView switchToolsTab = ViewBindings.findChildViewById(rootView, id);
      if (switchToolsTab == null) {
        break missingId;
      }

      return new FragmentToolsTabBinding((ConstraintLayout) rootView, hbToolsTab, llRoot,
          svToolsTab, switchToolsTab);
    }
    // getResourceName turns the numeric id into a readable entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
