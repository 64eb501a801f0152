/*
 * Gives typed access to the small dashboard card: a CardView root holding a CircularImageView, two
 * constraint Guidelines, a title and a subtitle. inflate creates the tree from
 * R.layout.partial_dashboard_cardview_small and passes it to bind. bind looks up the five children
 * below the card. It throws a NullPointerException naming the first absent id, or returns a
 * binding whose fields are all non-null.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.circularimageview.CircularImageView;

public final class PartialDashboardCardviewSmallBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CircularImageView cimImage;

    /**
     * Guidelines are views too, so they are looked up and required like the visible children;
     * callers can adjust their positions through these references.
     */
    @NonNull
    public final Guideline g75;

    @NonNull
    public final Guideline gMiddle;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so instances come only from bind after every lookup succeeded.
     */
    private PartialDashboardCardviewSmallBinding(@NonNull CardView rootView,
            @NonNull CircularImageView cimImage, @NonNull Guideline g75,
            @NonNull Guideline gMiddle, @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.cimImage = cimImage;
        this.g75 = g75;
        this.gMiddle = gMiddle;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialDashboardCardviewSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialDashboardCardviewSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params for the card root. It is attached by the separate
        // addView, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.partial_dashboard_cardview_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns only when the image, both guidelines and both texts resolve. A child of a different
     * type than its field throws ClassCastException at the assignment.
     */
    @NonNull
    public static PartialDashboardCardviewSmallBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before looking up, so a null result breaks out with that id. For
        // example, a missing g_middle is reported after cim_image and g_75 were found.
        missingId: {
            id = R.id.cim_image;
            CircularImageView cimImage = ViewBindings.findChildViewById(rootView, id);
            if (cimImage == null) {
                break missingId;
            }

            id = R.id.g_75;
            Guideline g75 = ViewBindings.findChildViewById(rootView, id);
            if (g75 == null) {
                break missingId;
            }

            id = R.id.g_middle;
            Guideline gMiddle = ViewBindings.findChildViewById(rootView, id);
            if (gMiddle == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView must be a CardView; the cast runs only after all five children were found.
            return new PartialDashboardCardviewSmallBinding((CardView) rootView, cimImage, g75, gMiddle,
                    tvSubtitle, tvTitle);
        }
        // getResourceName converts the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
