/*
 * Serves as this module's androidx data-binding mapper but owns no layouts: both lookup tables are
 * empty, so getDataBinder returns null, getLayoutId returns 0 and convertBrIdToString resolves
 * only id 0. collectDependencies lists six other module mappers, which the data-binding library
 * also consults for layouts and ids this one lacks.
 */
package com.fenlario.common.omniture.integration;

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
     * Empty, and SparseIntArray.get returns 0 for a missing key, so localizedLayoutId is never
     * above 0 and neither tag check can throw.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
    private static class BrNameLookup {
        /**
         * Nested holder, so the table is built on first use by convertBrIdToString; only id 0 is
         * present, so BR ids 1 to 5 come back as null.
         */
        static final SparseArray<String> brNames = new SparseArray<String>(1);
        static {
            brNames.put(0, "_all");
        }
    }

    private static class LayoutIdLookup {
        /**
         * Empty map, so any non-null tag gives 0, the same result as a null tag.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenlario.android.api.DataBinderMapperImpl());
        result.add(new com.fenlario.common.api.DataBinderMapperImpl());
        result.add(new com.fenlario.core.DataBinderMapperImpl());
        result.add(new com.fenlario.integration.api.DataBinderMapperImpl());
        result.add(new com.fenlario.thirdparty.api.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Check for tag if multiple configurations isn't present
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
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Check for tag if multiple configurations isn't present
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Null and empty arrays are checked before views[0] is read.
        if (views != null && views.length != 0 && localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrNameLookup.brNames.get(localId);
        return tmpVal;
    }
}
