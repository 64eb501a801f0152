/*
 * Data binding of ibibottle_layout.xml: the empty and filled bottle images and the draggable level
 * with its value. The layout has no variables, so there is nothing to bind.
 */
package com.norleria.ibibottle.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norleria.ibibottle.R;

public class IbibottleLayoutBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.empty_imageview, 1);
    sViewsWithIds.put(R.id.filled_imageview, 2);
    sViewsWithIds.put(R.id.draggable_view, 3);
    sViewsWithIds.put(R.id.value_textview, 4);
  }

  @NonNull
  public final ImageView emptyImageview;

  @NonNull
  public final ImageView filledImageview;

  @NonNull
  public final LinearLayout draggableView;

  @NonNull
  public final TextView valueTextview;

  public IbibottleLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private IbibottleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    this.emptyImageview = (ImageView) bindings[1];
    this.filledImageview = (ImageView) bindings[2];
    this.draggableView = (LinearLayout) bindings[3];
    this.valueTextview = (TextView) bindings[4];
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
  public static IbibottleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ibibottle_layout, root, attachToRoot);
  }

  @NonNull
  public static IbibottleLayoutBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
