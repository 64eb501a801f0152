/*
 * Binds the item_announcements layout, exposing a MaterialCardView root with one image view and
 * one text view. Both inflate overloads end in bind, the sole path to the constructor. bind looks
 * up the two children by ID and throws, naming whichever is not found first, so an instance always
 * has both fields set.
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

import com.google.android.material.card.MaterialCardView;
import com.norleria.ui.R;

public final class ItemAnnouncementsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivAnnouncements;

  @NonNull
  public final AppCompatTextView tvAnnouncements;

  private ItemAnnouncementsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivAnnouncements, @NonNull AppCompatTextView tvAnnouncements) {
    this.rootView = rootView;
    this.ivAnnouncements = ivAnnouncements;
    this.tvAnnouncements = tvAnnouncements;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned card is detached; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card itself is returned. Attaching, when requested, is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_announcements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_announcements;
      AppCompatImageView ivAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncements == null) {
        break missingId;
      }

      id = R.id.tv_announcements;
      AppCompatTextView tvAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncements == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other type throws
      // ClassCastException.
      return new ItemAnnouncementsBinding((MaterialCardView) rootView, ivAnnouncements,
          tvAnnouncements);
    }
    // If ivAnnouncements is found but tvAnnouncements is not, id holds tv_announcements and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
