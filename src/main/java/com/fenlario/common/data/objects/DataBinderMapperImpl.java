/*
 * Acts as the Android data binding mapper for this package: it binds no layouts itself and lists
 * five dependency mappers for the framework to consult. It answers layout and binding-id lookups
 * from tables that are empty except for id 0, so both getDataBinder overloads return null without
 * inspecting the views.
 */
package com.fenlario.common.data.objects;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for this module; it declares no layouts of its own and delegates to
 * the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds no entries, so get returns SparseIntArray's default 0 for any layout id and the tag
     * checks below never run.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the five mappers added, each from a different package.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenlario.android.api.DataBinderMapperImpl());
        result.add(new com.fenlario.common.api.DataBinderMapperImpl());
        result.add(new com.fenlario.core.DataBinderMapperImpl());
        result.add(new com.fenlario.network.common.api.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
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
        // A null tag maps to 0, the same value returned for a tag that is absent from the table.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Null or empty arrays return null here, before views[0] is read, since reading it would
        // otherwise throw.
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
        // Only id 0 is registered, so any other id, including the ones declared in BR, yields
        // null.
        String tmpVal = BrNameLookup.brNames.get(localId);
        return tmpVal;
    }

    /**
     * The JVM initializes nested holder classes on first access, so these tables are built only
     * when a lookup first touches them.
     */
    private static class BrNameLookup {
        static final SparseArray<String> brNames = new SparseArray<String>(1);

        static {
            brNames.put(0, "_all");
        }
    }

    private static class LayoutIdLookup {
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
}
