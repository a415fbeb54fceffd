/*
 * Data-binding mapper for a module with no binding layouts of its own. Its layout and tag tables
 * are empty, so both getDataBinder methods return null and getLayoutId returns 0. Real lookups are
 * left to the twenty mappers listed in collectDependencies. Its only binding-id entry maps 0 to
 * "_all".
 */
package com.fenlario.cars.results.fragment;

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
   * Empty table. SparseIntArray.get returns 0 for a missing key, so every layout id maps to 0
   * here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the twenty mappers added below, so the list need not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlario.android.api.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.common.util.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.data.objects.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.search.api.DataBinderMapperImpl());
    result.add(new com.fenlario.common.api.DataBinderMapperImpl());
    result.add(new com.fenlario.common.custom.view.DataBinderMapperImpl());
    result.add(new com.fenlario.common.data.objects.DataBinderMapperImpl());
    result.add(new com.fenlario.common.feature.DataBinderMapperImpl());
    result.add(new com.fenlario.common.fragment.DataBinderMapperImpl());
    result.add(new com.fenlario.common.map.integration.api.DataBinderMapperImpl());
    result.add(new com.fenlario.common.ui.DataBinderMapperImpl());
    result.add(new com.fenlario.core.DataBinderMapperImpl());
    result.add(new com.fenlario.dataObjects.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.hwcclib.DataBinderMapperImpl());
    result.add(new com.fenlario.integration.api.DataBinderMapperImpl());
    result.add(new com.fenlario.network.car.api.DataBinderMapperImpl());
    result.add(new com.fenlario.network.common.api.DataBinderMapperImpl());
    result.add(new com.fenlario.network.hotel.api.DataBinderMapperImpl());
    result.add(new com.fenlario.thirdparty.api.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A positive result would require the view to carry a tag. With the empty table the check is
    // skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 before the map is read.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the map, which is turned into 0 rather than unboxed.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read, which would otherwise throw.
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
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    return BrIdLookup.brIds.get(localId);
  }

  private static class BrIdLookup {
    static final SparseArray<String> brIds = new SparseArray<String>(1);

    static {
      brIds.put(0, "_all");
    }
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
