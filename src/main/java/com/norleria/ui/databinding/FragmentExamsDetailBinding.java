/*
 * Exposes the views of the fragment_exams_detail layout, where two ids mark included sub-layouts
 * that are wrapped in their own binding classes instead of being exposed as plain Views. bind
 * finds each id under the root in field order. For the two includes it passes the found View
 * straight to ItemExamBinding.bind and LayoutDarkAdvertiseBinding.bind, so one call also populates
 * the nested bindings. Any lookup that returns null stops the sequence and raises an exception
 * naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.scroll.ImNestedScrollView;

public final class FragmentExamsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view that carries i_exams_detail, so the included children are
   * reached through that object rather than through this class's fields.
   */
  @NonNull
  public final ItemExamBinding iExamsDetail;

  @NonNull
  public final LayoutDarkAdvertiseBinding iExamsDetailAd;

  @NonNull
  public final RecyclerView rvExamsDetail;

  @NonNull
  public final ImNestedScrollView svExamsDetail;

  @NonNull
  public final Toolbar tbExamsDetail;

  @NonNull
  public final AppCompatTextView tvExamsDetailTitle;

  @NonNull
  public final View vExamsDetailBackground;

  private FragmentExamsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemExamBinding iExamsDetail, @NonNull LayoutDarkAdvertiseBinding iExamsDetailAd,
      @NonNull RecyclerView rvExamsDetail, @NonNull ImNestedScrollView svExamsDetail,
      @NonNull Toolbar tbExamsDetail, @NonNull AppCompatTextView tvExamsDetailTitle,
      @NonNull View vExamsDetailBackground) {
    this.rootView = rootView;
    this.iExamsDetail = iExamsDetail;
    this.iExamsDetailAd = iExamsDetailAd;
    this.rvExamsDetail = rvExamsDetail;
    this.svExamsDetail = svExamsDetail;
    this.tbExamsDetail = tbExamsDetail;
    this.tvExamsDetailTitle = tvExamsDetailTitle;
    this.vExamsDetailBackground = vExamsDetailBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root; attaching by hand
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exams_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamsDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.i_exams_detail;
      // Looked up as a plain View and handed to ItemExamBinding.bind only after the null check, so
      // the nested bind never sees null. The nested bind runs before any later id here is checked.
      View iExamsDetail = ViewBindings.findChildViewById(rootView, id);
      if (iExamsDetail == null) {
        break missingId;
      }
      ItemExamBinding binding_iExamsDetail = ItemExamBinding.bind(iExamsDetail);

      id = R.id.i_exams_detail_ad;
      View iExamsDetailAd = ViewBindings.findChildViewById(rootView, id);
      if (iExamsDetailAd == null) {
        break missingId;
      }
      // Same pattern for the second include: the view found under i_exams_detail_ad becomes the
      // root that LayoutDarkAdvertiseBinding.bind works from.
      LayoutDarkAdvertiseBinding binding_iExamsDetailAd = LayoutDarkAdvertiseBinding.bind(iExamsDetailAd);

      id = R.id.rv_exams_detail;
      RecyclerView rvExamsDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvExamsDetail == null) {
        break missingId;
      }

      id = R.id.sv_exams_detail;
      ImNestedScrollView svExamsDetail = ViewBindings.findChildViewById(rootView, id);
      if (svExamsDetail == null) {
        break missingId;
      }

      id = R.id.tb_exams_detail;
      Toolbar tbExamsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tbExamsDetail == null) {
        break missingId;
      }

      id = R.id.tv_exams_detail_title;
      AppCompatTextView tvExamsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExamsDetailTitle == null) {
        break missingId;
      }

      id = R.id.v_exams_detail_background;
      View vExamsDetailBackground = ViewBindings.findChildViewById(rootView, id);
      if (vExamsDetailBackground == null) {
        break missingId;
      }

      // The two nested bindings are passed in place of the Views they were built from. The
      // rootView cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentExamsDetailBinding((ConstraintLayout) rootView, binding_iExamsDetail,
          binding_iExamsDetailAd, rvExamsDetail, svExamsDetail, tbExamsDetail, tvExamsDetailTitle,
          vExamsDetailBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
