/*
 * Binds the fragment_profile layout: a header bar, logout button, settings and support lists, text
 * actions, dividers and four included sub-layouts. Plain children are stored as their widget
 * types. Each included section is found by its include id and then wrapped in its own binding
 * through that binding's bind method, so those fields hold bindings, not views. The inflate
 * overloads create the tree and call bind. bind walks twenty lookups in a fixed order and either
 * builds the holder or throws naming the first missing id. Every field is final and set once, so a
 * holder belongs to exactly one inflated tree.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.headerbar.HeaderBar;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The outer root, returned by getRoot, is a separate view from clProfileRoot even though both
   * are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier brProfileHeader;

  @NonNull
  public final ImButton btProfileLogout;

  /**
   * This is a nested ConstraintLayout found by the cl_profile_root id. It is distinct from
   * rootView, which is the tree passed to bind.
   */
  @NonNull
  public final ConstraintLayout clProfileRoot;

  @NonNull
  public final HeaderBar hbDashboard;

  /**
   * This holds the binding of the offline header include rather than the view. Its views are
   * reached through this object's own fields.
   */
  @NonNull
  public final ComposeViewBinding iProfileHeaderOffline;

  /**
   * The online header include is wrapped in its own binding type, unlike the offline header, which
   * uses ComposeViewBinding.
   */
  @NonNull
  public final LayoutProfileHeaderOnlineBinding iProfileHeaderOnline;

  /**
   * This shares the ComposeViewBinding type with profileFamily and the offline header, so three
   * includes are bound the same way.
   */
  @NonNull
  public final ComposeViewBinding profileActivities;

  @NonNull
  public final ComposeViewBinding profileFamily;

  @NonNull
  public final RecyclerView rvProfileSettings;

  @NonNull
  public final RecyclerView rvProfileSupport;

  @NonNull
  public final Space spProfile;

  @NonNull
  public final ImNestedScrollView svProfile;

  @NonNull
  public final AppCompatTextView tvProfileDelete3dCache;

  @NonNull
  public final AppCompatTextView tvProfileDeleteUser;

  @NonNull
  public final AppCompatTextView tvProfileSettings;

  @NonNull
  public final AppCompatTextView tvProfileSupport;

  /**
   * The dividers are kept as plain View because the lookup only needs the base type. The numbering
   * starts at 2 as declared.
   */
  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  @NonNull
  public final View vDivider4;

  @NonNull
  public final View vDivider5;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brProfileHeader, @NonNull ImButton btProfileLogout,
      @NonNull ConstraintLayout clProfileRoot, @NonNull HeaderBar hbDashboard,
      @NonNull ComposeViewBinding iProfileHeaderOffline,
      @NonNull LayoutProfileHeaderOnlineBinding iProfileHeaderOnline,
      @NonNull ComposeViewBinding profileActivities, @NonNull ComposeViewBinding profileFamily,
      @NonNull RecyclerView rvProfileSettings, @NonNull RecyclerView rvProfileSupport,
      @NonNull Space spProfile, @NonNull ImNestedScrollView svProfile,
      @NonNull AppCompatTextView tvProfileDelete3dCache,
      @NonNull AppCompatTextView tvProfileDeleteUser, @NonNull AppCompatTextView tvProfileSettings,
      @NonNull AppCompatTextView tvProfileSupport, @NonNull View vDivider2,
      @NonNull View vDivider3, @NonNull View vDivider4, @NonNull View vDivider5) {
    this.rootView = rootView;
    this.brProfileHeader = brProfileHeader;
    this.btProfileLogout = btProfileLogout;
    this.clProfileRoot = clProfileRoot;
    this.hbDashboard = hbDashboard;
    this.iProfileHeaderOffline = iProfileHeaderOffline;
    this.iProfileHeaderOnline = iProfileHeaderOnline;
    this.profileActivities = profileActivities;
    this.profileFamily = profileFamily;
    this.rvProfileSettings = rvProfileSettings;
    this.rvProfileSupport = rvProfileSupport;
    this.spProfile = spProfile;
    this.svProfile = svProfile;
    this.tvProfileDelete3dCache = tvProfileDelete3dCache;
    this.tvProfileDeleteUser = tvProfileDeleteUser;
    this.tvProfileSettings = tvProfileSettings;
    this.tvProfileSupport = tvProfileSupport;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
    this.vDivider4 = vDivider4;
    this.vDivider5 = vDivider5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent layout params because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id first, so after a break it names the failing view. If the first eight
    // views are found but rv_profile_settings is absent, id is R.id.rv_profile_settings and the
    // eleven later lookups are skipped.
    missingId: {
      id = R.id.br_profile_header;
      Barrier brProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (brProfileHeader == null) {
        break missingId;
      }

      id = R.id.bt_profile_logout;
      ImButton btProfileLogout = ViewBindings.findChildViewById(rootView, id);
      if (btProfileLogout == null) {
        break missingId;
      }

      id = R.id.cl_profile_root;
      ConstraintLayout clProfileRoot = ViewBindings.findChildViewById(rootView, id);
      if (clProfileRoot == null) {
        break missingId;
      }

      id = R.id.hb_dashboard;
      HeaderBar hbDashboard = ViewBindings.findChildViewById(rootView, id);
      if (hbDashboard == null) {
        break missingId;
      }

      // The include is first checked for presence as a plain View, so a missing include is
      // reported by this id like any other missing view.
      id = R.id.i_profile_header_offline;
      View iProfileHeaderOffline = ViewBindings.findChildViewById(rootView, id);
      if (iProfileHeaderOffline == null) {
        break missingId;
      }
      // The found view is passed straight to the nested binding's bind. Any exception that call
      // throws is not caught here and propagates out of this method.
      ComposeViewBinding binding_iProfileHeaderOffline = ComposeViewBinding.bind(iProfileHeaderOffline);

      id = R.id.i_profile_header_online;
      View iProfileHeaderOnline = ViewBindings.findChildViewById(rootView, id);
      if (iProfileHeaderOnline == null) {
        break missingId;
      }
      // id still holds R.id.i_profile_header_online while the nested bind runs, but this method
      // reads id only after a break.
      LayoutProfileHeaderOnlineBinding binding_iProfileHeaderOnline = LayoutProfileHeaderOnlineBinding.bind(iProfileHeaderOnline);

      id = R.id.profile_activities;
      View profileActivities = ViewBindings.findChildViewById(rootView, id);
      if (profileActivities == null) {
        break missingId;
      }
      // The profile_activities and profile_family includes are wrapped in the same way as the
      // offline header.
      ComposeViewBinding binding_profileActivities = ComposeViewBinding.bind(profileActivities);

      id = R.id.profile_family;
      View profileFamily = ViewBindings.findChildViewById(rootView, id);
      if (profileFamily == null) {
        break missingId;
      }
      ComposeViewBinding binding_profileFamily = ComposeViewBinding.bind(profileFamily);

      id = R.id.rv_profile_settings;
      RecyclerView rvProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileSettings == null) {
        break missingId;
      }

      id = R.id.rv_profile_support;
      RecyclerView rvProfileSupport = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileSupport == null) {
        break missingId;
      }

      id = R.id.sp_profile;
      Space spProfile = ViewBindings.findChildViewById(rootView, id);
      if (spProfile == null) {
        break missingId;
      }

      id = R.id.sv_profile;
      ImNestedScrollView svProfile = ViewBindings.findChildViewById(rootView, id);
      if (svProfile == null) {
        break missingId;
      }

      id = R.id.tv_profile_delete_3d_cache;
      AppCompatTextView tvProfileDelete3dCache = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDelete3dCache == null) {
        break missingId;
      }

      id = R.id.tv_profile_delete_user;
      AppCompatTextView tvProfileDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDeleteUser == null) {
        break missingId;
      }

      id = R.id.tv_profile_settings;
      AppCompatTextView tvProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSettings == null) {
        break missingId;
      }

      id = R.id.tv_profile_support;
      AppCompatTextView tvProfileSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSupport == null) {
        break missingId;
      }

      // The four divider lookups come last, so a missing divider is reported only after every list
      // and text view was found.
      id = R.id.v_divider_2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.v_divider_3;
      View vDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider3 == null) {
        break missingId;
      }

      id = R.id.v_divider_4;
      View vDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider4 == null) {
        break missingId;
      }

      id = R.id.v_divider_5;
      View vDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider5 == null) {
        break missingId;
      }

      // The constructor takes the wrapped bindings, not the raw include views. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, brProfileHeader, btProfileLogout,
          clProfileRoot, hbDashboard, binding_iProfileHeaderOffline, binding_iProfileHeaderOnline,
          binding_profileActivities, binding_profileFamily, rvProfileSettings, rvProfileSupport,
          spProfile, svProfile, tvProfileDelete3dCache, tvProfileDeleteUser, tvProfileSettings,
          tvProfileSupport, vDivider2, vDivider3, vDivider4, vDivider5);
    }
    // The numeric id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
