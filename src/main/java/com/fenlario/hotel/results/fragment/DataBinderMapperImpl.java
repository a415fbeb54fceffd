/*
 * Resolves data binding requests for the results module's two layouts, exposed_filter_button and
 * health_safety_layout. A layout resource id is first turned into a local case number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then compared with the expected
 * "layout/<name>_0" string before a binding is built. getLayoutId goes the other way, from that
 * tag string back to the resource id. collectDependencies returns other modules' mappers, and ids
 * unknown to this class give null or 0.
 */
package com.fenlario.hotel.results.fragment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlario.hotel.results.fragment.databinding.ExposedFilterButtonBindingImpl;
import com.fenlario.hotel.results.fragment.databinding.HealthSafetyLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts and tags to their generated bindings.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because 0 is what SparseIntArray returns for an unknown layout
   * id, and getDataBinder treats 0 as not found.
   */
  private static final int LAYOUT_EXPOSEDFILTERBUTTON = 1;

  private static final int LAYOUT_HEALTHSAFETYLAYOUT = 2;

  /**
   * Filled once by the static block below with the two layout resource ids, which matches the
   * capacity of 2.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlario.hotel.results.fragment.R.layout.exposed_filter_button, LAYOUT_EXPOSEDFILTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlario.hotel.results.fragment.R.layout.health_safety_layout, LAYOUT_HEALTHSAFETYLAYOUT);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 21 matches the 21 mappers added below. Each call creates new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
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
    result.add(new com.fenlario.hotels.customview.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.hwcclib.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.model.DataBinderMapperImpl());
    result.add(new com.fenlario.hotels.results.api.DataBinderMapperImpl());
    result.add(new com.fenlario.integration.api.DataBinderMapperImpl());
    result.add(new com.fenlario.lottielib.DataBinderMapperImpl());
    result.add(new com.fenlario.network.car.api.DataBinderMapperImpl());
    result.add(new com.fenlario.network.common.api.DataBinderMapperImpl());
    result.add(new com.fenlario.network.hotel.api.DataBinderMapperImpl());
    result.add(new com.fenlario.thirdparty.api.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, the exposed_filter_button resource id maps to 1, while any layout outside this
    // module maps to 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag on a known layout is treated as an error rather than as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EXPOSEDFILTERBUTTON: {
          // The tag must match exactly. Any other tag on a known layout throws
          // IllegalArgumentException carrying the received tag.
          if ("layout/exposed_filter_button_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single view is wrapped in a
            // one-element array.
            return new ExposedFilterButtonBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for exposed_filter_button is invalid. Received: " + tag);
        }
        case  LAYOUT_HEALTHSAFETYLAYOUT: {
          if ("layout/health_safety_layout_0".equals(tag)) {
            // This binding is built from the single root view.
            return new HealthSafetyLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for health_safety_layout is invalid. Received: " + tag);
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
    // For "layout/health_safety_layout_0" this returns the health_safety_layout resource id;
    // unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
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
      // Only the first view's tag decides the match, but the whole array is passed to the binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only exposed_filter_button is handled for a view array; a health_safety_layout id falls
      // through to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_EXPOSEDFILTERBUTTON: {
          if ("layout/exposed_filter_button_0".equals(tag)) {
            return new ExposedFilterButtonBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for exposed_filter_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 resolves, to "_all"; every other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings getDataBinder compares against, so a tag found here also
     * passes that check.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/exposed_filter_button_0", com.fenlario.hotel.results.fragment.R.layout.exposed_filter_button);
      sKeys.put("layout/health_safety_layout_0", com.fenlario.hotel.results.fragment.R.layout.health_safety_layout);
    }
  }
}
