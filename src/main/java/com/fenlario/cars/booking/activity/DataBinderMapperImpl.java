/*
 * Resolves data-binding layout ids and binding names for this module and lists the mappers of the
 * other modules it depends on. Its own lookup tables are empty except for the name of binding id
 * 0. So both getDataBinder overloads return null, and getLayoutId returns 0 for every tag.
 */
package com.fenlario.cars.booking.activity;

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
   * Empty, so get() returns the default 0 for any id, and the tag checks below never run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 23 matches the number of mappers added below; each call builds a new list
    // with new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlario.android.api.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.booking.api.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.booking.fragment.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.common.util.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.data.objects.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.search.api.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.total.fragment.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.tripdetails.fragment.DataBinderMapperImpl());
    result.add(new com.fenlario.common.api.DataBinderMapperImpl());
    result.add(new com.fenlario.common.custom.view.DataBinderMapperImpl());
    result.add(new com.fenlario.common.data.objects.DataBinderMapperImpl());
    result.add(new com.fenlario.common.feature.DataBinderMapperImpl());
    result.add(new com.fenlario.common.fragment.DataBinderMapperImpl());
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
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view,
      int layoutId) {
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
    if (tag == null) {
      return 0;
    }
    // The map is empty, so a non-null tag also yields 0.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, avoiding an index error.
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
  public String convertBrIdToString(int id) {
    // Returns "_all" for id 0, matching BR._all, and null for any other id, since SparseArray.get
    // yields null for missing keys.
    return BrIdLookup.brNames.get(id);
  }

  private static class BrIdLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  /**
   * Holds no entries, so no tag maps to a layout id.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
