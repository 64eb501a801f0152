/*
 * Binds a ConstraintLayout root with three required children: an AdImageView, an image view and a
 * text view. The inflate overloads build the tree and hand it to bind. bind looks up the children
 * in a fixed order and builds the binding only when every one is found. Otherwise it throws once,
 * naming the first id that failed, so callers never see a binding with a null field.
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

import com.norleria.ads.gui.views.AdImageView;
import com.norleria.ui.R;

public final class LayoutLightAdvertiseBinding implements ViewBinding {

    @NonNull
    public final AdImageView ivAds;

    @NonNull
    public final AppCompatImageView ivSponsored;

    @NonNull
    public final AppCompatTextView tvSponsored;

    @NonNull
    private final ConstraintLayout rootView;

    private LayoutLightAdvertiseBinding(@NonNull final ConstraintLayout rootView,
                                        @NonNull final AdImageView ivAds,
                                        @NonNull final AppCompatImageView ivSponsored,
                                        @NonNull final AppCompatTextView tvSponsored) {
        this.rootView = rootView;
        this.ivAds = ivAds;
        this.ivSponsored = ivSponsored;
        this.tvSponsored = tvSponsored;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutLightAdvertiseBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the caller must attach the returned root and its layout params come from
        // the layout alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLightAdvertiseBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attachment is off so the inflater only reads parent for layout params. The addView below
        // attaches the root and throws when attachToParent is true with a null parent.
        final View root = inflater.inflate(R.layout.layout_light_advertise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLightAdvertiseBinding bind(@NonNull final View rootView) {
        // The variable is updated before each search so the error path knows which lookup failed.
        int id;

        id = R.id.iv_ads;
        // Searches run as iv_ads, iv_sponsored, tv_sponsored. A failed search skips the rest.
        // Example: a missing iv_ads yields a message naming iv_ads without the other two being
        // searched.
        final AdImageView ivAds = (AdImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivAds != null) {
            id = R.id.iv_sponsored;
            final AppCompatImageView ivSponsored = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSponsored != null) {
                id = R.id.tv_sponsored;
                final AppCompatTextView tvSponsored = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvSponsored != null) {
                    // All three children are present here. Casting the root throws
                    // ClassCastException if the root is not a ConstraintLayout.
                    return new LayoutLightAdvertiseBinding((ConstraintLayout) rootView, ivAds, ivSponsored, tvSponsored);
                }
            }
        }
        // Reached from any failed null check. The resource name comes from the root's Resources.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
