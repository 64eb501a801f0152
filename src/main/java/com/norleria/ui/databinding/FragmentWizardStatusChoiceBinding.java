/*
 * Gives typed access to the status choice screen, with its two choice buttons, avatar, toolbar,
 * four text views and a separator. inflate loads R.layout.fragment_wizard_status_choice and
 * delegates to bind. bind resolves each view by id in a fixed order and builds the binding only
 * when all nine children are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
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

public final class FragmentWizardStatusChoiceBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; fragments typically return this from onCreateView so the
   * tree is shown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btWizardStatusChoiceFertility;

  @NonNull
  public final ImButton btWizardStatusChoicePregnant;

  @NonNull
  public final CircularImageView ivWizardStatusChoiceAvatar;

  @NonNull
  public final Toolbar tbWizardStatusChoice;

  @NonNull
  public final AppCompatTextView tvWizardStatusChoiceDataUsage;

  @NonNull
  public final AppCompatTextView tvWizardStatusChoiceDescription;

  @NonNull
  public final AppCompatTextView tvWizardStatusChoicePregnant;

  @NonNull
  public final AppCompatTextView tvWizardStatusChoiceWelcome;

  @NonNull
  public final View vSeparator;

  /**
   * Private so the only route to an instance is bind, which guarantees every argument was found
   * before this runs.
   */
  private FragmentWizardStatusChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btWizardStatusChoiceFertility,
      @NonNull ImButton btWizardStatusChoicePregnant,
      @NonNull CircularImageView ivWizardStatusChoiceAvatar, @NonNull Toolbar tbWizardStatusChoice,
      @NonNull AppCompatTextView tvWizardStatusChoiceDataUsage,
      @NonNull AppCompatTextView tvWizardStatusChoiceDescription,
      @NonNull AppCompatTextView tvWizardStatusChoicePregnant,
      @NonNull AppCompatTextView tvWizardStatusChoiceWelcome, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btWizardStatusChoiceFertility = btWizardStatusChoiceFertility;
    this.btWizardStatusChoicePregnant = btWizardStatusChoicePregnant;
    this.ivWizardStatusChoiceAvatar = ivWizardStatusChoiceAvatar;
    this.tbWizardStatusChoice = tbWizardStatusChoice;
    this.tvWizardStatusChoiceDataUsage = tvWizardStatusChoiceDataUsage;
    this.tvWizardStatusChoiceDescription = tvWizardStatusChoiceDescription;
    this.tvWizardStatusChoicePregnant = tvWizardStatusChoicePregnant;
    this.tvWizardStatusChoiceWelcome = tvWizardStatusChoiceWelcome;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardStatusChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for when there is no parent yet; root layout_ attributes are ignored
    // because no ViewGroup is given to generate layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardStatusChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout params parent would produce,
    // while leaving the decision to add the view to the flag below.
    View root = inflater.inflate(R.layout.fragment_wizard_status_choice, parent, false);
    // Passing true with a null parent fails in addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardStatusChoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup jumps past the final return to the throw below, with id set to the view that
    // could not be found.
    missingId: {
      // The order here decides which id is reported; with both buttons missing, the fertility
      // button is named, because it is looked up first.
      id = R.id.bt_wizard_status_choice_fertility;
      ImButton btWizardStatusChoiceFertility = ViewBindings.findChildViewById(rootView, id);
      if (btWizardStatusChoiceFertility == null) {
        break missingId;
      }

      id = R.id.bt_wizard_status_choice_pregnant;
      ImButton btWizardStatusChoicePregnant = ViewBindings.findChildViewById(rootView, id);
      if (btWizardStatusChoicePregnant == null) {
        break missingId;
      }

      id = R.id.iv_wizard_status_choice_avatar;
      CircularImageView ivWizardStatusChoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWizardStatusChoiceAvatar == null) {
        break missingId;
      }

      id = R.id.tb_wizard_status_choice;
      Toolbar tbWizardStatusChoice = ViewBindings.findChildViewById(rootView, id);
      if (tbWizardStatusChoice == null) {
        break missingId;
      }

      id = R.id.tv_wizard_status_choice_data_usage;
      AppCompatTextView tvWizardStatusChoiceDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardStatusChoiceDataUsage == null) {
        break missingId;
      }

      id = R.id.tv_wizard_status_choice_description;
      AppCompatTextView tvWizardStatusChoiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardStatusChoiceDescription == null) {
        break missingId;
      }

      id = R.id.tv_wizard_status_choice_pregnant;
      AppCompatTextView tvWizardStatusChoicePregnant = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardStatusChoicePregnant == null) {
        break missingId;
      }

      id = R.id.tv_wizard_status_choice_welcome;
      AppCompatTextView tvWizardStatusChoiceWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardStatusChoiceWelcome == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root element of the layout is not a
      // ConstraintLayout.
      return new FragmentWizardStatusChoiceBinding((ConstraintLayout) rootView,
          btWizardStatusChoiceFertility, btWizardStatusChoicePregnant, ivWizardStatusChoiceAvatar,
          tbWizardStatusChoice, tvWizardStatusChoiceDataUsage, tvWizardStatusChoiceDescription,
          tvWizardStatusChoicePregnant, tvWizardStatusChoiceWelcome, vSeparator);
    }
    // Only reached after a break, so id is the one whose lookup returned null, for example
    // R.id.tv_wizard_status_choice_welcome when that text view alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
