/*
 * Binds the item_footer layout: the version line, the title and the list of links.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norleria.ui.R;

/**
 * Binds the footer's RecyclerView and its two text views. Nothing here sets an adapter or text, so
 * the caller has to fill them in.
 */
public final class ItemFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFooter;

  @NonNull
  public final AppCompatTextView tvFooterImammaVersion;

  @NonNull
  public final AppCompatTextView tvFooterTitle;

  private ItemFooterBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvFooter, @NonNull AppCompatTextView tvFooterImammaVersion, @NonNull AppCompatTextView tvFooterTitle) {
    this.rootView = rootView;
    this.rvFooter = rvFooter;
    this.tvFooterImammaVersion = tvFooterImammaVersion;
    this.tvFooterTitle = tvFooterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. A true attachToParent adds the root to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    int id;
    // The three views are checked in the order rv_footer, tv_footer_imamma_version,
    // tv_footer_title. The first one missing ends the block with its id kept.
    missingId: {
      id = R.id.rv_footer;
      RecyclerView rvFooter = ViewBindings.findChildViewById(rootView, id);
      if (rvFooter == null) {
        break missingId;
      }

      id = R.id.tv_footer_imamma_version;
      AppCompatTextView tvFooterImammaVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterImammaVersion == null) {
        break missingId;
      }

      id = R.id.tv_footer_title;
      AppCompatTextView tvFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTitle == null) {
        break missingId;
      }

      // With all three views found, rootView is cast to ConstraintLayout. It must be one, or a
      // ClassCastException is thrown.
      return new ItemFooterBinding((ConstraintLayout) rootView, rvFooter, tvFooterImammaVersion, tvFooterTitle);
    }
    // A missing view never yields a null field. Its id is turned into a resource name and thrown
    // in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
