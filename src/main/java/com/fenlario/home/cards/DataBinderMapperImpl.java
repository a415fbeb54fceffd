/*
 * Connects this module's three layouts to their data binding classes. getDataBinder turns a layout
 * resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag, and constructs the matching binding implementation. getLayoutId goes the other way, from a
 * tag string to a resource id. collectDependencies returns a mapper for each listed dependency
 * module, and convertBrIdToString turns property ids back into names. All lookup tables are static
 * and filled once, when their class is first used.
 */
package com.fenlario.home.cards;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlario.home.cards.databinding.MultiDestinationDealItemBindingImpl;
import com.fenlario.home.cards.databinding.SingleDestinationHotelCardBindingImpl;
import com.fenlario.home.cards.databinding.SingleDestinationModuleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MULTIDESTINATIONDEALITEM = 1;
  private static final int LAYOUT_SINGLEDESTINATIONHOTELCARD = 2;
  private static final int LAYOUT_SINGLEDESTINATIONMODULE = 3;
  /**
   * Maps layout resource ids to the LAYOUT_* codes. SparseIntArray.get yields 0 for a missing key,
   * so the codes start at 1: a result of 0 means the layout does not belong to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_destination_deal_item, LAYOUT_MULTIDESTINATIONDEALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_destination_hotel_card, LAYOUT_SINGLEDESTINATIONHOTELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_destination_module, LAYOUT_SINGLEDESTINATIONMODULE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 22 matches the 22 mappers added below, and every call builds a new list with new
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlario.android.api.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.data.objects.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.search.api.DataBinderMapperImpl());
    result.add(new com.fenlario.common.api.DataBinderMapperImpl());
    result.add(new com.fenlario.common.custom.view.DataBinderMapperImpl());
    result.add(new com.fenlario.common.data.objects.DataBinderMapperImpl());
    result.add(new com.fenlario.common.feature.DataBinderMapperImpl());
    result.add(new com.fenlario.common.fragment.DataBinderMapperImpl());
    result.add(new com.fenlario.common.ui.DataBinderMapperImpl());
    result.add(new com.fenlario.core.DataBinderMapperImpl());
    result.add(new com.fenlario.dataObjects.DataBinderMapperImpl());
    result.add(new com.fenlario.flight.model.DataBinderMapperImpl());
    result.add(new com.fenlario.home.api.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.customview.DataBinderMapperImpl());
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.single_destination_module gives 3 and reaches the third case. A layout id
    // from another module gives 0, skips the block, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must arrive with its root tag set, because the tag string is what validates
      // the binding class chosen below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MULTIDESTINATIONDEALITEM: {
          // Only the exact tag with the _0 suffix is accepted; any other tag for this layout
          // throws IllegalArgumentException quoting the received value.
          if ("layout/multi_destination_deal_item_0".equals(tag)) {
            return new MultiDestinationDealItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_destination_deal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEDESTINATIONHOTELCARD: {
          if ("layout/single_destination_hotel_card_0".equals(tag)) {
            return new SingleDestinationHotelCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_destination_hotel_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEDESTINATIONMODULE: {
          if ("layout/single_destination_module_0".equals(tag)) {
            return new SingleDestinationModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_destination_module is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0, the same no-match value the layout lookup uses.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/multi_destination_deal_item_0" returns
    // R.layout.multi_destination_deal_item.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null. For a known layout only the tag of views[0] is checked,
    // and a missing tag throws; after that check the method still returns null.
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
    // SparseArray.get returns null for an id with no entry, so only ids 0 to 4 yield a name; for
    // example, 2 gives "hotelDeal".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Nested holder: its static block runs only when sKeys is first read, so the table is built on
     * the first id-to-name conversion.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cityName");
      sKeys.put(2, "hotelDeal");
      sKeys.put(3, "moduleTitle");
      sKeys.put(4, "rangeDate");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root tags checked in getDataBinder and values are the resource ids, the inverse
     * direction of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/multi_destination_deal_item_0", R.layout.multi_destination_deal_item);
      sKeys.put("layout/single_destination_hotel_card_0", R.layout.single_destination_hotel_card);
      sKeys.put("layout/single_destination_module_0", R.layout.single_destination_module);
    }
  }
}
