/*
 * Binds the fragment_premium layout to typed references: a toolbar, an image, three text views and
 * a register button. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up every child by id in a fixed order and then builds the holder. bind can also be called
 * on a tree that was inflated elsewhere. All references are final and set once in the private
 * constructor, so a holder always matches the tree it was built from.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;

public final class FragmentPremiumBinding implements ViewBinding {
  /**
   * The root of the bound tree is private and is reached only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImButton btPremiumRegister;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final Toolbar tbPremium;

  @NonNull
  public final AppCompatTextView tvPremium;

  @NonNull
  public final AppCompatTextView tvPremiumDescription;

  @NonNull
  public final AppCompatTextView tvPremiumRegister;

  private FragmentPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImButton btPremiumRegister, @NonNull AppCompatImageView ivPremium,
      @NonNull Toolbar tbPremium, @NonNull AppCompatTextView tvPremium,
      @NonNull AppCompatTextView tvPremiumDescription, @NonNull AppCompatTextView tvPremiumRegister) {
    this.rootView = rootView;
    this.btPremiumRegister = btPremiumRegister;
    this.ivPremium = ivPremium;
    this.tbPremium = tbPremium;
    this.tvPremium = tvPremium;
    this.tvPremiumDescription = tvPremiumDescription;
    this.tvPremiumRegister = tvPremiumRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params, and the root is attached
    // below instead. A true attachToParent therefore needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each search, so a break leaves it naming the view that failed. If
    // bt_premium_register is found but iv_premium is not, id holds R.id.iv_premium and the later
    // lookups never run.
    missingId: {
      id = R.id.bt_premium_register;
      ImButton btPremiumRegister = ViewBindings.findChildViewById(rootView, id);
      if (btPremiumRegister == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.tb_premium;
      Toolbar tbPremium = ViewBindings.findChildViewById(rootView, id);
      if (tbPremium == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      AppCompatTextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_premium_description;
      AppCompatTextView tvPremiumDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumDescription == null) {
        break missingId;
      }

      id = R.id.tv_premium_register;
      AppCompatTextView tvPremiumRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumRegister == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned non-null. The cast throws
      // ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, btPremiumRegister, ivPremium,
          tbPremium, tvPremium, tvPremiumDescription, tvPremiumRegister);
    }
    // getResourceName turns the numeric id into its resource name, so the error names the view
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
