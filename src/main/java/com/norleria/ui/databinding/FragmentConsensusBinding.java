/*
 * Holds typed references to the consensus form: four checkbox fields, three buttons, two texts and
 * a separator, all inside a ScrollView root. inflate builds the layout and passes its root to
 * bind, which fills every field in a fixed order or throws, naming the first missing view. Only
 * then does the private constructor store them, so all fields are non-null for the life of the
 * binding.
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

@SuppressWarnings("ALL")
public final class FragmentConsensusBinding implements ViewBinding {
  /**
   * Unlike a ConstraintLayout root, this root is a ScrollView, and bind's cast fails with a
   * ClassCastException if the layout's top view is anything else.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImButton btConsensusConfirm;

  @NonNull
  public final ImButton btConsensusDelete;

  @NonNull
  public final ImButton btConsensusPrivacy;

  @NonNull
  public final ImCheckBoxField cbConsensusOwner;

  @NonNull
  public final ImCheckBoxField cbConsensusOwnerForThirds;

  @NonNull
  public final ImCheckBoxField cbConsensusPrivacy;

  @NonNull
  public final ImCheckBoxField cbConsensusThirds;

  @NonNull
  public final AppCompatTextView tvConsensus;

  @NonNull
  public final AppCompatTextView tvConsensusDescription;

  @NonNull
  public final View vSeparator;

  /**
   * Private, so that each instance is built by bind after all ten lookups have succeeded.
   */
  private FragmentConsensusBinding(@NonNull ScrollView rootView,
      @NonNull ImButton btConsensusConfirm, @NonNull ImButton btConsensusDelete,
      @NonNull ImButton btConsensusPrivacy, @NonNull ImCheckBoxField cbConsensusOwner,
      @NonNull ImCheckBoxField cbConsensusOwnerForThirds,
      @NonNull ImCheckBoxField cbConsensusPrivacy, @NonNull ImCheckBoxField cbConsensusThirds,
      @NonNull AppCompatTextView tvConsensus, @NonNull AppCompatTextView tvConsensusDescription,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btConsensusConfirm = btConsensusConfirm;
    this.btConsensusDelete = btConsensusDelete;
    this.btConsensusPrivacy = btConsensusPrivacy;
    this.cbConsensusOwner = cbConsensusOwner;
    this.cbConsensusOwnerForThirds = cbConsensusOwnerForThirds;
    this.cbConsensusPrivacy = cbConsensusPrivacy;
    this.cbConsensusThirds = cbConsensusThirds;
    this.tvConsensus = tvConsensus;
    this.tvConsensusDescription = tvConsensusDescription;
    this.vSeparator = vSeparator;
  }

  /**
   * Returns the narrower ScrollView type, which the ViewBinding interface allows because it only
   * requires a View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsensusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsensusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is the layout root needed by bind. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_consensus, parent, false);
    // When this is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and the first failure ends bind. If both cb_consensus_owner
   * and tv_consensus are missing, only cb_consensus_owner is reported.
   */
  @NonNull
  public static FragmentConsensusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found.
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

      id = R.id.cb_consensus_privacy;
      ImCheckBoxField cbConsensusPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbConsensusPrivacy == null) {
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

      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Reached only when all ten views were found, so every constructor argument is non-null.
      return new FragmentConsensusBinding((ScrollView) rootView, btConsensusConfirm, btConsensusDelete,
          btConsensusPrivacy, cbConsensusOwner, cbConsensusOwnerForThirds, cbConsensusPrivacy,
          cbConsensusThirds, tvConsensus, tvConsensusDescription, vSeparator);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
