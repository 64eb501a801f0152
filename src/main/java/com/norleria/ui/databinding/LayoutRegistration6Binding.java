/*
 * Holds typed references to every view of the layout_registration_6 layout. Its root is an ImForm
 * holding three consent check boxes, a children switch, three step number pickers, two consent
 * texts and the add-child and done buttons. Both inflate overloads build the view tree and always
 * pass it to bind. bind looks up each required child by id and either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find. The fields are
 * final, so a binding always points at the one view tree it was built from.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.common.ImButton;
import com.norleria.ui.views.fields.ImForm;
import com.norleria.ui.views.fields.impls.ImCheckBoxField;
import com.norleria.ui.views.fields.impls.ImStepNumberPickerField;
import com.norleria.ui.views.fields.impls.ImSwitchField;

public final class LayoutRegistration6Binding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind fills it by casting the passed view, so it
     * is the same object as fmForm.
     */
    @NonNull
    private final ImForm rootView;

    @NonNull
    public final AppCompatButton btRegistrationAddChild;

    @NonNull
    public final ImButton btRegistrationDone;

    @NonNull
    public final ImCheckBoxField cbRegistrationConsensusOwnerDirectAndThirds;

    @NonNull
    public final ImCheckBoxField cbRegistrationConsensusProfilation;

    @NonNull
    public final ImCheckBoxField cbRegistrationConsensusThirds;

    /**
     * Same ImForm instance as rootView, not a separate child: bind assigns both from the root
     * view, because the form is the layout root itself.
     */
    @NonNull
    public final ImForm fmForm;

    @NonNull
    public final ImStepNumberPickerField pfRegistrationChild1;

    @NonNull
    public final ImStepNumberPickerField pfRegistrationChild2;

    @NonNull
    public final ImStepNumberPickerField pfRegistrationChild3;

    @NonNull
    public final ImSwitchField sfRegistrationChildren;

    @NonNull
    public final AppCompatTextView tvRegistrationConsensusGdpr;

    @NonNull
    public final AppCompatTextView tvRegistrationConsensusPrivacy;

    /**
     * Private so instances come only from bind, after every required view has been checked for
     * null; it only stores the references it is given.
     */
    private LayoutRegistration6Binding(@NonNull ImForm rootView,
            @NonNull AppCompatButton btRegistrationAddChild, @NonNull ImButton btRegistrationDone,
            @NonNull ImCheckBoxField cbRegistrationConsensusOwnerDirectAndThirds,
            @NonNull ImCheckBoxField cbRegistrationConsensusProfilation,
            @NonNull ImCheckBoxField cbRegistrationConsensusThirds, @NonNull ImForm fmForm,
            @NonNull ImStepNumberPickerField pfRegistrationChild1,
            @NonNull ImStepNumberPickerField pfRegistrationChild2,
            @NonNull ImStepNumberPickerField pfRegistrationChild3,
            @NonNull ImSwitchField sfRegistrationChildren,
            @NonNull AppCompatTextView tvRegistrationConsensusGdpr,
            @NonNull AppCompatTextView tvRegistrationConsensusPrivacy) {
        this.rootView = rootView;
        this.btRegistrationAddChild = btRegistrationAddChild;
        this.btRegistrationDone = btRegistrationDone;
        this.cbRegistrationConsensusOwnerDirectAndThirds = cbRegistrationConsensusOwnerDirectAndThirds;
        this.cbRegistrationConsensusProfilation = cbRegistrationConsensusProfilation;
        this.cbRegistrationConsensusThirds = cbRegistrationConsensusThirds;
        this.fmForm = fmForm;
        this.pfRegistrationChild1 = pfRegistrationChild1;
        this.pfRegistrationChild2 = pfRegistrationChild2;
        this.pfRegistrationChild3 = pfRegistrationChild3;
        this.sfRegistrationChildren = sfRegistrationChildren;
        this.tvRegistrationConsensusGdpr = tvRegistrationConsensusGdpr;
        this.tvRegistrationConsensusPrivacy = tvRegistrationConsensusPrivacy;
    }

    /**
     * Returns the ImForm root, which the caller attaches to a container or sets as content when
     * inflate was called without attaching.
     */
    @Override
    @NonNull
    public ImForm getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no container type from which to build layout
     * params for the root, and nothing is attached.
     */
    @NonNull
    public static LayoutRegistration6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRegistration6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root that
        // match the parent's type. Attaching is always done separately below, so attachToParent
        // set to true requires a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.layout_registration_6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the children in a fixed order and returns a binding only when all of them are
     * present. If the root is not an ImForm, or a found view has a different type than its field,
     * the assignment throws ClassCastException instead.
     */
    @NonNull
    public static LayoutRegistration6Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before its lookup, so a null result breaks out with id naming
        // exactly that view. For example, if cb_registration_consensus_thirds is absent, the four
        // earlier lookups have succeeded and the throw reports that id.
        missingId: {
            id = R.id.bt_registration_add_child;
            AppCompatButton btRegistrationAddChild = ViewBindings.findChildViewById(rootView, id);
            if (btRegistrationAddChild == null) {
                break missingId;
            }

            id = R.id.bt_registration_done;
            ImButton btRegistrationDone = ViewBindings.findChildViewById(rootView, id);
            if (btRegistrationDone == null) {
                break missingId;
            }

            id = R.id.cb_registration_consensus_owner_direct_and_thirds;
            ImCheckBoxField cbRegistrationConsensusOwnerDirectAndThirds = ViewBindings.findChildViewById(rootView, id);
            if (cbRegistrationConsensusOwnerDirectAndThirds == null) {
                break missingId;
            }

            id = R.id.cb_registration_consensus_profilation;
            ImCheckBoxField cbRegistrationConsensusProfilation = ViewBindings.findChildViewById(rootView, id);
            if (cbRegistrationConsensusProfilation == null) {
                break missingId;
            }

            id = R.id.cb_registration_consensus_thirds;
            ImCheckBoxField cbRegistrationConsensusThirds = ViewBindings.findChildViewById(rootView, id);
            if (cbRegistrationConsensusThirds == null) {
                break missingId;
            }

            // No lookup here: ViewBindings.findChildViewById searches only below rootView, so the
            // form, being the root itself, is obtained by casting rootView.
            ImForm fmForm = (ImForm) rootView;

            // The three pickers have separate ids and are all required. A layout variant with
            // fewer pickers would fail binding at the first one that is absent.
            id = R.id.pf_registration_child_1;
            ImStepNumberPickerField pfRegistrationChild1 = ViewBindings.findChildViewById(rootView, id);
            if (pfRegistrationChild1 == null) {
                break missingId;
            }

            id = R.id.pf_registration_child_2;
            ImStepNumberPickerField pfRegistrationChild2 = ViewBindings.findChildViewById(rootView, id);
            if (pfRegistrationChild2 == null) {
                break missingId;
            }

            id = R.id.pf_registration_child_3;
            ImStepNumberPickerField pfRegistrationChild3 = ViewBindings.findChildViewById(rootView, id);
            if (pfRegistrationChild3 == null) {
                break missingId;
            }

            id = R.id.sf_registration_children;
            ImSwitchField sfRegistrationChildren = ViewBindings.findChildViewById(rootView, id);
            if (sfRegistrationChildren == null) {
                break missingId;
            }

            id = R.id.tv_registration_consensus_gdpr;
            AppCompatTextView tvRegistrationConsensusGdpr = ViewBindings.findChildViewById(rootView, id);
            if (tvRegistrationConsensusGdpr == null) {
                break missingId;
            }

            id = R.id.tv_registration_consensus_privacy;
            AppCompatTextView tvRegistrationConsensusPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvRegistrationConsensusPrivacy == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so the new binding receives the same
            // object twice, once as root and once as fmForm.
            return new LayoutRegistration6Binding((ImForm) rootView, btRegistrationAddChild,
                    btRegistrationDone, cbRegistrationConsensusOwnerDirectAndThirds,
                    cbRegistrationConsensusProfilation, cbRegistrationConsensusThirds, fmForm,
                    pfRegistrationChild1, pfRegistrationChild2, pfRegistrationChild3,
                    sfRegistrationChildren, tvRegistrationConsensusGdpr,
                    tvRegistrationConsensusPrivacy);
        }
        // Reached only through a break, when id still holds the id of the view that was not found;
        // getResourceName turns that number into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception instead of returning null means callers never get a binding
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
