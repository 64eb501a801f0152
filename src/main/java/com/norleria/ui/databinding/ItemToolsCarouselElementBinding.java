/*
 * Wraps the item_tools_carousel_element layout, which holds a card, an image, a
 * NativeTrackableView and a name label, each exposed as a typed field. The inflate overloads
 * inflate the layout and pass its root to bind. bind can also be called on a root inflated
 * elsewhere. bind resolves all four children in turn and throws on the first missing one, so a
 * binding never holds a null field.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norleria.carosello.native_tracking.ui.NativeTrackableView;
import com.norleria.ui.R;

public final class ItemToolsCarouselElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvToolsSuggestedElement;

  @NonNull
  public final AppCompatImageView ivToolsSuggestedElementImage;

  /**
   * Typed as NativeTrackableView, so the view with this ID must be that class or a subclass. The
   * generic result of findChildViewById is cast on assignment, and a different class would fail at
   * that point.
   */
  @NonNull
  public final NativeTrackableView ntToolsSuggestedElement;

  @NonNull
  public final AppCompatTextView tvToolsSuggestedElementName;

  private ItemToolsCarouselElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvToolsSuggestedElement,
      @NonNull AppCompatImageView ivToolsSuggestedElementImage,
      @NonNull NativeTrackableView ntToolsSuggestedElement,
      @NonNull AppCompatTextView tvToolsSuggestedElementName) {
    this.rootView = rootView;
    this.cvToolsSuggestedElement = cvToolsSuggestedElement;
    this.ivToolsSuggestedElementImage = ivToolsSuggestedElementImage;
    this.ntToolsSuggestedElement = ntToolsSuggestedElement;
    this.tvToolsSuggestedElementName = tvToolsSuggestedElementName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsCarouselElementBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives the inflated root no parent, so layout params that depend on a
    // parent are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsCarouselElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tools_carousel_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsCarouselElementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; id is reassigned
    // before every lookup so that, after a break, it names the view that was missing.
    missingId: {
      id = R.id.cv_tools_suggested_element;
      MaterialCardView cvToolsSuggestedElement = ViewBindings.findChildViewById(rootView, id);
      if (cvToolsSuggestedElement == null) {
        break missingId;
      }

      id = R.id.iv_tools_suggested_element_image;
      AppCompatImageView ivToolsSuggestedElementImage = ViewBindings.findChildViewById(rootView, id);
      if (ivToolsSuggestedElementImage == null) {
        break missingId;
      }

      id = R.id.nt_tools_suggested_element;
      NativeTrackableView ntToolsSuggestedElement = ViewBindings.findChildViewById(rootView, id);
      if (ntToolsSuggestedElement == null) {
        break missingId;
      }

      id = R.id.tv_tools_suggested_element_name;
      AppCompatTextView tvToolsSuggestedElementName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsSuggestedElementName == null) {
        break missingId;
      }

      return new ItemToolsCarouselElementBinding((ConstraintLayout) rootView,
          cvToolsSuggestedElement, ivToolsSuggestedElementImage, ntToolsSuggestedElement,
          tvToolsSuggestedElementName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
