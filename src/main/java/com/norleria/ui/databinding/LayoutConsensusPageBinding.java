/*
 * Holds typed references to the eight child views of layout_consensus_page (two buttons, an image
 * and five text views) under a NestedScrollView root. Callers get an instance through inflate or
 * bind. inflate creates the tree and delegates to bind, which checks every child in declaration
 * order before it constructs the object. Because that check comes before the private constructor,
 * code holding a binding can use any field without null checks.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class LayoutConsensusPageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot with its
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btConsensusPageKo;

  @NonNull
  public final AppCompatButton btConsensusPageOk;

  @NonNull
  public final AppCompatImageView ivConsensusPageImage;

  @NonNull
  public final AppCompatTextView tvConsensusPageLongDescription;

  @NonNull
  public final AppCompatTextView tvConsensusPagePrivacy;

  @NonNull
  public final AppCompatTextView tvConsensusPageReadPrivacy;

  @NonNull
  public final AppCompatTextView tvConsensusPageShortDescription;

  @NonNull
  public final AppCompatTextView tvConsensusPageTitle;

  /**
   * Private, so the only way to get an instance is bind, which passes in views it has already
   * checked for null.
   */
  private LayoutConsensusPageBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btConsensusPageKo, @NonNull AppCompatButton btConsensusPageOk,
      @NonNull AppCompatImageView ivConsensusPageImage,
      @NonNull AppCompatTextView tvConsensusPageLongDescription,
      @NonNull AppCompatTextView tvConsensusPagePrivacy,
      @NonNull AppCompatTextView tvConsensusPageReadPrivacy,
      @NonNull AppCompatTextView tvConsensusPageShortDescription,
      @NonNull AppCompatTextView tvConsensusPageTitle) {
    this.rootView = rootView;
    this.btConsensusPageKo = btConsensusPageKo;
    this.btConsensusPageOk = btConsensusPageOk;
    this.ivConsensusPageImage = ivConsensusPageImage;
    this.tvConsensusPageLongDescription = tvConsensusPageLongDescription;
    this.tvConsensusPagePrivacy = tvConsensusPagePrivacy;
    this.tvConsensusPageReadPrivacy = tvConsensusPageReadPrivacy;
    this.tvConsensusPageShortDescription = tvConsensusPageShortDescription;
    this.tvConsensusPageTitle = tvConsensusPageTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the view gets no layout params from a parent and
   * is not added to a container.
   */
  @NonNull
  public static LayoutConsensusPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsensusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the inflated NestedScrollView. With true the inflater
    // would return parent, and bind would look for the children under the wrong view. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_consensus_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsensusPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    // Eight lookups run in sequence. For example, if only tv_consensus_page_title is absent, the
    // first seven succeed, the eighth returns null, and the error names that id. With several
    // missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.bt_consensus_page_ko;
      AppCompatButton btConsensusPageKo = ViewBindings.findChildViewById(rootView, id);
      if (btConsensusPageKo == null) {
        break missingId;
      }

      id = R.id.bt_consensus_page_ok;
      AppCompatButton btConsensusPageOk = ViewBindings.findChildViewById(rootView, id);
      if (btConsensusPageOk == null) {
        break missingId;
      }

      id = R.id.iv_consensus_page_image;
      AppCompatImageView ivConsensusPageImage = ViewBindings.findChildViewById(rootView, id);
      if (ivConsensusPageImage == null) {
        break missingId;
      }

      id = R.id.tv_consensus_page_long_description;
      AppCompatTextView tvConsensusPageLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvConsensusPageLongDescription == null) {
        break missingId;
      }

      id = R.id.tv_consensus_page_privacy;
      AppCompatTextView tvConsensusPagePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvConsensusPagePrivacy == null) {
        break missingId;
      }

      id = R.id.tv_consensus_page_read_privacy;
      AppCompatTextView tvConsensusPageReadPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvConsensusPageReadPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_consensus_page_short_description;
      AppCompatTextView tvConsensusPageShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvConsensusPageShortDescription == null) {
        break missingId;
      }

      id = R.id.tv_consensus_page_title;
      AppCompatTextView tvConsensusPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsensusPageTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here, so a layout whose top element has another type
      // throws ClassCastException even when all children exist.
      return new LayoutConsensusPageBinding((NestedScrollView) rootView, btConsensusPageKo,
          btConsensusPageOk, ivConsensusPageImage, tvConsensusPageLongDescription,
          tvConsensusPagePrivacy, tvConsensusPageReadPrivacy, tvConsensusPageShortDescription,
          tvConsensusPageTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
