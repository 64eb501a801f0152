/*
 * Binds the fragment_registration layout: a frame container, an image, a form container, a scroll
 * view, a toolbar and title and description texts. Both inflate overloads build the tree and
 * delegate to bind. bind checks each child id in a fixed order and either returns the holder or
 * throws naming the first absent view. The root is a LinearLayoutCompat, and getRoot returns it
 * with that type. All references are assigned once in the private constructor and stay final.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * This root type differs from the ConstraintLayout roots of the other profile screens, so
   * passing such a tree to bind fails at the cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flRegistrationLayout;

  @NonNull
  public final AppCompatImageView ivRegistrationImage;

  /**
   * The field name omits the registration prefix the other fields use, and it matches the ll_form
   * id as declared.
   */
  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final ScrollView svRegistration;

  @NonNull
  public final Toolbar tbRegistration;

  @NonNull
  public final AppCompatTextView tvRegistrationDescription;

  @NonNull
  public final AppCompatTextView tvRegistrationTitle;

  private FragmentRegistrationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flRegistrationLayout, @NonNull AppCompatImageView ivRegistrationImage,
      @NonNull LinearLayout llForm, @NonNull ScrollView svRegistration,
      @NonNull Toolbar tbRegistration, @NonNull AppCompatTextView tvRegistrationDescription,
      @NonNull AppCompatTextView tvRegistrationTitle) {
    this.rootView = rootView;
    this.flRegistrationLayout = flRegistrationLayout;
    this.ivRegistrationImage = ivRegistrationImage;
    this.llForm = llForm;
    this.svRegistration = svRegistration;
    this.tbRegistration = tbRegistration;
    this.tvRegistrationDescription = tvRegistrationDescription;
    this.tvRegistrationTitle = tvRegistrationTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so no layout params from a container are applied and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The explicit addView below handles attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup stores its id before searching, so the exit path knows which view failed. If
    // fl_registration_layout and iv_registration_image are found but ll_form is not, id equals
    // R.id.ll_form when the block is left.
    missingId: {
      id = R.id.fl_registration_layout;
      FrameLayout flRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (flRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.iv_registration_image;
      AppCompatImageView ivRegistrationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRegistrationImage == null) {
        break missingId;
      }

      id = R.id.ll_form;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.sv_registration;
      ScrollView svRegistration = ViewBindings.findChildViewById(rootView, id);
      if (svRegistration == null) {
        break missingId;
      }

      id = R.id.tb_registration;
      Toolbar tbRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tbRegistration == null) {
        break missingId;
      }

      id = R.id.tv_registration_description;
      AppCompatTextView tvRegistrationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationDescription == null) {
        break missingId;
      }

      id = R.id.tv_registration_title;
      AppCompatTextView tvRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationTitle == null) {
        break missingId;
      }

      // This is reached after all seven lookups succeed. The cast throws ClassCastException unless
      // the root is a LinearLayoutCompat.
      return new FragmentRegistrationBinding((LinearLayoutCompat) rootView, flRegistrationLayout,
          ivRegistrationImage, llForm, svRegistration, tbRegistration, tvRegistrationDescription,
          tvRegistrationTitle);
    }
    // getResourceName resolves the failing id to its resource name, so the thrown message points
    // at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
