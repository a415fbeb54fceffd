/*
 * Resolves data binding requests for this module's layouts and tags, and lists the mappers of the
 * modules it depends on. Both layout tables are empty. As a result, getLayoutId answers 0 for
 * every tag, both getDataBinder methods return null, and convertBrIdToString knows only id 0.
 * collectDependencies is the one method that returns real content.
 */
package com.fenlario.hotel.confirmation.fragment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts and tags to their generated bindings; this module has none.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a global layout resource id to a local case number. It holds no entries, and
   * SparseIntArray.get returns 0 for a missing key, so every lookup here yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 22 matches the 22 mappers added below. Each call builds new mapper instances
    // instead of reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlario.android.api.DataBinderMapperImpl());
    result.add(new com.fenlario.common.api.DataBinderMapperImpl());
    result.add(new com.fenlario.common.custom.view.DataBinderMapperImpl());
    result.add(new com.fenlario.common.data.objects.DataBinderMapperImpl());
    result.add(new com.fenlario.common.feature.DataBinderMapperImpl());
    result.add(new com.fenlario.common.fragment.DataBinderMapperImpl());
    result.add(new com.fenlario.common.map.integration.api.DataBinderMapperImpl());
    result.add(new com.fenlario.common.ui.DataBinderMapperImpl());
    result.add(new com.fenlario.core.DataBinderMapperImpl());
    result.add(new com.fenlario.dataObjects.DataBinderMapperImpl());
    result.add(new com.fenlario.hotel.tripdetails.api.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.booking.api.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.customview.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.details.api.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.hwcclib.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.model.DataBinderMapperImpl());
    result.add(new com.fenlario.integration.api.DataBinderMapperImpl());
    result.add(new com.fenlario.network.car.api.DataBinderMapperImpl());
    result.add(new com.fenlario.network.common.api.DataBinderMapperImpl());
    result.add(new com.fenlario.network.hotel.api.DataBinderMapperImpl());
    result.add(new com.fenlario.thirdparty.api.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A result of 0 means the layout is not one of this module's. Only a positive value leads on
    // to the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout id reaches a binding here, so the caller gets null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the lookup, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before views[0] is read, which would otherwise fail on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns "_all" for id 0 and null for any other id, because SparseArray.get gives null for
    // absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the single binding variable name this mapper can turn back from an id; key 0 lines up
   * with BR._all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId; it has no entries here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
