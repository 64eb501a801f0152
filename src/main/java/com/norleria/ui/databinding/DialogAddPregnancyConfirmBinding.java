/*
 * Gives typed access to the views of the add-pregnancy confirmation dialog layout. inflate builds
 * the layout and hands it to bind, which looks up each required child by id. bind returns an
 * instance holding those views, or throws if any view is absent. The fields are final and set
 * once, so the binding reflects the view tree as it was when bind ran.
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
import com.norleria.ui.views.common.ImButton;

/**
 * Holds the ConstraintLayout root and seven named children, all required by bind.
 */
public final class DialogAddPregnancyConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btDone;

  @NonNull
  public final AppCompatImageView ivAddPregnancyIcon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAddPregnancy;

  @NonNull
  public final AppCompatTextView tvAddPregnancyConfirm;

  @NonNull
  public final AppCompatTextView tvAddPregnancyDescription;

  @NonNull
  public final AppCompatTextView tvWizardStatusChoiceDataUsage;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private DialogAddPregnancyConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btDone, @NonNull AppCompatImageView ivAddPregnancyIcon,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvAddPregnancy,
      @NonNull AppCompatTextView tvAddPregnancyConfirm,
      @NonNull AppCompatTextView tvAddPregnancyDescription,
      @NonNull AppCompatTextView tvWizardStatusChoiceDataUsage) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.ivAddPregnancyIcon = ivAddPregnancyIcon;
    this.ivClose = ivClose;
    this.tvAddPregnancy = tvAddPregnancy;
    this.tvAddPregnancyConfirm = tvAddPregnancyConfirm;
    this.tvAddPregnancyDescription = tvAddPregnancyDescription;
    this.tvWizardStatusChoiceDataUsage = tvWizardStatusChoiceDataUsage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPregnancyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPregnancyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards when asked. attachToParent true with a
    // null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_add_pregnancy_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPregnancyConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view.
    // Lookups run in the listed order, and the first missing view is the one reported.
    missingId: {
      id = R.id.bt_done;
      ImButton btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.iv_add_pregnancy_icon;
      AppCompatImageView ivAddPregnancyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPregnancyIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_add_pregnancy;
      AppCompatTextView tvAddPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPregnancy == null) {
        break missingId;
      }

      id = R.id.tv_add_pregnancy_confirm;
      AppCompatTextView tvAddPregnancyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPregnancyConfirm == null) {
        break missingId;
      }

      id = R.id.tv_add_pregnancy_description;
      AppCompatTextView tvAddPregnancyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPregnancyDescription == null) {
        break missingId;
      }

      id = R.id.tv_wizard_status_choice_data_usage;
      AppCompatTextView tvWizardStatusChoiceDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardStatusChoiceDataUsage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new DialogAddPregnancyConfirmBinding((ConstraintLayout) rootView, btDone,
          ivAddPregnancyIcon, ivClose, tvAddPregnancy, tvAddPregnancyConfirm,
          tvAddPregnancyDescription, tvWizardStatusChoiceDataUsage);
    }
    // Turns the numeric id into its resource name, such as one ending in id/iv_close, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
