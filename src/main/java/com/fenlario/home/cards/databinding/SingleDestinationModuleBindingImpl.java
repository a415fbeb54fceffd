/*
 * Pushes a module title, a city name and a date range into three text views of the
 * single-destination module. Each setter stores its value, sets its own bit in mDirtyFlags and
 * schedules a rebind. executeBindings later clears the bits and updates only the views whose bit,
 * or the invalidate-all bit, is set. The constructor unpacks seven view slots and invalidates
 * everything, so the first pass binds all three views.
 */
package com.fenlario.home.cards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlario.home.cards.BR;
import com.fenlario.home.cards.R;

public class SingleDestinationModuleBindingImpl extends SingleDestinationModuleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The card wrapper, the city image and the recycler view have ids but no expressions, so
        // they take the fixed slots 4 to 6 and are never updated here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrapper_city_img, 4);
        sViewsWithIds.put(R.id.single_destination_city_img, 5);
        sViewsWithIds.put(R.id.snap_recyclerview_single_destination, 6);
    }

    public SingleDestinationModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SingleDestinationModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.fenlario.common.view.HwTextView) bindings[2]
            , (com.fenlario.common.view.HwTextView) bindings[3]
            , (com.fenlario.common.view.HwTextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        this.parentSingleDestination.setTag(null);
        this.textCityName.setTag(null);
        this.textDate.setTag(null);
        this.textModuleTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the invalidate-all bit, and every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones start value of mDirtyFlags also counts as pending until the
            // constructor's invalidateAll sets it to 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its typed setter; an unknown id returns false, and a value of the
        // wrong type throws ClassCastException.
        if (BR.moduleTitle == variableId) {
            setModuleTitle((String) variable);
        }
        else if (BR.cityName == variableId) {
            setCityName((String) variable);
        }
        else if (BR.rangeDate == variableId) {
            setRangeDate((com.fenlario.repository.HwStartAndEndDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModuleTitle(@Nullable String ModuleTitle) {
        this.mModuleTitle = ModuleTitle;
        synchronized(this) {
            // Each setter owns one bit: 0x1 for the title, 0x2 for the city and 0x4 for the range
            // date.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.moduleTitle);
        super.requestRebind();
    }
    public void setCityName(@Nullable String CityName) {
        this.mCityName = CityName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cityName);
        super.requestRebind();
    }
    public void setRangeDate(@Nullable com.fenlario.repository.HwStartAndEndDate RangeDate) {
        this.mRangeDate = RangeDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rangeDate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this binding is only dirtied by its setters and
        // by invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a value set during the pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String moduleTitle = mModuleTitle;
        java.lang.String cityName = mCityName;
        com.fenlario.repository.HwStartAndEndDate rangeDate = mRangeDate;
        // localize variables for thread safety

        if ((dirtyFlags & 0xaL) != 0) {

            // This block runs when bit 0x2 or 0x8 is set. Example: after only setCityName the
            // flags are 0x2; 0x2 & 0xa is nonzero but 0x2 & 0xc and 0x2 & 0x9 are zero, so only
            // the city text is rebound.
            com.fenlario.home.adapter.DealsBindingUtilsKt.setCityName(this.textCityName, cityName);
        }
        // 0xc is the range-date bit 0x4 combined with the invalidate-all bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            com.fenlario.home.adapter.DealsBindingUtilsKt.setRangeDate(this.textDate, rangeDate);
        }
        // 0x9 is the title bit 0x1 combined with the invalidate-all bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textModuleTitle, moduleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moduleTitle
        flag 1 (0x2L): cityName
        flag 2 (0x4L): rangeDate
        flag 3 (0x8L): null
    flag mapping end*/
}
