/*
 * Gives typed access to the last-instruments section: a LinearLayout root holding a RecyclerView
 * and a title text. bind takes the root itself as lastInstrumentsLayout and looks up only the
 * recycler and the title by id below it. It throws a NullPointerException naming the first missing
 * id; otherwise it returns a binding in which rootView and lastInstrumentsLayout are the same
 * object.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class PartialLastInstrumentsLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same LinearLayout instance as rootView, because bind assigns both from the root view.
     */
    @NonNull
    public final LinearLayout lastInstrumentsLayout;

    @NonNull
    public final RecyclerView lastInstrumentsRecycler;

    /**
     * Declared as TextView, so any TextView subclass carrying title_textview satisfies the lookup.
     */
    @NonNull
    public final TextView titleTextview;

    /**
     * Private, so only bind builds instances, after the recycler and the title were found.
     */
    private PartialLastInstrumentsLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout lastInstrumentsLayout,
            @NonNull RecyclerView lastInstrumentsRecycler, @NonNull TextView titleTextview) {
        this.rootView = rootView;
        this.lastInstrumentsLayout = lastInstrumentsLayout;
        this.lastInstrumentsRecycler = lastInstrumentsRecycler;
        this.titleTextview = titleTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialLastInstrumentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialLastInstrumentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. Attaching is a separate addView, so
        // attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.partial_last_instruments_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialLastInstrumentsLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // No lookup: ViewBindings.findChildViewById searches only below rootView, so the root
            // LinearLayout is cast directly. A root of another type throws ClassCastException
            // here, before any id check.
            LinearLayout lastInstrumentsLayout = (LinearLayout) rootView;

            // id is set before the lookup so that, if the recycler is missing, the break reports
            // last_instruments_recycler and the title is never searched.
            id = R.id.last_instruments_recycler;
            RecyclerView lastInstrumentsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (lastInstrumentsRecycler == null) {
                break missingId;
            }

            id = R.id.title_textview;
            TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
            if (titleTextview == null) {
                break missingId;
            }

            return new PartialLastInstrumentsLayoutBinding((LinearLayout) rootView,
                    lastInstrumentsLayout, lastInstrumentsRecycler, titleTextview);
        }
        // Reached only by a break; the message carries the resource name of whichever lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
