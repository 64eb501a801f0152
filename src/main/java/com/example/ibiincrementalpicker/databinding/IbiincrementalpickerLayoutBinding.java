/*
 * Data binding of ibiincrementalpicker_layout.xml: the minus and plus buttons around the value. The
 * layout has no variables, so there is nothing to bind.
 */
package com.example.ibiincrementalpicker.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.ibiincrementalpicker.R;

public class IbiincrementalpickerLayoutBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the array mapBindings fills; slots 1 to 5 are read by the
   * constructor, and slot 0 is never read here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.minus_cardview, 1);
    sViewsWithIds.put(R.id.minus_imageview, 2);
    sViewsWithIds.put(R.id.value_textview, 3);
    sViewsWithIds.put(R.id.plus_cardview, 4);
    sViewsWithIds.put(R.id.plus_imageview, 5);
  }

  @NonNull
  public final CardView minusCardview;

  @NonNull
  public final ImageView minusImageview;

  @NonNull
  public final TextView valueTextview;

  @NonNull
  public final CardView plusCardview;

  @NonNull
  public final ImageView plusImageview;

  public IbiincrementalpickerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is one more than the highest slot, 5, so the array can hold every mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private IbiincrementalpickerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 is the count of observed local fields; with no variables in the layout there is nothing to
    // observe.
    super(bindingComponent, root, 0);
    // mapBindings has already read the layout tags, so the root tag can be cleared before
    // setRootTag links the root to this binding.
    root.setTag(null);
    // Each cast depends on the layout giving that id the matching view class; another class there
    // throws ClassCastException.
    this.minusCardview = (CardView) bindings[1];
    this.minusImageview = (ImageView) bindings[2];
    this.valueTextview = (TextView) bindings[3];
    this.plusCardview = (CardView) bindings[4];
    this.plusImageview = (ImageView) bindings[5];
    setRootTag(root);
  }

  /**
   * With no variables there are no dirty flags, so invalidating and executing bindings do nothing.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  /**
   * No variable id is known, so false is returned for every id.
   */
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
  public static IbiincrementalpickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil resolves the binding class from the layout id, which reaches getDataBinder
    // in this module's mapper.
    return DataBindingUtil.inflate(inflater, R.layout.ibiincrementalpicker_layout, root, attachToRoot);
  }

  @NonNull
  public static IbiincrementalpickerLayoutBinding bind(@NonNull View view) {
    // The result type is inferred from the declared return type; the cast is not checked here.
    return DataBindingUtil.bind(view);
  }
}
