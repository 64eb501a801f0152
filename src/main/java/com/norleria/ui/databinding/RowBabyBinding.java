/*
 * Holds direct references to the card, name and photo views of the row_baby layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind, which looks up each required view by id once
 * and passes them to the private constructor. Callers then read the public fields instead of
 * searching the tree again. A binding exists only when every view was found; otherwise bind throws
 * before any object is built.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class RowBabyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CardView imageCardview;

  public final TextView nameTextview;

  public final ImageView photoImageview;

  private RowBabyBinding(LinearLayout rootView, CardView imageCardview, TextView nameTextview,
      ImageView photoImageview) {
    this.rootView = rootView;
    this.imageCardview = imageCardview;
    this.nameTextview = nameTextview;
    this.photoImageview = photoImageview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowBabyBinding inflate(LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  public static RowBabyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the row itself rather than the
    // parent, while parent can still supply layout params; attaching is done separately below. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowBabyBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_cardview;
      CardView imageCardview = ViewBindings.findChildViewById(rootView, id);
      if (imageCardview == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.photo_imageview;
      ImageView photoImageview = ViewBindings.findChildViewById(rootView, id);
      if (photoImageview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RowBabyBinding((LinearLayout) rootView, imageCardview, nameTextview,
          photoImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
