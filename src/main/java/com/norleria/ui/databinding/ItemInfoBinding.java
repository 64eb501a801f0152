/*
 * Binds the item_info layout: a ConstraintLayout root with a go image view, title and subtitle
 * text views, and a separator View. inflate builds the tree without attaching during inflation and
 * then delegates to bind, which looks up each child and throws, naming the first one missing.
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

import com.norleria.ui.R;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfoGo;

  @NonNull
  public final AppCompatTextView tvInfoSubtitle;

  @NonNull
  public final AppCompatTextView tvInfoTitle;

  /**
   * Held as plain View, so any view class declared for v_separator is accepted.
   */
  @NonNull
  public final View vSeparator;

  private ItemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInfoGo, @NonNull AppCompatTextView tvInfoSubtitle,
      @NonNull AppCompatTextView tvInfoTitle, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ivInfoGo = ivInfoGo;
    this.tvInfoSubtitle = tvInfoSubtitle;
    this.tvInfoTitle = tvInfoTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root is detached; the caller must add it to a hierarchy if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; attaching happens on the next line so
    // that root stays the layout's own root.
    View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_info_go;
      // Lookup order decides which id is reported: if both iv_info_go and tv_info_title are
      // missing, the error names iv_info_go.
      AppCompatImageView ivInfoGo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoGo == null) {
        break missingId;
      }

      id = R.id.tv_info_subtitle;
      AppCompatTextView tvInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      AppCompatTextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a root of another class throws
      // ClassCastException.
      return new ItemInfoBinding((ConstraintLayout) rootView, ivInfoGo, tvInfoSubtitle,
          tvInfoTitle, vSeparator);
    }
    // The resource name lets the message identify the missing child by name rather than by numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
