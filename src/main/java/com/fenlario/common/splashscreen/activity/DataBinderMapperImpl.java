/*
 * Answers data-binding lookups for this package and lists other packages' mappers as dependencies.
 * Its own tables are nearly empty: the layout lookups have no entries and the id-to-name table
 * holds only 0 as "_all". As a result, both getDataBinder overloads return null, getLayoutId
 * returns 0 for every tag, and convertBrIdToString names only id 0.
 */
package com.fenlario.common.splashscreen.activity;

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
   * Maps a layout id to an internal index. SparseIntArray.get yields 0 for an absent key, so the
   * "> 0" checks below treat 0 as not a layout of this module. Nothing here adds entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 20 matches the 20 dependency mappers added below. The list keeps them in the
    // order they are added.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(20);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.android.api.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.cars.data.objects.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.common.api.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.common.custom.view.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.common.data.objects.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.common.feature.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.common.fragment.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.common.splashscreen.fragment.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.common.ui.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.core.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.dataObjects.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.home.api.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.hotels.hwcclib.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.hotels.model.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.integration.api.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.network.car.api.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.network.common.api.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.network.hotel.api.DataBinderMapperImpl());
    arrayList.add(new com.fenlario.thirdparty.api.DataBinderMapperImpl());
    return arrayList;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A positive entry would mark a layout this module binds, and such a view needs a tag, so a
    // missing tag fails fast. With the table empty, the lookup gives 0 and the method falls
    // through to null.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    int i = 0;
    // A null tag and a tag with no entry both give 0, meaning no layout id is known.
    if (tag == null)
      return 0; 
    Integer integer = LayoutIdLookup.layoutIdsByName.get(tag);
    if (integer != null)
      i = integer; 
    return i;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Only views[0] is checked for a tag. A null or empty array skips the check and returns null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    return null;
  }
  
  @Override
  public String convertBrIdToString(int brId) {
    // SparseArray.get returns null for an id with no name, so only 0 resolves, to "_all".
    return BrIdLookup.brNamesById.get(brId);
  }
  
  private static class BrIdLookup {
    static final SparseArray<String> brNamesById;
    
    static {
      // The capacity of 1 matches the single entry added below.
      SparseArray<String> sparseArray = new SparseArray<>(1);
      brNamesById = sparseArray;
      sparseArray.put(0, "_all");
    }
  }
  
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);
  }
}
