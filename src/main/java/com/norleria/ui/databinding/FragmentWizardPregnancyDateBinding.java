/*
 * Inflates or attaches the pregnancy date layout and holds typed references to its eight required
 * child views: one ImButton, a circular image, a toolbar, four text views and a separator. inflate
 * builds the tree from R.layout.fragment_wizard_pregnancy_date and hands it to bind. bind verifies
 * each ID in a fixed order before the private constructor stores the views. Each instance is tied
 * to one view tree and changes nothing on it.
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

public final class FragmentWizardPregnancyDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btWizardPregnancyDateConfirm;

  @NonNull
  public final CircularImageView ivWizardPregnancyDate;

  @NonNull
  public final Toolbar tbWizardPregnancyDate;

  @NonNull
  public final AppCompatTextView tvWizardPregnancyDate;

  @NonNull
  public final AppCompatTextView tvWizardPregnancyDateDescription;

  @NonNull
  public final AppCompatTextView tvWizardPregnancyDateInsert;

  @NonNull
  public final AppCompatTextView tvWizardPregnancyDateLabel;

  @NonNull
  public final View vSeparator;

  /**
   * Only bind calls this, after every lookup succeeded. The four AppCompatTextView parameters must
   * stay in the same order as in that call, or text views would land in the wrong fields.
   */
  private FragmentWizardPregnancyDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btWizardPregnancyDateConfirm,
      @NonNull CircularImageView ivWizardPregnancyDate, @NonNull Toolbar tbWizardPregnancyDate,
      @NonNull AppCompatTextView tvWizardPregnancyDate,
      @NonNull AppCompatTextView tvWizardPregnancyDateDescription,
      @NonNull AppCompatTextView tvWizardPregnancyDateInsert,
      @NonNull AppCompatTextView tvWizardPregnancyDateLabel, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btWizardPregnancyDateConfirm = btWizardPregnancyDateConfirm;
    this.ivWizardPregnancyDate = ivWizardPregnancyDate;
    this.tbWizardPregnancyDate = tbWizardPregnancyDate;
    this.tvWizardPregnancyDate = tvWizardPregnancyDate;
    this.tvWizardPregnancyDateDescription = tvWizardPregnancyDateDescription;
    this.tvWizardPregnancyDateInsert = tvWizardPregnancyDateInsert;
    this.tvWizardPregnancyDateLabel = tvWizardPregnancyDateLabel;
    this.vSeparator = vSeparator;
  }

  /**
   * Returns the ConstraintLayout given to bind; repeated calls yield the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root is neither parented nor given
   * parent layout params.
   */
  @NonNull
  public static FragmentWizardPregnancyDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardPregnancyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent only shapes layout params, and addView below
    // does the attaching when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wizard_pregnancy_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardPregnancyDateBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this block past the return, with id still naming the view that
    // was missing.
    missingId: {
      id = R.id.bt_wizard_pregnancy_date_confirm;
      ImButton btWizardPregnancyDateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btWizardPregnancyDateConfirm == null) {
        break missingId;
      }

      id = R.id.iv_wizard_pregnancy_date;
      CircularImageView ivWizardPregnancyDate = ViewBindings.findChildViewById(rootView, id);
      if (ivWizardPregnancyDate == null) {
        break missingId;
      }

      id = R.id.tb_wizard_pregnancy_date;
      Toolbar tbWizardPregnancyDate = ViewBindings.findChildViewById(rootView, id);
      if (tbWizardPregnancyDate == null) {
        break missingId;
      }

      // Example: if tv_wizard_pregnancy_date is absent, the button, image and toolbar lookups
      // pass, this returns null, and the exception reports that ID's resource name.
      id = R.id.tv_wizard_pregnancy_date;
      AppCompatTextView tvWizardPregnancyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardPregnancyDate == null) {
        break missingId;
      }

      id = R.id.tv_wizard_pregnancy_date_description;
      AppCompatTextView tvWizardPregnancyDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardPregnancyDateDescription == null) {
        break missingId;
      }

      id = R.id.tv_wizard_pregnancy_date_insert;
      AppCompatTextView tvWizardPregnancyDateInsert = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardPregnancyDateInsert == null) {
        break missingId;
      }

      id = R.id.tv_wizard_pregnancy_date_label;
      AppCompatTextView tvWizardPregnancyDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardPregnancyDateLabel == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FragmentWizardPregnancyDateBinding((ConstraintLayout) rootView,
          btWizardPregnancyDateConfirm, ivWizardPregnancyDate, tbWizardPregnancyDate,
          tvWizardPregnancyDate, tvWizardPregnancyDateDescription, tvWizardPregnancyDateInsert,
          tvWizardPregnancyDateLabel, vSeparator);
    }
    // The int ID is resolved to its resource name for a readable message; the throw aborts bind
    // and any inflate call that led here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
