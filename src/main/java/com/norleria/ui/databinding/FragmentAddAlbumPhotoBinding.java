/*
 * Binds the views of the fragment_add_album_photo layout to public fields after checking that all
 * twelve required views are present. The inflate overloads create the layout, optionally add it to
 * a parent, and pass the new root to bind, and bind may also be called on a root inflated
 * elsewhere. bind looks up each id in order and fails with an exception naming the first one
 * missing. Only after every view is found does it cast the root to ConstraintLayout, which getRoot
 * then returns.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

@SuppressWarnings("all")
public final class FragmentAddAlbumPhotoBinding implements ViewBinding {
  /**
   * The inflated layout's own root. It is typed as ConstraintLayout because bind casts to that
   * class before construction.
   */
  private final ConstraintLayout rootView;

  public final ImButton btAddAlbumPhoto;

  public final MaterialCardView cvAddAlbumPhotoPreview;

  public final AppCompatEditText etAddAlbumPhotoTitle;

  public final AppCompatImageView ivAddAlbumPhotoPreview;

  public final AppCompatImageView ivAddAlbumPhotoTitle;

  public final Toolbar tbAddAlbumPhoto;

  public final AppCompatTextView tvAddAlbumPhotoDate;

  public final AppCompatTextView tvAddAlbumPhotoDateValue;

  public final AppCompatTextView tvAddAlbumPhotoTitle;

  public final AppCompatTextView tvAddAlbumPhotoTitleChars;

  public final View vAddAlbumPhotoBackground;

  public final View vSeparator;

  /**
   * Private, so only bind creates instances, which guarantees that every field is non-null.
   */
  private FragmentAddAlbumPhotoBinding(ConstraintLayout rootView, ImButton btAddAlbumPhoto,
      MaterialCardView cvAddAlbumPhotoPreview, AppCompatEditText etAddAlbumPhotoTitle,
      AppCompatImageView ivAddAlbumPhotoPreview, AppCompatImageView ivAddAlbumPhotoTitle,
      Toolbar tbAddAlbumPhoto, AppCompatTextView tvAddAlbumPhotoDate,
      AppCompatTextView tvAddAlbumPhotoDateValue, AppCompatTextView tvAddAlbumPhotoTitle,
      AppCompatTextView tvAddAlbumPhotoTitleChars, View vAddAlbumPhotoBackground, View vSeparator) {
    this.rootView = rootView;
    this.btAddAlbumPhoto = btAddAlbumPhoto;
    this.cvAddAlbumPhotoPreview = cvAddAlbumPhotoPreview;
    this.etAddAlbumPhotoTitle = etAddAlbumPhotoTitle;
    this.ivAddAlbumPhotoPreview = ivAddAlbumPhotoPreview;
    this.ivAddAlbumPhotoTitle = ivAddAlbumPhotoTitle;
    this.tbAddAlbumPhoto = tbAddAlbumPhoto;
    this.tvAddAlbumPhotoDate = tvAddAlbumPhotoDate;
    this.tvAddAlbumPhotoDateValue = tvAddAlbumPhotoDateValue;
    this.tvAddAlbumPhotoTitle = tvAddAlbumPhotoTitle;
    this.tvAddAlbumPhotoTitleChars = tvAddAlbumPhotoTitleChars;
    this.vAddAlbumPhotoBackground = vAddAlbumPhotoBackground;
    this.vSeparator = vSeparator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root gets no layout params from a parent and is attached nowhere, so the
   * caller must add it to a container or hand it to a host.
   */
  public static FragmentAddAlbumPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddAlbumPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root and uses parent only for
    // layout params. Attaching is done by hand below, so that this root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_add_album_photo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddAlbumPhotoBinding bind(View rootView) {
    // Updated before each lookup, so after a failed lookup it identifies the missing view for the
    // message below.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after it, and success returns from
    // inside it.
    missingId: {
      id = R.id.bt_add_album_photo;
      // findChildViewById searches the views under rootView and gives null when the id is absent,
      // which triggers the break.
      ImButton btAddAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btAddAlbumPhoto == null) {
        break missingId;
      }

      id = R.id.cv_add_album_photo_preview;
      MaterialCardView cvAddAlbumPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (cvAddAlbumPhotoPreview == null) {
        break missingId;
      }

      id = R.id.et_add_album_photo_title;
      AppCompatEditText etAddAlbumPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (etAddAlbumPhotoTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_album_photo_preview;
      AppCompatImageView ivAddAlbumPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAlbumPhotoPreview == null) {
        break missingId;
      }

      id = R.id.iv_add_album_photo_title;
      AppCompatImageView ivAddAlbumPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAlbumPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tb_add_album_photo;
      Toolbar tbAddAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tbAddAlbumPhoto == null) {
        break missingId;
      }

      id = R.id.tv_add_album_photo_date;
      AppCompatTextView tvAddAlbumPhotoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAlbumPhotoDate == null) {
        break missingId;
      }

      id = R.id.tv_add_album_photo_date_value;
      AppCompatTextView tvAddAlbumPhotoDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAlbumPhotoDateValue == null) {
        break missingId;
      }

      id = R.id.tv_add_album_photo_title;
      AppCompatTextView tvAddAlbumPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAlbumPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_album_photo_title_chars;
      AppCompatTextView tvAddAlbumPhotoTitleChars = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAlbumPhotoTitleChars == null) {
        break missingId;
      }

      id = R.id.v_add_album_photo_background;
      View vAddAlbumPhotoBackground = ViewBindings.findChildViewById(rootView, id);
      if (vAddAlbumPhotoBackground == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The cast happens only here, after all twelve lookups succeeded. A missing child is
      // therefore reported by the throw below before a root that is not a ConstraintLayout would
      // fail with ClassCastException.
      return new FragmentAddAlbumPhotoBinding((ConstraintLayout) rootView, btAddAlbumPhoto,
          cvAddAlbumPhotoPreview, etAddAlbumPhotoTitle, ivAddAlbumPhotoPreview, ivAddAlbumPhotoTitle,
          tbAddAlbumPhoto, tvAddAlbumPhotoDate, tvAddAlbumPhotoDateValue, tvAddAlbumPhotoTitle,
          tvAddAlbumPhotoTitleChars, vAddAlbumPhotoBackground, vSeparator);
    }
    // For example, if bt_add_album_photo and cv_add_album_photo_preview are found but
    // et_add_album_photo_title is not, id holds R.id.et_add_album_photo_title, and the message
    // names that resource; the remaining nine ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
