/*
 * Acts as this module's entry in the androidx data binding mapper chain, but maps no layouts or
 * binding ids of its own. collectDependencies names 31 other mappers, one of them from the
 * androidx base adapters library, so that layouts and ids defined in those modules can be resolved
 * through them. Both layout tables here are empty. As a result, getDataBinder returns null and
 * getLayoutId returns 0 for every input, and convertBrIdToString knows only id 0.
 */
package com.fenlario.hotels.confirmation.activity;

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
     * Maps layout ids to internal indices. It starts at capacity 0 and nothing in this class adds
     * to it, so every get falls back to 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 31 matches the number of mappers added below, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(31);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenlario.android.api.DataBinderMapperImpl());
        result.add(new com.fenlario.cars.data.objects.DataBinderMapperImpl());
        result.add(new com.fenlario.common.api.DataBinderMapperImpl());
        result.add(new com.fenlario.common.campaign.fragment.DataBinderMapperImpl());
        result.add(new com.fenlario.common.custom.view.DataBinderMapperImpl());
        result.add(new com.fenlario.common.data.objects.DataBinderMapperImpl());
        result.add(new com.fenlario.common.feature.DataBinderMapperImpl());
        result.add(new com.fenlario.common.fragment.DataBinderMapperImpl());
        result.add(new com.fenlario.common.map.integration.api.DataBinderMapperImpl());
        result.add(new com.fenlario.common.rateapp.DataBinderMapperImpl());
        result.add(new com.fenlario.common.ui.DataBinderMapperImpl());
        result.add(new com.fenlario.core.DataBinderMapperImpl());
        result.add(new com.fenlario.dataObjects.DataBinderMapperImpl());
        result.add(new com.fenlario.home.api.DataBinderMapperImpl());
        result.add(new com.fenlario.hotel.confirmation.fragment.DataBinderMapperImpl());
        result.add(new com.fenlario.hotel.tripdetails.api.DataBinderMapperImpl());
        result.add(new com.fenlario.hotels.accessibility.fragment.DataBinderMapperImpl());
        result.add(new com.fenlario.hotels.booking.api.DataBinderMapperImpl());
        result.add(new com.fenlario.hotels.customview.DataBinderMapperImpl());
        result.add(new com.fenlario.hotels.details.api.DataBinderMapperImpl());
        result.add(new com.fenlario.hotels.gallery.fragment.DataBinderMapperImpl());
        result.add(new com.fenlario.hotels.hwcclib.DataBinderMapperImpl());
        result.add(new com.fenlario.hotels.model.DataBinderMapperImpl());
        result.add(new com.fenlario.hotels.results.map.DataBinderMapperImpl());
        result.add(new com.fenlario.integration.api.DataBinderMapperImpl());
        result.add(new com.fenlario.network.car.api.DataBinderMapperImpl());
        result.add(new com.fenlario.network.common.api.DataBinderMapperImpl());
        result.add(new com.fenlario.network.hotel.api.DataBinderMapperImpl());
        result.add(new com.fenlario.plattysoft.leonids.DataBinderMapperImpl());
        result.add(new com.fenlario.thirdparty.api.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key. With the empty table, localizedLayoutId
        // is 0, the tag check is skipped, and null is returned.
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
        // A null tag and an unknown tag both give 0; because the lookup map is empty, every tag is
        // unknown.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test has to come before unboxing, because HashMap.get returns null for a
        // missing key.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards the views[0] access below: a null or empty array returns null before any index is
        // read.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload, but only the first view's tag is checked.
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
        // Only id 0 is registered, so it yields _all. Every other id, including the 1 to 5
        // declared in BR, yields null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * Holds the binding-id names, sized for its single entry.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Tag-to-layout-id map read by getLayoutId; it has no entries.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
