/*
 * Binds the views of the pregnancy date confirmation layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads build the tree from
 * R.layout.fragment_wizard_pregnancy_date_confirm and pass its root to bind. bind finds each
 * required child by id and hands them all to the private constructor. bind can also be called on a
 * tree inflated elsewhere. Because construction happens only after every lookup succeeds, an
 * instance never holds a null view, and a missing view fails at once with a NullPointerException
 * naming its resource.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.circularimageview.CircularImageView;
import com.norleria.ui.views.common.ImButton;

public final class FragmentWizardPregnancyDateConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which is how the
   * ViewBinding contract hands the whole tree to a fragment or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btWizardPregnancyDateConfirm;

  @NonNull
  public final ImButton btWizardPregnancyDateConfirmRetry;

  @NonNull
  public final CircularImageView ivWizardPregnancyDateConfirmAvatar;

  @NonNull
  public final Toolbar tbWizardPregnancyDateConfirm;

  @NonNull
  public final AppCompatTextView tvWizardPregnancyDateConfirmAssumed;

  @NonNull
  public final AppCompatTextView tvWizardPregnancyDateConfirmAssumedDescription;

  @NonNull
  public final AppCompatTextView tvWizardPregnancyDateConfirmAssumedValue;

  @NonNull
  public final AppCompatTextView tvWizardPregnancyDateConfirmDone;

  @NonNull
  public final AppCompatTextView tvWizardPregnancyDateConfirmResult;

  @NonNull
  public final View vSeparator;

  private FragmentWizardPregnancyDateConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btWizardPregnancyDateConfirm,
      @NonNull ImButton btWizardPregnancyDateConfirmRetry,
      @NonNull CircularImageView ivWizardPregnancyDateConfirmAvatar,
      @NonNull Toolbar tbWizardPregnancyDateConfirm,
      @NonNull AppCompatTextView tvWizardPregnancyDateConfirmAssumed,
      @NonNull AppCompatTextView tvWizardPregnancyDateConfirmAssumedDescription,
      @NonNull AppCompatTextView tvWizardPregnancyDateConfirmAssumedValue,
      @NonNull AppCompatTextView tvWizardPregnancyDateConfirmDone,
      @NonNull AppCompatTextView tvWizardPregnancyDateConfirmResult, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btWizardPregnancyDateConfirm = btWizardPregnancyDateConfirm;
    this.btWizardPregnancyDateConfirmRetry = btWizardPregnancyDateConfirmRetry;
    this.ivWizardPregnancyDateConfirmAvatar = ivWizardPregnancyDateConfirmAvatar;
    this.tbWizardPregnancyDateConfirm = tbWizardPregnancyDateConfirm;
    this.tvWizardPregnancyDateConfirmAssumed = tvWizardPregnancyDateConfirmAssumed;
    this.tvWizardPregnancyDateConfirmAssumedDescription = tvWizardPregnancyDateConfirmAssumedDescription;
    this.tvWizardPregnancyDateConfirmAssumedValue = tvWizardPregnancyDateConfirmAssumedValue;
    this.tvWizardPregnancyDateConfirmDone = tvWizardPregnancyDateConfirmDone;
    this.tvWizardPregnancyDateConfirmResult = tvWizardPregnancyDateConfirmResult;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardPregnancyDateConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so layout_
    // attributes on the root element are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardPregnancyDateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view; attaching is then done separately below, so the caller's flag
    // decides it.
    View root = inflater.inflate(R.layout.fragment_wizard_pregnancy_date_confirm, parent, false);
    // When attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardPregnancyDateConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path after it; running off the end
    // of the block is impossible because it ends in a return, so the code after it runs only on
    // failure.
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first one
      // in this sequence.
      id = R.id.bt_wizard_pregnancy_date_confirm;
      ImButton btWizardPregnancyDateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btWizardPregnancyDateConfirm == null) {
        break missingId;
      }

      id = R.id.bt_wizard_pregnancy_date_confirm_retry;
      ImButton btWizardPregnancyDateConfirmRetry = ViewBindings.findChildViewById(rootView, id);
      if (btWizardPregnancyDateConfirmRetry == null) {
        break missingId;
      }

      id = R.id.iv_wizard_pregnancy_date_confirm_avatar;
      CircularImageView ivWizardPregnancyDateConfirmAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWizardPregnancyDateConfirmAvatar == null) {
        break missingId;
      }

      id = R.id.tb_wizard_pregnancy_date_confirm;
      Toolbar tbWizardPregnancyDateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tbWizardPregnancyDateConfirm == null) {
        break missingId;
      }

      id = R.id.tv_wizard_pregnancy_date_confirm_assumed;
      AppCompatTextView tvWizardPregnancyDateConfirmAssumed = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardPregnancyDateConfirmAssumed == null) {
        break missingId;
      }

      id = R.id.tv_wizard_pregnancy_date_confirm_assumed_description;
      AppCompatTextView tvWizardPregnancyDateConfirmAssumedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardPregnancyDateConfirmAssumedDescription == null) {
        break missingId;
      }

      id = R.id.tv_wizard_pregnancy_date_confirm_assumed_value;
      AppCompatTextView tvWizardPregnancyDateConfirmAssumedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardPregnancyDateConfirmAssumedValue == null) {
        break missingId;
      }

      id = R.id.tv_wizard_pregnancy_date_confirm_done;
      AppCompatTextView tvWizardPregnancyDateConfirmDone = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardPregnancyDateConfirmDone == null) {
        break missingId;
      }

      id = R.id.tv_wizard_pregnancy_date_confirm_result;
      AppCompatTextView tvWizardPregnancyDateConfirmResult = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardPregnancyDateConfirmResult == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than at a later use.
      return new FragmentWizardPregnancyDateConfirmBinding((ConstraintLayout) rootView,
          btWizardPregnancyDateConfirm, btWizardPregnancyDateConfirmRetry,
          ivWizardPregnancyDateConfirmAvatar, tbWizardPregnancyDateConfirm,
          tvWizardPregnancyDateConfirmAssumed, tvWizardPregnancyDateConfirmAssumedDescription,
          tvWizardPregnancyDateConfirmAssumedValue, tvWizardPregnancyDateConfirmDone,
          tvWizardPregnancyDateConfirmResult, vSeparator);
    }
    // id still holds the lookup that failed: if only the retry button is absent, id equals
    // R.id.bt_wizard_pregnancy_date_confirm_retry and that full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
