/*
 * Binds the fragment_premium_custom layout to typed references: login and register buttons, two
 * images, three text views and a VideoView, all under a scrolling root. The inflate overloads
 * create the tree and pass its root to bind. bind resolves each child by id and fails fast on the
 * first one it cannot find. The holder keeps no state beyond these final references, which are
 * assigned once in the private constructor. Callers must use the root from getRoot as the
 * fragment's content, since every field points into that same tree.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentPremiumCustomBinding implements ViewBinding {
  /**
   * This root is the only member typed ImNestedScrollView, and getRoot returns it with that type
   * rather than as a plain View.
   */
  @NonNull
  private final ImNestedScrollView rootView;

  @NonNull
  public final ImButton btPremiumCustomLogin;

  @NonNull
  public final ImButton btPremiumCustomRegister;

  @NonNull
  public final AppCompatImageView ivPremiumCustomBack;

  @NonNull
  public final AppCompatImageView ivPremiumCustomImage;

  @NonNull
  public final AppCompatTextView tvPremiumCustomBlocked;

  @NonNull
  public final AppCompatTextView tvPremiumCustomDescription;

  @NonNull
  public final AppCompatTextView tvPremiumCustomFunction;

  /**
   * This is the only field typed with the exomedia VideoView widget, so layouts bound here must
   * declare that exact view class under vv_premium_custom_video.
   */
  @NonNull
  public final VideoView vvPremiumCustomVideo;

  private FragmentPremiumCustomBinding(@NonNull ImNestedScrollView rootView,
      @NonNull ImButton btPremiumCustomLogin, @NonNull ImButton btPremiumCustomRegister,
      @NonNull AppCompatImageView ivPremiumCustomBack,
      @NonNull AppCompatImageView ivPremiumCustomImage,
      @NonNull AppCompatTextView tvPremiumCustomBlocked,
      @NonNull AppCompatTextView tvPremiumCustomDescription,
      @NonNull AppCompatTextView tvPremiumCustomFunction, @NonNull VideoView vvPremiumCustomVideo) {
    this.rootView = rootView;
    this.btPremiumCustomLogin = btPremiumCustomLogin;
    this.btPremiumCustomRegister = btPremiumCustomRegister;
    this.ivPremiumCustomBack = ivPremiumCustomBack;
    this.ivPremiumCustomImage = ivPremiumCustomImage;
    this.tvPremiumCustomBlocked = tvPremiumCustomBlocked;
    this.tvPremiumCustomDescription = tvPremiumCustomDescription;
    this.tvPremiumCustomFunction = tvPremiumCustomFunction;
    this.vvPremiumCustomVideo = vvPremiumCustomVideo;
  }

  @Override
  @NonNull
  public ImNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and attachToParent false, so the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView below. That call
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_premium_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order, from the login button first to the video view last. When
    // several views are absent, only the first in that order is reported. For example, if both
    // iv_premium_custom_image and vv_premium_custom_video are missing, id ends as
    // R.id.iv_premium_custom_image.
    missingId: {
      id = R.id.bt_premium_custom_login;
      ImButton btPremiumCustomLogin = ViewBindings.findChildViewById(rootView, id);
      if (btPremiumCustomLogin == null) {
        break missingId;
      }

      id = R.id.bt_premium_custom_register;
      ImButton btPremiumCustomRegister = ViewBindings.findChildViewById(rootView, id);
      if (btPremiumCustomRegister == null) {
        break missingId;
      }

      id = R.id.iv_premium_custom_back;
      AppCompatImageView ivPremiumCustomBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumCustomBack == null) {
        break missingId;
      }

      id = R.id.iv_premium_custom_image;
      AppCompatImageView ivPremiumCustomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumCustomImage == null) {
        break missingId;
      }

      id = R.id.tv_premium_custom_blocked;
      AppCompatTextView tvPremiumCustomBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumCustomBlocked == null) {
        break missingId;
      }

      id = R.id.tv_premium_custom_description;
      AppCompatTextView tvPremiumCustomDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumCustomDescription == null) {
        break missingId;
      }

      id = R.id.tv_premium_custom_function;
      AppCompatTextView tvPremiumCustomFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumCustomFunction == null) {
        break missingId;
      }

      id = R.id.vv_premium_custom_video;
      // The video view is checked last, so every other view has already been found when this
      // lookup runs.
      VideoView vvPremiumCustomVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvPremiumCustomVideo == null) {
        break missingId;
      }

      // All eight lookups succeeded. The cast requires the passed root to be an
      // ImNestedScrollView, or it throws ClassCastException.
      return new FragmentPremiumCustomBinding((ImNestedScrollView) rootView, btPremiumCustomLogin,
          btPremiumCustomRegister, ivPremiumCustomBack, ivPremiumCustomImage,
          tvPremiumCustomBlocked, tvPremiumCustomDescription, tvPremiumCustomFunction,
          vvPremiumCustomVideo);
    }
    // The resource name of the last id tried goes into the NullPointerException message, so the
    // log shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
