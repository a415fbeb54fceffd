/*
 * Connects this module to the androidx data binding runtime, which asks a mapper for bindings,
 * layout ids and property names. collectDependencies hands the runtime mapper instances from
 * nineteen other modules. This module's own lookup tables hold no layouts, so both getDataBinder
 * overloads return null and getLayoutId returns 0 for every tag. convertBrIdToString only knows id
 * 0, which is named "_all".
 */
package com.fenlario.hotels.details.map;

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
     * Stays empty: nothing in this class adds an entry, so every lookup yields the SparseIntArray
     * default of 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 19 equals the number of mappers added below, so the list never has to
        // grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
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
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A key that is not found returns 0, and 0 means the layout does not belong to this
        // module, so the tag check is skipped.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Null means this mapper has no binding for the layout, including when it belongs to
        // another module.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is handled like an unknown one and yields 0.
        if (tag == null) {
            return 0;
        }
        // The map is empty, so tmpVal is null here and the result is 0; checking for null before
        // unboxing avoids a NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Stops a null or empty array from being indexed at views[0] below.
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
        // SparseArray.get returns null for an unknown id, so 0 gives "_all" and 5 gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * The nested holder delays filling the table until the first conversion, because Java
     * initializes a class when it is first used.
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
