/*
 * Wraps the dialog_loader layout, exposing its Lottie animation view and loader text as typed
 * fields. The inflate overloads build the view tree and pass its root to bind. bind resolves both
 * children in order and constructs the binding only when all are found; otherwise it throws with
 * the missing resource name.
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

import com.airbnb.lottie.LottieAnimationView;
import com.norleria.ui.R;

/**
 * Binding definition for {@code dialog_loader.xml}.
 */
public final class DialogLoaderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavLoaderBackground;

  @NonNull
  public final AppCompatTextView tvLoader;

  private DialogLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavLoaderBackground, @NonNull AppCompatTextView tvLoader) {
    this.rootView = rootView;
    this.lavLoaderBackground = lavLoaderBackground;
    this.tvLoader = tvLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds to the parent only on request, so bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both children are missing the error names lav_loader_background.
      id = R.id.lav_loader_background;
      LottieAnimationView lavLoaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (lavLoaderBackground == null) {
        break missingId;
      }

      id = R.id.tv_loader;
      AppCompatTextView tvLoader = ViewBindings.findChildViewById(rootView, id);
      if (tvLoader == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogLoaderBinding((ConstraintLayout) rootView, lavLoaderBackground, tvLoader);
    }
    // getResourceName turns the stored int back into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
