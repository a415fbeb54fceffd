/*
 * Mapper for this module, with the same structure as the core one. Its empty layout tables mean it
 * binds no layout itself, and getDataBinder returns null after checking the tag only for a known
 * layout. getLayoutId gives 0 for a null or unknown tag, and convertBrIdToString knows only ID 0.
 * collectDependencies lists seven mappers as its dependencies: the base adapters mapper plus six
 * other modules, core among them.
 */
package com.fenlario.dataObjects;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Empty, so every layoutId looks up to 0 and the tag check never runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  private static class BrNameMap {
    static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      // Only "_all" is registered, under ID 0.
      brNames.put(0, "_all");
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, layoutId 12 yields 0, the test fails and the method falls through to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // An unknown tag gives null, which maps to 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // IDs 1 through 5 from this package's BR are absent, so they return null here.
    String tmpVal = BrNameMap.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // A new instance of each dependency is built on every call; none is cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlario.android.api.DataBinderMapperImpl());
    result.add(new com.fenlario.common.api.DataBinderMapperImpl());
    result.add(new com.fenlario.core.DataBinderMapperImpl());
    result.add(new com.fenlario.network.car.api.DataBinderMapperImpl());
    result.add(new com.fenlario.network.common.api.DataBinderMapperImpl());
    result.add(new com.fenlario.network.hotel.api.DataBinderMapperImpl());
    return result;
  }
}
