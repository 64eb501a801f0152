/*
 * Binds the fragment_update_consensus layout, whose root is a ScrollView holding three ImButton
 * views, four ImCheckBoxField views, two text views and a separator. inflate builds the tree and
 * calls bind, which looks up the ten children in a fixed order. bind then either constructs an
 * instance holding all of them or throws a NullPointerException naming the first missing id. Every
 * reference is final and non-null once an instance exists, and all of them sit below the
 * ScrollView returned by getRoot.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.fields.impls.ImCheckBoxField;

public final class FragmentUpdateConsensusBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot exposes scrolling methods without a cast; the final cast in
   * bind enforces this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImButton btConsensusConfirm;

  @NonNull
  public final ImButton btConsensusDelete;

  @NonNull
  public final ImButton btConsensusPrivacy;

  /**
   * The four check-box fields are separate views; this class reads no state from them and links
   * none of them together.
   */
  @NonNull
  public final ImCheckBoxField cbConsensusOwner;

  @NonNull
  public final ImCheckBoxField cbConsensusOwnerForThirds;

  @NonNull
  public final ImCheckBoxField cbConsensusProfilation;

  @NonNull
  public final ImCheckBoxField cbConsensusThirds;

  @NonNull
  public final AppCompatTextView tvConsensus;

  @NonNull
  public final AppCompatTextView tvConsensusDescription;

  @NonNull
  public final View vSeparator;

  /**
   * Only bind calls this, with arguments already checked for null, so it simply stores each
   * reference.
   */
  private FragmentUpdateConsensusBinding(@NonNull ScrollView rootView,
      @NonNull ImButton btConsensusConfirm, @NonNull ImButton btConsensusDelete,
      @NonNull ImButton btConsensusPrivacy, @NonNull ImCheckBoxField cbConsensusOwner,
      @NonNull ImCheckBoxField cbConsensusOwnerForThirds,
      @NonNull ImCheckBoxField cbConsensusProfilation, @NonNull ImCheckBoxField cbConsensusThirds,
      @NonNull AppCompatTextView tvConsensus, @NonNull AppCompatTextView tvConsensusDescription,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btConsensusConfirm = btConsensusConfirm;
    this.btConsensusDelete = btConsensusDelete;
    this.btConsensusPrivacy = btConsensusPrivacy;
    this.cbConsensusOwner = cbConsensusOwner;
    this.cbConsensusOwnerForThirds = cbConsensusOwnerForThirds;
    this.cbConsensusProfilation = cbConsensusProfilation;
    this.cbConsensusThirds = cbConsensusThirds;
    this.tvConsensus = tvConsensus;
    this.tvConsensusDescription = tvConsensusDescription;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateConsensusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateConsensusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply layout params. Attaching
    // afterwards through addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_update_consensus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateConsensusBinding bind(@NonNull View rootView) {
    // On a missing view, `id` holds the id that was not found for the error message.
    int id;
    // id is set before every search, so a break from this block always carries the id whose lookup
    // returned null.
    missingId: {
      id = R.id.bt_consensus_confirm;
      ImButton btConsensusConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConsensusConfirm == null) {
        break missingId;
      }

      id = R.id.bt_consensus_delete;
      ImButton btConsensusDelete = ViewBindings.findChildViewById(rootView, id);
      if (btConsensusDelete == null) {
        break missingId;
      }

      id = R.id.bt_consensus_privacy;
      ImButton btConsensusPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btConsensusPrivacy == null) {
        break missingId;
      }

      id = R.id.cb_consensus_owner;
      ImCheckBoxField cbConsensusOwner = ViewBindings.findChildViewById(rootView, id);
      if (cbConsensusOwner == null) {
        break missingId;
      }

      id = R.id.cb_consensus_owner_for_thirds;
      ImCheckBoxField cbConsensusOwnerForThirds = ViewBindings.findChildViewById(rootView, id);
      if (cbConsensusOwnerForThirds == null) {
        break missingId;
      }

      id = R.id.cb_consensus_profilation;
      ImCheckBoxField cbConsensusProfilation = ViewBindings.findChildViewById(rootView, id);
      if (cbConsensusProfilation == null) {
        break missingId;
      }

      id = R.id.cb_consensus_thirds;
      ImCheckBoxField cbConsensusThirds = ViewBindings.findChildViewById(rootView, id);
      if (cbConsensusThirds == null) {
        break missingId;
      }

      id = R.id.tv_consensus;
      AppCompatTextView tvConsensus = ViewBindings.findChildViewById(rootView, id);
      if (tvConsensus == null) {
        break missingId;
      }

      id = R.id.tv_consensus_description;
      AppCompatTextView tvConsensusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvConsensusDescription == null) {
        break missingId;
      }

      // The lookup returns the first descendant with this id found in child order, so if several
      // views under the root share the id, only the first is bound.
      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a ScrollView, which can happen
      // only after all ten lookups succeed.
      return new FragmentUpdateConsensusBinding((ScrollView) rootView, btConsensusConfirm,
          btConsensusDelete, btConsensusPrivacy, cbConsensusOwner, cbConsensusOwnerForThirds,
          cbConsensusProfilation, cbConsensusThirds, tvConsensus, tvConsensusDescription,
          vSeparator);
    }
    // Example: if the three buttons are found but cb_consensus_owner is missing, id holds
    // R.id.cb_consensus_owner at the break, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
