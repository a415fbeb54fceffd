/*
 * Maps data-binding layout ids to binding classes for a module that has no layouts of its own.
 * Both of its layout lookup tables are empty, so it resolves nothing itself. Instead it lists the
 * mappers of 17 other modules as dependencies for the data-binding runtime to consult.
 */
package com.fenlario.common.createaccount.activity;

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
     * Empty, so get returns 0 for every layout id, and the tag check in both getDataBinder methods
     * is never entered.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 17 equals the number of mappers added below, and each call builds new
        // mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList<>(17);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenlario.android.api.DataBinderMapperImpl());
        result.add(new com.fenlario.common.account.api.DataBinderMapperImpl());
        result.add(new com.fenlario.common.api.DataBinderMapperImpl());
        result.add(new com.fenlario.common.custom.view.DataBinderMapperImpl());
        result.add(new com.fenlario.common.data.objects.DataBinderMapperImpl());
        result.add(new com.fenlario.common.feature.DataBinderMapperImpl());
        result.add(new com.fenlario.common.fragment.DataBinderMapperImpl());
        result.add(new com.fenlario.common.ui.DataBinderMapperImpl());
        result.add(new com.fenlario.core.DataBinderMapperImpl());
        result.add(new com.fenlario.dataObjects.DataBinderMapperImpl());
        result.add(new com.fenlario.hotels.hwcclib.DataBinderMapperImpl());
        result.add(new com.fenlario.integration.api.DataBinderMapperImpl());
        result.add(new com.fenlario.network.car.api.DataBinderMapperImpl());
        result.add(new com.fenlario.network.common.api.DataBinderMapperImpl());
        result.add(new com.fenlario.network.hotel.api.DataBinderMapperImpl());
        result.add(new com.fenlario.thirdparty.api.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        // Reached for every id, since no layout here maps to a positive id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched. Any other tag also gives 0, because
        // InnerLayoutIdLookup holds no entries.
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = (Integer)InnerLayoutIdLookup.sKeys.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null without reading views[0], which would otherwise
        // throw.
        if (views != null && views.length != 0) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            return null;
        } else {
            return null;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id it does not hold, so only id 0 yields a string,
        // "_all".
        return (String)InnerBrLookup.sKeys.get(id);
    }

    /**
     * Holder class whose static block fills sKeys when the class is first used, here on the first
     * convertBrIdToString call.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(0);

        private InnerLayoutIdLookup() {
        }
    }
}
