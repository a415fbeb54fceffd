/*
 * Answers the data-binding library's lookups for this package and lists the mappers of other
 * modules. Its own tables are almost empty. INTERNAL_LAYOUT_ID_LOOKUP has no entries, so both
 * getDataBinder overloads return null for every layout id. getLayoutId returns 0 for every tag,
 * and only variable id 0 has a name. collectDependencies returns the sixteen other mappers that
 * the library consults alongside this one.
 */
package com.fenlario.common.autocomplete.activity;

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
   * Because this table is empty, get(layoutId) returns SparseIntArray's default of 0 for any id,
   * and the tag checks below never run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 16 matches the sixteen mappers added below, and the list keeps them in the
    // order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlario.android.api.DataBinderMapperImpl());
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, so with the empty table localizedLayoutId is always 0 and the method
    // falls through to return null.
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
    // No tag is ever found in the empty map, so tmpVal is null; the ternary turns that into 0
    // instead of unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning early for a null or zero-length array keeps views[0] from being read.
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
    // SparseArray.get returns null for absent keys: convertBrIdToString(0) gives "_all", while
    // convertBrIdToString(1) gives null.
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * By Java's class-initialization rules, the static table is filled on the first access to this
   * nested class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
