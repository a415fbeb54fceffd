/*
 * Answers data-binding lookups for this module. Its own tables give layout ids, binders and
 * variable names, and collectDependencies hands the framework one mapper per dependent module to
 * consult as well. The local tables are nearly empty: no layout is registered, and only the _all
 * variable has a name, so most answers here are 0 or null.
 */
package com.fenlario.hotels.details;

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
   * Maps layout resource ids to internal ids. It holds no entries, and SparseIntArray.get returns
   * 0 for any missing key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // With the empty lookup this is 0 for any layoutId, so the tag check below is skipped and the
    // method returns null.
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
    // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // nameToId is empty, so any non-null tag also yields 0. The null test before returning avoids
    // unboxing a missing entry.
    Integer tmpVal = LayoutIdMap.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout with several root views, only the first root's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only BR._all (0) is registered, so any other id, such as viewModel (5), gets null.
    String tmpVal = BrIdNames.idToName.get(id);
    return tmpVal == null ? null : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 27 equals the number of mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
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
    result.add(new com.fenlario.hotels.accessibility.fragment.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.customview.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.details.api.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.details.fragment.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.details.map.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.gallery.fragment.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.hwcclib.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.model.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.photos.fragment.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.reviews.fragment.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.roomtype.fragment.DataBinderMapperImpl());
    result.add(new com.fenlario.integration.api.DataBinderMapperImpl());
    result.add(new com.fenlario.network.car.api.DataBinderMapperImpl());
    result.add(new com.fenlario.network.common.api.DataBinderMapperImpl());
    result.add(new com.fenlario.network.hotel.api.DataBinderMapperImpl());
    result.add(new com.fenlario.thirdparty.api.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder builds the id-to-name table when it is first accessed, which happens on the
   * first convertBrIdToString call.
   */
  private static class BrIdNames {
    static final SparseArray<String> idToName = new SparseArray<String>(1);

    static {
      idToName.put(BR._all, "_all");
    }
  }

  /**
   * With this table empty, getLayoutId resolves no tag to a layout in this module.
   */
  private static class LayoutIdMap {
    static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(0);
  }
}
