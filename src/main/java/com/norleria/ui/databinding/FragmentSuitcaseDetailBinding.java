/*
 * Wraps one inflated fragment_suitcase_detail layout. The static inflate and bind methods find
 * thirteen required child views by id and pass them, with the ConstraintLayout root, to the
 * private constructor, which stores them in final fields. Callers either inflate through a
 * LayoutInflater, which then calls bind, or call bind directly on a view tree that already exists.
 * Each field is set once and never reassigned, so a returned instance always holds non-null
 * references to views below its root. If any required id is absent, bind throws a
 * NullPointerException naming that id instead of returning.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;
import com.norleria.ui.views.empty.EmptyView;

public final class FragmentSuitcaseDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier brSuitcaseDetail;

  @NonNull
  public final AppCompatEditText etSuitcaseDetailAdd;

  @NonNull
  public final EmptyView evSuitcaseDetail;

  @NonNull
  public final AppCompatImageView ivSuitcaseDetail;

  @NonNull
  public final AppCompatImageView ivSuitcaseDetailAdd;

  @NonNull
  public final ProgressBar pbSuitcaseDetailElements;

  @NonNull
  public final RecyclerView rvSuitcaseDetail;

  @NonNull
  public final Toolbar tbSuitcaseDetail;

  @NonNull
  public final AppCompatTextView tvSuitcaseDetailDelete;

  @NonNull
  public final AppCompatTextView tvSuitcaseDetailElements;

  @NonNull
  public final AppCompatTextView tvSuitcaseDetailName;

  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vSeparator2;

  /**
   * Only bind calls this, after it has checked every argument for null, so the constructor does no
   * checks itself.
   */
  private FragmentSuitcaseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brSuitcaseDetail, @NonNull AppCompatEditText etSuitcaseDetailAdd,
      @NonNull EmptyView evSuitcaseDetail, @NonNull AppCompatImageView ivSuitcaseDetail,
      @NonNull AppCompatImageView ivSuitcaseDetailAdd,
      @NonNull ProgressBar pbSuitcaseDetailElements, @NonNull RecyclerView rvSuitcaseDetail,
      @NonNull Toolbar tbSuitcaseDetail, @NonNull AppCompatTextView tvSuitcaseDetailDelete,
      @NonNull AppCompatTextView tvSuitcaseDetailElements,
      @NonNull AppCompatTextView tvSuitcaseDetailName, @NonNull View vSeparator,
      @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.brSuitcaseDetail = brSuitcaseDetail;
    this.etSuitcaseDetailAdd = etSuitcaseDetailAdd;
    this.evSuitcaseDetail = evSuitcaseDetail;
    this.ivSuitcaseDetail = ivSuitcaseDetail;
    this.ivSuitcaseDetailAdd = ivSuitcaseDetailAdd;
    this.pbSuitcaseDetailElements = pbSuitcaseDetailElements;
    this.rvSuitcaseDetail = rvSuitcaseDetail;
    this.tbSuitcaseDetail = tbSuitcaseDetail;
    this.tvSuitcaseDetailDelete = tvSuitcaseDetailDelete;
    this.tvSuitcaseDetailElements = tvSuitcaseDetailElements;
    this.tvSuitcaseDetailName = tvSuitcaseDetailName;
    this.vSeparator = vSeparator;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuitcaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuitcaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching is done by hand below, so bind always receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_suitcase_detail, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because parent.addView would
    // otherwise throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuitcaseDetailBinding bind(@NonNull View rootView) {
    // On a missing view, `id` holds the id that was not found for the error message.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception. The
    // block itself can only end in a return, so reaching the code after it always means a lookup
    // failed.
    missingId: {
      id = R.id.br_suitcase_detail;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // for a root that is not a ViewGroup, so this first lookup would already fail. The result is
      // cast to Barrier on assignment, so a view with this id but of another type throws
      // ClassCastException instead of taking the missing-view path.
      Barrier brSuitcaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (brSuitcaseDetail == null) {
        break missingId;
      }

      id = R.id.et_suitcase_detail_add;
      AppCompatEditText etSuitcaseDetailAdd = ViewBindings.findChildViewById(rootView, id);
      if (etSuitcaseDetailAdd == null) {
        break missingId;
      }

      id = R.id.ev_suitcase_detail;
      EmptyView evSuitcaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (evSuitcaseDetail == null) {
        break missingId;
      }

      id = R.id.iv_suitcase_detail;
      AppCompatImageView ivSuitcaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivSuitcaseDetail == null) {
        break missingId;
      }

      id = R.id.iv_suitcase_detail_add;
      AppCompatImageView ivSuitcaseDetailAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSuitcaseDetailAdd == null) {
        break missingId;
      }

      id = R.id.pb_suitcase_detail_elements;
      ProgressBar pbSuitcaseDetailElements = ViewBindings.findChildViewById(rootView, id);
      if (pbSuitcaseDetailElements == null) {
        break missingId;
      }

      id = R.id.rv_suitcase_detail;
      RecyclerView rvSuitcaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvSuitcaseDetail == null) {
        break missingId;
      }

      id = R.id.tb_suitcase_detail;
      Toolbar tbSuitcaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tbSuitcaseDetail == null) {
        break missingId;
      }

      id = R.id.tv_suitcase_detail_delete;
      AppCompatTextView tvSuitcaseDetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSuitcaseDetailDelete == null) {
        break missingId;
      }

      id = R.id.tv_suitcase_detail_elements;
      AppCompatTextView tvSuitcaseDetailElements = ViewBindings.findChildViewById(rootView, id);
      if (tvSuitcaseDetailElements == null) {
        break missingId;
      }

      id = R.id.tv_suitcase_detail_name;
      AppCompatTextView tvSuitcaseDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvSuitcaseDetailName == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.v_separator_2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all thirteen lookups have passed.
      return new FragmentSuitcaseDetailBinding((ConstraintLayout) rootView, brSuitcaseDetail,
          etSuitcaseDetailAdd, evSuitcaseDetail, ivSuitcaseDetail, ivSuitcaseDetailAdd,
          pbSuitcaseDetailElements, rvSuitcaseDetail, tbSuitcaseDetail, tvSuitcaseDetailDelete,
          tvSuitcaseDetailElements, tvSuitcaseDetailName, vSeparator, vSeparator2);
    }
    // Example: if br_suitcase_detail is found but et_suitcase_detail_add is not, id still holds
    // R.id.et_suitcase_detail_add at the break. The message then names that entry in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
