/*
 * Binds layout_registration_3, which holds a username edit field, a CircularImageView photo, an
 * edit icon, two text views and the next button, to typed fields. inflate creates the view tree
 * and passes it to bind, which looks up each required child by id in declaration order and throws
 * with the resource name of the first one not found. The root must be an ImForm and serves as both
 * getRoot() and fmForm. findChildViewById is generic, so a view under the right id but of another
 * class fails with ClassCastException at its assignment rather than with the missing-view
 * exception.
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

import com.norleria.ui.R;
import com.norleria.ui.views.circularimageview.CircularImageView;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.fields.ImForm;
import com.norleria.ui.views.fields.impls.ImEditField;

public final class LayoutRegistration3Binding implements ViewBinding {
  @NonNull
  private final ImForm rootView;

  @NonNull
  public final ImButton btRegistrationNext3;

  @NonNull
  public final ImEditField efRegistrationUsername;

  @NonNull
  public final ImForm fmForm;

  @NonNull
  public final CircularImageView ivRegistrationPhoto;

  @NonNull
  public final AppCompatImageView ivRegistrationPhotoEdit;

  @NonNull
  public final AppCompatTextView tvRegistrationPhoto;

  @NonNull
  public final AppCompatTextView tvRegistrationPhotoChoose;

  private LayoutRegistration3Binding(@NonNull ImForm rootView,
      @NonNull ImButton btRegistrationNext3, @NonNull ImEditField efRegistrationUsername,
      @NonNull ImForm fmForm, @NonNull CircularImageView ivRegistrationPhoto,
      @NonNull AppCompatImageView ivRegistrationPhotoEdit,
      @NonNull AppCompatTextView tvRegistrationPhoto,
      @NonNull AppCompatTextView tvRegistrationPhotoChoose) {
    this.rootView = rootView;
    this.btRegistrationNext3 = btRegistrationNext3;
    this.efRegistrationUsername = efRegistrationUsername;
    this.fmForm = fmForm;
    this.ivRegistrationPhoto = ivRegistrationPhoto;
    this.ivRegistrationPhotoEdit = ivRegistrationPhotoEdit;
    this.tvRegistrationPhoto = tvRegistrationPhoto;
    this.tvRegistrationPhotoChoose = tvRegistrationPhotoChoose;
  }

  @Override
  @NonNull
  public ImForm getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegistration3Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegistration3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, as addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_registration_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegistration3Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bt_registration_next_3;
      ImButton btRegistrationNext3 = ViewBindings.findChildViewById(rootView, id);
      if (btRegistrationNext3 == null) {
        break missingId;
      }

      id = R.id.ef_registration_username;
      ImEditField efRegistrationUsername = ViewBindings.findChildViewById(rootView, id);
      if (efRegistrationUsername == null) {
        break missingId;
      }

      // Placed between lookups, so the root type is checked only once the button and username
      // field are found.
      ImForm fmForm = (ImForm) rootView;

      id = R.id.iv_registration_photo;
      CircularImageView ivRegistrationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRegistrationPhoto == null) {
        break missingId;
      }

      id = R.id.iv_registration_photo_edit;
      AppCompatImageView ivRegistrationPhotoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivRegistrationPhotoEdit == null) {
        break missingId;
      }

      id = R.id.tv_registration_photo;
      AppCompatTextView tvRegistrationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationPhoto == null) {
        break missingId;
      }

      id = R.id.tv_registration_photo_choose;
      AppCompatTextView tvRegistrationPhotoChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationPhotoChoose == null) {
        break missingId;
      }

      return new LayoutRegistration3Binding((ImForm) rootView, btRegistrationNext3,
          efRegistrationUsername, fmForm, ivRegistrationPhoto, ivRegistrationPhotoEdit,
          tvRegistrationPhoto, tvRegistrationPhotoChoose);
    }
    // Turns the numeric id into its resource name so the message identifies which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
