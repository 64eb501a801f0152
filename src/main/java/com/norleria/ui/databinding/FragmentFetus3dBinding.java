/*
 * Binds the 3D fetus layout to typed fields: a FrameLayout container, a close image, and a Lottie
 * loading animation with a companion view. inflate creates the tree from
 * R.layout.fragment_fetus_3d and hands it to bind. bind checks the four ids in order, throws a
 * NullPointerException naming the first one missing, and otherwise builds the holder.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norleria.ui.R;

public final class FragmentFetus3dBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl3d;

  @NonNull
  public final AppCompatImageView ibClose;

  @NonNull
  public final LottieAnimationView lavFetus3dLoading;

  @NonNull
  public final View vFetus3dLoading;

  private FragmentFetus3dBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl3d,
      @NonNull AppCompatImageView ibClose, @NonNull LottieAnimationView lavFetus3dLoading,
      @NonNull View vFetus3dLoading) {
    this.rootView = rootView;
    this.fl3d = fl3d;
    this.ibClose = ibClose;
    this.lavFetus3dLoading = lavFetus3dLoading;
    this.vFetus3dLoading = vFetus3dLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFetus3dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFetus3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root is returned; a non-null parent still
    // supplies fitting LayoutParams, and attachToParent true needs one, because addView below
    // would throw on null.
    View root = inflater.inflate(R.layout.fragment_fetus_3d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFetus3dBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.fl_3d;
      // findChildViewById looks only under rootView and returns null when the id is absent; a
      // FrameLayout-incompatible view with this id fails the assignment cast instead.
      FrameLayout fl3d = ViewBindings.findChildViewById(rootView, id);
      if (fl3d == null) {
        break missingId;
      }

      id = R.id.ib_close;
      AppCompatImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.lav_fetus_3d_loading;
      // The LottieAnimationView class comes from the Lottie library, so the layout must declare
      // that exact type, or a subclass, under this id.
      LottieAnimationView lavFetus3dLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavFetus3dLoading == null) {
        break missingId;
      }

      id = R.id.v_fetus_3d_loading;
      View vFetus3dLoading = ViewBindings.findChildViewById(rootView, id);
      if (vFetus3dLoading == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentFetus3dBinding((ConstraintLayout) rootView, fl3d, ibClose,
          lavFetus3dLoading, vFetus3dLoading);
    }
    // id holds the lookup that failed. For example, if lav_fetus_3d_loading is absent, fl_3d and
    // ib_close have passed and the message ends with id/lav_fetus_3d_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
