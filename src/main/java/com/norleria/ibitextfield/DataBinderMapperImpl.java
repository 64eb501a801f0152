/*
 * Data-binding mapper of the com.norleria.ibitextfield module. Its layouts use view binding only, so
 * it binds nothing and hands on the base adapters' mapper.
 */
package com.norleria.ibitextfield;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout lookups all miss here; the BR name table and the dependency list are the only parts that
 * return data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A null binding means this mapper does not handle layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {

    // Any tag maps to zero, meaning no known layout.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids return null from SparseArray.get; known ones map directly, e.g. 7 gives
    // "weightFormat".
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call creates a fresh base-adapters mapper; the list is sized for that one entry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds nine names under keys 0..8, filled once by the static block when convertBrIdToString
     * first touches this class.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "alert");
      sKeys.put(2, "heightFormat");
      sKeys.put(3, "hviewmodel");
      sKeys.put(4, "instrument");
      sKeys.put(5, "menu");
      sKeys.put(6, "viewmodel");
      sKeys.put(7, "weightFormat");
      sKeys.put(8, "wviewmodel");
    }
  }
}
