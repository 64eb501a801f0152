/*
 * Wraps layout_contest_privacy_participate, exposing its checkbox and participate button as typed
 * fields over a ConstraintLayout root. inflate builds the layout and passes the root to bind. bind
 * locates both children and only then builds the binding, so the two fields are never null.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.norleria.ui.R;

public final class LayoutContestPrivacyParticipateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox ivContestCheckbox;

  @NonNull
  public final MaterialButton mbParticipateButton;

  private LayoutContestPrivacyParticipateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox ivContestCheckbox,
      @NonNull MaterialButton mbParticipateButton) {
    this.rootView = rootView;
    this.ivContestCheckbox = ivContestCheckbox;
    this.mbParticipateButton = mbParticipateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates standalone, with no parent for layout params and nothing attached.
   */
  @NonNull
  public static LayoutContestPrivacyParticipateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestPrivacyParticipateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so the inflater returns the layout root, not parent.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_contest_privacy_participate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContestPrivacyParticipateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    // The checkbox is looked up before the button, so when both are missing the error names
    // iv_contest_checkbox.
    missingId: {
      id = R.id.iv_contest_checkbox;
      MaterialCheckBox ivContestCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivContestCheckbox == null) {
        break missingId;
      }

      id = R.id.mb_participate_button;
      MaterialButton mbParticipateButton = ViewBindings.findChildViewById(rootView, id);
      if (mbParticipateButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutContestPrivacyParticipateBinding((ConstraintLayout) rootView,
          ivContestCheckbox, mbParticipateButton);
    }
    // Only reached through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
