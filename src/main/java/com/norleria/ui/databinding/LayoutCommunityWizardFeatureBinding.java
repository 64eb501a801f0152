/*
 * Gives typed access to the image, description and text views of layout_community_wizard_feature.
 * Inflation and binding are split: inflate creates the view tree and always hands its root to
 * bind, while bind alone can wrap a tree that other code inflated. A binding object exists only
 * once bind has found all three children, so its fields never hold null.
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

public final class LayoutCommunityWizardFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCommunityWizardPageImage;

  @NonNull
  public final AppCompatTextView tvCommunityWizardPageDescription;

  @NonNull
  public final AppCompatTextView tvCommunityWizardPageText;

  private LayoutCommunityWizardFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCommunityWizardPageImage,
      @NonNull AppCompatTextView tvCommunityWizardPageDescription,
      @NonNull AppCompatTextView tvCommunityWizardPageText) {
    this.rootView = rootView;
    this.ivCommunityWizardPageImage = ivCommunityWizardPageImage;
    this.tvCommunityWizardPageDescription = tvCommunityWizardPageDescription;
    this.tvCommunityWizardPageText = tvCommunityWizardPageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the returned root is not yet part
   * of any view hierarchy.
   */
  @NonNull
  public static LayoutCommunityWizardFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityWizardFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent instead of the
    // inflated root that bind needs. parent is still passed so the root receives layout params
    // suited to it.
    View root = inflater.inflate(R.layout.layout_community_wizard_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityWizardFeatureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    // The labeled block is a single exit for failures: any null lookup breaks to the code after
    // it, and id then holds the view that was not found.
    missingId: {
      id = R.id.iv_community_wizard_page_image;
      AppCompatImageView ivCommunityWizardPageImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityWizardPageImage == null) {
        break missingId;
      }

      id = R.id.tv_community_wizard_page_description;
      AppCompatTextView tvCommunityWizardPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityWizardPageDescription == null) {
        break missingId;
      }

      id = R.id.tv_community_wizard_page_text;
      AppCompatTextView tvCommunityWizardPageText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityWizardPageText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new LayoutCommunityWizardFeatureBinding((ConstraintLayout) rootView,
          ivCommunityWizardPageImage, tvCommunityWizardPageDescription, tvCommunityWizardPageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
