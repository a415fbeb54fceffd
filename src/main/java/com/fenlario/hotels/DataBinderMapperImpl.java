/*
 * Top-level data-binding mapper that gathers the mappers of many feature, common and network
 * modules through collectDependencies while owning no layouts itself. Its layout tables are empty,
 * so both getDataBinder overloads return null, the tag check never fires, and getLayoutId returns
 * 0 for any tag. Unlike its layout lookups, the id-to-name table covers all six ids declared in
 * this package's BR, so names resolve for ids 0 to 5.
 */
package com.fenlario.hotels;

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
   * Empty, so every layout id maps to the default 0 and no layout is treated as handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 64 equals the number of mappers added below, so the list fills without growing;
    // adding or removing an entry makes the two differ.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(64);
    // Every call builds a new list with fresh mapper instances in this fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlario.android.api.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.booking.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.common.util.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.confirmation.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.data.objects.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.fullresults.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.cars.tripdetails.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.common.api.DataBinderMapperImpl());
    result.add(new com.fenlario.common.autocomplete.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.common.ccpa.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.common.crashlytics.integration.DataBinderMapperImpl());
    result.add(new com.fenlario.common.createaccount.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.common.currency.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.common.custom.view.DataBinderMapperImpl());
    result.add(new com.fenlario.common.data.objects.DataBinderMapperImpl());
    result.add(new com.fenlario.common.feature.DataBinderMapperImpl());
    result.add(new com.fenlario.common.fragment.DataBinderMapperImpl());
    result.add(new com.fenlario.common.integration.DataBinderMapperImpl());
    result.add(new com.fenlario.common.leanplum.integration.DataBinderMapperImpl());
    result.add(new com.fenlario.common.evdedex.integration.DataBinderMapperImpl());
    result.add(new com.fenlario.common.map.integration.api.DataBinderMapperImpl());
    result.add(new com.fenlario.common.network.DataBinderMapperImpl());
    result.add(new com.fenlario.common.notification.DataBinderMapperImpl());
    result.add(new com.fenlario.common.notification.preferences.DataBinderMapperImpl());
    result.add(new com.fenlario.common.omniture.integration.DataBinderMapperImpl());
    result.add(new com.fenlario.common.onboarding.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.common.recentsearch.DataBinderMapperImpl());
    result.add(new com.fenlario.common.repository.DataBinderMapperImpl());
    result.add(new com.fenlario.common.signin.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.common.splashscreen.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.common.travelerpayment.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.common.trips.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.common.ui.DataBinderMapperImpl());
    result.add(new com.fenlario.common.web.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.core.DataBinderMapperImpl());
    result.add(new com.fenlario.dataObjects.DataBinderMapperImpl());
    result.add(new com.fenlario.debug.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.editpaymentactivity.DataBinderMapperImpl());
    result.add(new com.fenlario.editprofileactivity.DataBinderMapperImpl());
    result.add(new com.fenlario.edittraveleractivity.DataBinderMapperImpl());
    result.add(new com.fenlario.flight.model.DataBinderMapperImpl());
    result.add(new com.fenlario.help.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.home.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.home.api.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.booking.opaque.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.confirmation.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.customview.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.details.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.hwcclib.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.model.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.results.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.tripdetails.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.integration.api.DataBinderMapperImpl());
    result.add(new com.fenlario.learnmore.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.myaccount.DataBinderMapperImpl());
    result.add(new com.fenlario.network.car.api.DataBinderMapperImpl());
    result.add(new com.fenlario.network.common.api.DataBinderMapperImpl());
    result.add(new com.fenlario.network.hotel.api.DataBinderMapperImpl());
    result.add(new com.fenlario.radius.DataBinderMapperImpl());
    result.add(new com.fenlario.settings.activity.DataBinderMapperImpl());
    result.add(new com.fenlario.splunk.DataBinderMapperImpl());
    result.add(new com.fenlario.thirdparty.api.DataBinderMapperImpl());
    result.add(new fenlario.com.hwdatalayer.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An absent key gives 0, so the block is skipped for every layout id while the table is empty.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returns null on every path that does not throw.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag returns 0 before the lookup, and an unknown tag also falls back to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] would be read.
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
    // For example, id 5 gives "viewModel" and id 6 gives null, since only 0 to 5 are stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  private static class InnerBrLookup {
    /**
     * Capacity 6 fits the six entries put below, which mirror this package's BR constants by
     * value.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cityName");
      sKeys.put(2, "hotelDeal");
      sKeys.put(3, "moduleTitle");
      sKeys.put(4, "rangeDate");
      sKeys.put(5, "viewModel");
    }
  }
}
