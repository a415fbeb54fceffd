/*
 * Concrete binding for health_safety_layout, which has a single root. The public constructor has
 * ViewDataBinding.mapBindings fill a six-slot array from the root's tag and the id table, and the
 * private constructor casts each slot into the parent's fields. No variables or observable fields
 * are bound, so the dirty flag only tracks whether a rebind was requested.
 */
package com.fenlario.hotel.results.fragment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlario.hotel.results.fragment.R;

public class HealthSafetyLayoutBindingImpl extends HealthSafetyLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots; for example, the toggle goes to bindings[3], while slot 0 is the
        // tagged root container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.health_safety_icon, 1);
        sViewsWithIds.put(R.id.health_safety_title, 2);
        sViewsWithIds.put(R.id.health_safety_toggle, 3);
        sViewsWithIds.put(R.id.titleBarrier, 4);
        sViewsWithIds.put(R.id.health_safety_sub_title, 5);
    }

    public HealthSafetyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root container plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HealthSafetyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fenlario.common.view.HwTextView) bindings[5]
            , (com.fenlario.common.view.HwTextView) bindings[2]
            , (com.fenlario.common.view.HwSwitchYesNo) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            );
        // Clears the binding tag that located the container in slot 0.
        this.healthSafetyLayoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means a rebind is pending until executeBindings clears it.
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
            // There are no expressions to apply; resetting the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
