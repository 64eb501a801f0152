/*
 * Gives typed access to the views of the second-hand products screen, which combines a toolbar, a
 * WebView and a progress bar. inflate builds R.layout.fragment_second_hand_products and passes the
 * root to bind. bind checks five child ids in order and builds the binding only when all of them
 * are found. fragmentSecondHandProducts is not looked up: it is the root itself, so it and
 * getRoot() return the same object.
 */
package com.norleria.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norleria.ui.R;

public final class FragmentSecondHandProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, because bind takes it from the root rather than looking
   * it up by id.
   */
  @NonNull
  public final ConstraintLayout fragmentSecondHandProducts;

  @NonNull
  public final ProgressBar pbWebView;

  @NonNull
  public final Toolbar tbSecondHandProducts;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vToolbarDivider;

  @NonNull
  public final WebView webview;

  private FragmentSecondHandProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentSecondHandProducts, @NonNull ProgressBar pbWebView,
      @NonNull Toolbar tbSecondHandProducts, @NonNull AppCompatTextView tvTitle,
      @NonNull View vToolbarDivider, @NonNull WebView webview) {
    this.rootView = rootView;
    this.fragmentSecondHandProducts = fragmentSecondHandProducts;
    this.pbWebView = pbWebView;
    this.tbSecondHandProducts = tbSecondHandProducts;
    this.tvTitle = tvTitle;
    this.vToolbarDivider = vToolbarDivider;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondHandProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondHandProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root, not parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_second_hand_products, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondHandProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout. This cast runs before any lookup, so a wrong
      // root type fails with ClassCastException rather than the missing-view exception.
      ConstraintLayout fragmentSecondHandProducts = (ConstraintLayout) rootView;

      id = R.id.pb_web_view;
      // findChildViewById searches below the root; null means no view in that tree has this id.
      ProgressBar pbWebView = ViewBindings.findChildViewById(rootView, id);
      if (pbWebView == null) {
        break missingId;
      }

      id = R.id.tb_second_hand_products;
      Toolbar tbSecondHandProducts = ViewBindings.findChildViewById(rootView, id);
      if (tbSecondHandProducts == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_toolbar_divider;
      View vToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarDivider == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentSecondHandProductsBinding((ConstraintLayout) rootView,
          fragmentSecondHandProducts, pbWebView, tbSecondHandProducts, tvTitle, vToolbarDivider,
          webview);
    }
    // Example: if the progress bar, toolbar, title and divider exist but webview does not, id is
    // R.id.webview and only that view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
