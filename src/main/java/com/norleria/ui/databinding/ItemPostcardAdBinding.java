/*
 * Binds a row built from an included layout and a separator under a ConstraintLayout root. bind
 * finds the included view by id and hands it to LayoutDarkAdvertiseBinding.bind. Callers therefore
 * reach the included layout's views through iPostcardAd rather than through direct fields. A
 * missing view stops binding with its resource name.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class ItemPostcardAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View; it is built from the view found at i_postcard_ad.
   */
  @NonNull
  public final LayoutDarkAdvertiseBinding iPostcardAd;

  @NonNull
  public final View vSeparator;

  private ItemPostcardAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDarkAdvertiseBinding iPostcardAd, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.iPostcardAd = iPostcardAd;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostcardAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostcardAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, and the view is attached by hand
    // afterwards if requested.
    View root = inflater.inflate(R.layout.item_postcard_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostcardAdBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.i_postcard_ad;
      View iPostcardAd = ViewBindings.findChildViewById(rootView, id);
      if (iPostcardAd == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before v_separator is looked up. A
      // missing separator then discards the nested binding and throws.
      LayoutDarkAdvertiseBinding binding_iPostcardAd = LayoutDarkAdvertiseBinding.bind(iPostcardAd);

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new ItemPostcardAdBinding((ConstraintLayout) rootView, binding_iPostcardAd,
          vSeparator);
    }
    // For example, with only v_separator absent, id holds that id and the message ends with
    // package:id/v_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
