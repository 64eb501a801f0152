/*
 * Inflates or attaches the pregnancy choice layout and holds typed references to its nine required
 * child views, three of them ImButton. Both inflate overloads funnel into bind. bind looks every
 * ID up under the root, throws on the first one absent, and only then calls the private
 * constructor. Instances are immutable and keep no state beyond these references into one view
 * tree.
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

/**
 * Sets nothing on the views it finds; the three ImButton fields come back with whatever the layout
 * gave them, and listeners must be attached by the holder.
 */
public final class FragmentWizardPregnancyChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btWizardPregnancyChoiceAssumedDeliveryDate;

  @NonNull
  public final ImButton btWizardPregnancyChoiceConceptionDate;

  @NonNull
  public final ImButton btWizardPregnancyChoiceLastMenstruation;

  @NonNull
  public final CircularImageView ivWizardPregnancyChoice;

  @NonNull
  public final Toolbar tbWizardPregnancyChoice;

  @NonNull
  public final AppCompatTextView tvWizardPregnancyChoiceGreat;

  @NonNull
  public final AppCompatTextView tvWizardPregnancyChoiceLastMenstruation;

  @NonNull
  public final AppCompatTextView tvWizardPregnancyChoicePeriod;

  /**
   * v_separator is also looked up by the other wizard bindings. Each lookup runs only under that
   * binding's own root, so the shared ID name does not cross between layouts.
   */
  @NonNull
  public final View vSeparator;

  /**
   * Argument order mirrors the call in bind. The three ImButton parameters share a type, so
   * swapping two would still compile but store the wrong buttons.
   */
  private FragmentWizardPregnancyChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btWizardPregnancyChoiceAssumedDeliveryDate,
      @NonNull ImButton btWizardPregnancyChoiceConceptionDate,
      @NonNull ImButton btWizardPregnancyChoiceLastMenstruation,
      @NonNull CircularImageView ivWizardPregnancyChoice,
      @NonNull Toolbar tbWizardPregnancyChoice,
      @NonNull AppCompatTextView tvWizardPregnancyChoiceGreat,
      @NonNull AppCompatTextView tvWizardPregnancyChoiceLastMenstruation,
      @NonNull AppCompatTextView tvWizardPregnancyChoicePeriod, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btWizardPregnancyChoiceAssumedDeliveryDate = btWizardPregnancyChoiceAssumedDeliveryDate;
    this.btWizardPregnancyChoiceConceptionDate = btWizardPregnancyChoiceConceptionDate;
    this.btWizardPregnancyChoiceLastMenstruation = btWizardPregnancyChoiceLastMenstruation;
    this.ivWizardPregnancyChoice = ivWizardPregnancyChoice;
    this.tbWizardPregnancyChoice = tbWizardPregnancyChoice;
    this.tvWizardPregnancyChoiceGreat = tvWizardPregnancyChoiceGreat;
    this.tvWizardPregnancyChoiceLastMenstruation = tvWizardPregnancyChoiceLastMenstruation;
    this.tvWizardPregnancyChoicePeriod = tvWizardPregnancyChoicePeriod;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardPregnancyChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardPregnancyChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated layout's top view. Attaching, if
    // requested, happens through addView on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wizard_pregnancy_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardPregnancyChoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this label skips the return and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.bt_wizard_pregnancy_choice_assumed_delivery_date;
      // A view found under this ID but of another class fails the implicit cast with
      // ClassCastException rather than reaching the missing-view message.
      ImButton btWizardPregnancyChoiceAssumedDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (btWizardPregnancyChoiceAssumedDeliveryDate == null) {
        break missingId;
      }

      id = R.id.bt_wizard_pregnancy_choice_conception_date;
      ImButton btWizardPregnancyChoiceConceptionDate = ViewBindings.findChildViewById(rootView, id);
      if (btWizardPregnancyChoiceConceptionDate == null) {
        break missingId;
      }

      id = R.id.bt_wizard_pregnancy_choice_last_menstruation;
      ImButton btWizardPregnancyChoiceLastMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (btWizardPregnancyChoiceLastMenstruation == null) {
        break missingId;
      }

      id = R.id.iv_wizard_pregnancy_choice;
      CircularImageView ivWizardPregnancyChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivWizardPregnancyChoice == null) {
        break missingId;
      }

      id = R.id.tb_wizard_pregnancy_choice;
      Toolbar tbWizardPregnancyChoice = ViewBindings.findChildViewById(rootView, id);
      if (tbWizardPregnancyChoice == null) {
        break missingId;
      }

      id = R.id.tv_wizard_pregnancy_choice_great;
      AppCompatTextView tvWizardPregnancyChoiceGreat = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardPregnancyChoiceGreat == null) {
        break missingId;
      }

      id = R.id.tv_wizard_pregnancy_choice_last_menstruation;
      AppCompatTextView tvWizardPregnancyChoiceLastMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardPregnancyChoiceLastMenstruation == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_wizard_pregnancy_choice_period, seven lookups pass, this
      // one returns null, and the exception message carries that resource name.
      id = R.id.tv_wizard_pregnancy_choice_period;
      AppCompatTextView tvWizardPregnancyChoicePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardPregnancyChoicePeriod == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Casting to ConstraintLayout is the only type check applied to the root itself.
      return new FragmentWizardPregnancyChoiceBinding((ConstraintLayout) rootView,
          btWizardPregnancyChoiceAssumedDeliveryDate, btWizardPregnancyChoiceConceptionDate,
          btWizardPregnancyChoiceLastMenstruation, ivWizardPregnancyChoice, tbWizardPregnancyChoice,
          tvWizardPregnancyChoiceGreat, tvWizardPregnancyChoiceLastMenstruation,
          tvWizardPregnancyChoicePeriod, vSeparator);
    }
    // Converts the numeric ID into its resource name for the message; an ID with no resource makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
