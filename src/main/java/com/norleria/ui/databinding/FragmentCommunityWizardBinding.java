/*
 * Holds typed references to the community wizard layout: a ViewPager2 with a dot indicator, two
 * buttons, a toolbar and a title. inflate builds the layout and hands the root to bind, which
 * fills all six fields or throws, naming the first view not found. The private constructor only
 * stores what bind has already checked.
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
import androidx.viewpager2.widget.ViewPager2;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.pagerdots.PagerDotsView;

@SuppressWarnings("ALL")
public final class FragmentCommunityWizardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btCommunityWizardNext;

  @NonNull
  public final ImButton btCommunityWizardPageLogin;

  @NonNull
  public final PagerDotsView pdvCommunityWizard;

  @NonNull
  public final Toolbar tbCommunityWizard;

  @NonNull
  public final AppCompatTextView tvCommunityWizardTitle;

  @NonNull
  public final ViewPager2 vpCommunityWizard;

  /**
   * Reached only from bind, so every argument has already been checked to be non-null.
   */
  private FragmentCommunityWizardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btCommunityWizardNext, @NonNull ImButton btCommunityWizardPageLogin,
      @NonNull PagerDotsView pdvCommunityWizard, @NonNull Toolbar tbCommunityWizard,
      @NonNull AppCompatTextView tvCommunityWizardTitle, @NonNull ViewPager2 vpCommunityWizard) {
    this.rootView = rootView;
    this.btCommunityWizardNext = btCommunityWizardNext;
    this.btCommunityWizardPageLogin = btCommunityWizardPageLogin;
    this.pdvCommunityWizard = pdvCommunityWizard;
    this.tbCommunityWizard = tbCommunityWizard;
    this.tvCommunityWizardTitle = tvCommunityWizardTitle;
    this.vpCommunityWizard = vpCommunityWizard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root that bind
    // expects. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_community_wizard, parent, false);
    // parent must be non-null when attaching, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run in a fixed order, and the order decides which id is reported when several
   * views are missing.
   */
  @NonNull
  public static FragmentCommunityWizardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id holds the current lookup's id, so after a break it names the missing view. For example,
      // a layout lacking pdv_community_wizard leaves id equal to R.id.pdv_community_wizard.
      id = R.id.bt_community_wizard_next;
      ImButton btCommunityWizardNext = ViewBindings.findChildViewById(rootView, id);
      if (btCommunityWizardNext == null) {
        break missingId;
      }

      id = R.id.bt_community_wizard_page_login;
      ImButton btCommunityWizardPageLogin = ViewBindings.findChildViewById(rootView, id);
      if (btCommunityWizardPageLogin == null) {
        break missingId;
      }

      id = R.id.pdv_community_wizard;
      PagerDotsView pdvCommunityWizard = ViewBindings.findChildViewById(rootView, id);
      if (pdvCommunityWizard == null) {
        break missingId;
      }

      id = R.id.tb_community_wizard;
      Toolbar tbCommunityWizard = ViewBindings.findChildViewById(rootView, id);
      if (tbCommunityWizard == null) {
        break missingId;
      }

      id = R.id.tv_community_wizard_title;
      AppCompatTextView tvCommunityWizardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityWizardTitle == null) {
        break missingId;
      }

      id = R.id.vp_community_wizard;
      ViewPager2 vpCommunityWizard = ViewBindings.findChildViewById(rootView, id);
      if (vpCommunityWizard == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws a ClassCastException if the layout's top view has
      // a different type.
      return new FragmentCommunityWizardBinding((ConstraintLayout) rootView, btCommunityWizardNext,
          btCommunityWizardPageLogin, pdvCommunityWizard, tbCommunityWizard, tvCommunityWizardTitle,
          vpCommunityWizard);
    }
    // getResourceName converts the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
