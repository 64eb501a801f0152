/*
 * Data binding of ibibutton_main_layout.xml: the button's frame, its card, the left action icon and
 * the text. The layout has no variables, so there is nothing to bind.
 */
package com.norleria.ibibutton.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norleria.ibibutton.R;

public class IbibuttonMainLayoutBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.main_cardview, 1);
    sViewsWithIds.put(R.id.action_left_imageview, 2);
    sViewsWithIds.put(R.id.button_text_textview, 3);
  }

  @NonNull
  public final FrameLayout baseLayout;

  @NonNull
  public final CardView mainCardview;

  @NonNull
  public final ImageView actionLeftImageview;

  @NonNull
  public final TextView buttonTextTextview;

  public IbibuttonMainLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private IbibuttonMainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.baseLayout = (FrameLayout) bindings[0];
    this.baseLayout.setTag(null);
    this.mainCardview = (CardView) bindings[1];
    this.actionLeftImageview = (ImageView) bindings[2];
    this.buttonTextTextview = (TextView) bindings[3];
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @NonNull
  public static IbibuttonMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ibibutton_main_layout, root, attachToRoot);
  }

  @NonNull
  public static IbibuttonMainLayoutBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
