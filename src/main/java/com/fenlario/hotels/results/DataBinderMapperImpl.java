/*
 * Resolves data-binding classes for this module's one bound layout and lists the other modules'
 * mappers that the runtime also consults. A layout resource id is first turned into a local index
 * through INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder then checks the root view's tag
 * and builds HotelResultsOneTapBookSheetLayoutBindingImpl when the tag matches. getLayoutId does
 * the reverse lookup, from tag string to resource id, and convertBrIdToString turns BR ids back
 * into property names.
 */
package com.fenlario.hotels.results;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlario.hotels.results.databinding.HotelResultsOneTapBookSheetLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index for the one-tap book sheet layout; it must be above 0 because SparseIntArray.get
   * returns 0 for ids it does not hold.
   */
  private static final int LAYOUT_HOTELRESULTSONETAPBOOKSHEETLAYOUT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Filled in a static block so the table is ready before any getDataBinder call.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hotel_results_one_tap_book_sheet_layout, LAYOUT_HOTELRESULTSONETAPBOOKSHEETLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 27 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlario.android.api.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.data.objects.DataBinderMapperImpl());
    result.add(new com.fenlario.common.api.DataBinderMapperImpl());
    result.add(new com.fenlario.common.custom.view.DataBinderMapperImpl());
    result.add(new com.fenlario.common.data.objects.DataBinderMapperImpl());
    result.add(new com.fenlario.common.feature.DataBinderMapperImpl());
    result.add(new com.fenlario.common.fragment.DataBinderMapperImpl());
    result.add(new com.fenlario.common.map.integration.api.DataBinderMapperImpl());
    result.add(new com.fenlario.common.poi.DataBinderMapperImpl());
    result.add(new com.fenlario.common.ui.DataBinderMapperImpl());
    result.add(new com.fenlario.core.DataBinderMapperImpl());
    result.add(new com.fenlario.dataObjects.DataBinderMapperImpl());
    result.add(new com.fenlario.home.api.DataBinderMapperImpl());
    result.add(new com.fenlario.hotel.results.fragment.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.customview.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.details.api.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.hwcclib.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.model.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.results.api.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.results.filter.fragment.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.results.map.DataBinderMapperImpl());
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
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.hotel_results_one_tap_book_sheet_layout gives 1 and enters the branch; any
    // other layout id gives 0 and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound layout's root view must carry its layout tag; a missing tag throws at once instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOTELRESULTSONETAPBOOKSHEETLAYOUT: {
          // Only the exact tag string also registered in InnerLayoutIdLookup is accepted; any
          // other tag throws below rather than binding the wrong class.
          if ("layout/hotel_results_one_tap_book_sheet_layout_0".equals(tag)) {
            return new HotelResultsOneTapBookSheetLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_results_one_tap_book_sheet_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The layout is built only on the single-view path, so here even a matching layout id returns
    // null once the tag check passes.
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
    // Only id 0 is registered, so any other id returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // The same tag string that getDataBinder accepts, mapped back to its layout resource id;
      // getLayoutId returns 0 for any other tag.
      sKeys.put("layout/hotel_results_one_tap_book_sheet_layout_0", com.fenlario.hotels.results.R.layout.hotel_results_one_tap_book_sheet_layout);
    }
  }
}
