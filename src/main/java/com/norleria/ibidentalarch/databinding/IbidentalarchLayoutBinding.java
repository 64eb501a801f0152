/*
 * Data binding of ibidentalarch_layout.xml, bound to an IBIDentalArch as its viewmodel: the arch image
 * in its layout, and the ten teeth and their ten selection marks. IbidentalarchLayoutBindingImpl does the
 * binding.
 */
package com.norleria.ibidentalarch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norleria.ibidentalarch.IBIDentalArch;
import com.norleria.ibidentalarch.R;

public abstract class IbidentalarchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView archImageview;

  @NonNull
  public final RelativeLayout archLayout;

  @NonNull
  public final ImageView tooth0Imageview;

  @NonNull
  public final ImageView tooth1Imageview;

  @NonNull
  public final ImageView tooth2Imageview;

  @NonNull
  public final ImageView tooth3Imageview;

  @NonNull
  public final ImageView tooth4Imageview;

  @NonNull
  public final ImageView tooth5Imageview;

  @NonNull
  public final ImageView tooth6Imageview;

  @NonNull
  public final ImageView tooth7Imageview;

  @NonNull
  public final ImageView tooth8Imageview;

  @NonNull
  public final ImageView tooth9Imageview;

  @NonNull
  public final ImageView toothselection0Imageview;

  @NonNull
  public final ImageView toothselection1Imageview;

  @NonNull
  public final ImageView toothselection2Imageview;

  @NonNull
  public final ImageView toothselection3Imageview;

  @NonNull
  public final ImageView toothselection4Imageview;

  @NonNull
  public final ImageView toothselection5Imageview;

  @NonNull
  public final ImageView toothselection6Imageview;

  @NonNull
  public final ImageView toothselection7Imageview;

  @NonNull
  public final ImageView toothselection8Imageview;

  @NonNull
  public final ImageView toothselection9Imageview;

  @Bindable
  protected IBIDentalArch mViewmodel;

  protected IbidentalarchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView archImageview, RelativeLayout archLayout, ImageView tooth0Imageview, ImageView
      tooth1Imageview, ImageView tooth2Imageview, ImageView tooth3Imageview, ImageView
      tooth4Imageview, ImageView tooth5Imageview, ImageView tooth6Imageview, ImageView
      tooth7Imageview, ImageView tooth8Imageview, ImageView tooth9Imageview, ImageView
      toothselection0Imageview, ImageView toothselection1Imageview, ImageView
      toothselection2Imageview, ImageView toothselection3Imageview, ImageView
      toothselection4Imageview, ImageView toothselection5Imageview, ImageView
      toothselection6Imageview, ImageView toothselection7Imageview, ImageView
      toothselection8Imageview, ImageView toothselection9Imageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archImageview = archImageview;
    this.archLayout = archLayout;
    this.tooth0Imageview = tooth0Imageview;
    this.tooth1Imageview = tooth1Imageview;
    this.tooth2Imageview = tooth2Imageview;
    this.tooth3Imageview = tooth3Imageview;
    this.tooth4Imageview = tooth4Imageview;
    this.tooth5Imageview = tooth5Imageview;
    this.tooth6Imageview = tooth6Imageview;
    this.tooth7Imageview = tooth7Imageview;
    this.tooth8Imageview = tooth8Imageview;
    this.tooth9Imageview = tooth9Imageview;
    this.toothselection0Imageview = toothselection0Imageview;
    this.toothselection1Imageview = toothselection1Imageview;
    this.toothselection2Imageview = toothselection2Imageview;
    this.toothselection3Imageview = toothselection3Imageview;
    this.toothselection4Imageview = toothselection4Imageview;
    this.toothselection5Imageview = toothselection5Imageview;
    this.toothselection6Imageview = toothselection6Imageview;
    this.toothselection7Imageview = toothselection7Imageview;
    this.toothselection8Imageview = toothselection8Imageview;
    this.toothselection9Imageview = toothselection9Imageview;
  }

  public abstract void setViewmodel(@Nullable IBIDentalArch viewmodel);

  @Nullable
  public IBIDentalArch getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IbidentalarchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ibidentalarch_layout, root, attachToRoot);
  }

  @NonNull
  public static IbidentalarchLayoutBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
