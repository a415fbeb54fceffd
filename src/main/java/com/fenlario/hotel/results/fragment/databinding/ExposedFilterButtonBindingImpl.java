/*
 * Concrete binding for exposed_filter_button, whose layout has several root views. The public
 * constructor has ViewDataBinding.mapBindings walk those roots into a ten-slot array, and the
 * private constructor casts each slot into the parent's fields. Slots 5 to 9 are found through the
 * id table below, and slots 0 to 4 through binding tags that are then cleared. No variables or
 * observable fields are bound, so the dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.fenlario.hotel.results.fragment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlario.hotel.results.fragment.R;

public class ExposedFilterButtonBindingImpl extends ExposedFilterButtonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts need bindings of their own.
        sIncludes = null;
        // Maps view ids to slots in the bindings array; for example, the view with id
        // primary_filter_icon lands in bindings[5] and becomes primaryFilterIcon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.primary_filter_icon, 5);
        sViewsWithIds.put(R.id.filter_text_container, 6);
        sViewsWithIds.put(R.id.primary_filter_text, 7);
        sViewsWithIds.put(R.id.secondary_filter_text, 8);
        sViewsWithIds.put(R.id.secondary_filter_icon, 9);
    }

    public ExposedFilterButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array size of ten covers the five tagged views in slots 0 to 4 plus the five ids
        // listed above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private ExposedFilterButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.fenlario.common.view.HwTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.fenlario.common.view.HwTextView) bindings[8]
            );
        // Clears the binding tags that were used to find slots 0 to 4, so those views' tags are
        // left empty.
        this.filterButton.setTag(null);
        this.filterTailDown.setTag(null);
        this.filterTailDownFiller.setTag(null);
        this.filterTailUp.setTag(null);
        this.filterTailUpFiller.setTag(null);
        // Marks each root with this binding so a later bind of the same views can find it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending; hasPendingBindings reads this field
                // and executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to the views; clearing the flag is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
