/*
 * Maps data-binding layout ids, layout tags and binding-resource ids to bindings for this package,
 * and lists the other mappers whose bindings are combined with its own. Its lookup tables hold no
 * layouts. As a result, both getDataBinder overloads return null and getLayoutId returns 0. The
 * only known binding-resource id is 0, named "_all". Any actual binding has to come from the
 * mappers that collectDependencies lists.
 */
package com.fenlario.common.onboarding.activity;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout id to a local index. It is created with capacity 0 and never filled, so every
     * get falls back to its default of 0.
     */
    private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(0);


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A positive value would mark a layout of this package. With the table empty, this branch
        // and its tag check do not run for any layoutId.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Null tells the caller that this mapper has no binding for layoutId.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value an unknown tag gets.
        if(tag == null) {
            return 0;
        }
        // The map is empty, so the lookup yields null and the result is 0 for every tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key. Id 0 gives "_all" and any other id gives
        // null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 19 matches the nineteen mappers added below. The list keeps them in the order
        // they are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenlario.android.api.DataBinderMapperImpl());
        result.add(new com.fenlario.cars.data.objects.DataBinderMapperImpl());
        result.add(new com.fenlario.common.api.DataBinderMapperImpl());
        result.add(new com.fenlario.common.custom.view.DataBinderMapperImpl());
        result.add(new com.fenlario.common.data.objects.DataBinderMapperImpl());
        result.add(new com.fenlario.common.feature.DataBinderMapperImpl());
        result.add(new com.fenlario.common.fragment.DataBinderMapperImpl());
        result.add(new com.fenlario.common.ui.DataBinderMapperImpl());
        result.add(new com.fenlario.core.DataBinderMapperImpl());
        result.add(new com.fenlario.dataObjects.DataBinderMapperImpl());
        result.add(new com.fenlario.home.api.DataBinderMapperImpl());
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
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // A null or empty array has no first view to inspect, so the method returns null before
        // any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is checked for a tag.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    /**
     * Table of binding-resource ids to names, filled once by the static block when the class is
     * first used.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Table of layout tags to layout ids. It is created empty and nothing adds to it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
