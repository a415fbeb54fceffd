/*
 * Holds one option of the car size filter: its id, whether it can be chosen and whether it is
 * chosen now. All three values can be replaced through the setters.
 */
package com.fenlario.cars.dataobjects;

public class CarSizeFilterItemModel {
    private String mCarSizeId;
    /**
     * Enabled and selected are stored separately, and nothing here stops a disabled item from also
     * being selected.
     */
    private boolean mIsEnabled;
    private boolean mIsSelected;

    public CarSizeFilterItemModel(final String carSizeId, final boolean enabled, final boolean selected) {
        mCarSizeId = carSizeId;
        mIsEnabled = enabled;
        mIsSelected = selected;
    }

    public String getCarSizeId() {
        return mCarSizeId;
    }

    public void setCarSizeId(final String carSizeId) {
        mCarSizeId = carSizeId;
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public void setEnabled(final boolean enabled) {
        mIsEnabled = enabled;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(final boolean selected) {
        mIsSelected = selected;
    }
}
