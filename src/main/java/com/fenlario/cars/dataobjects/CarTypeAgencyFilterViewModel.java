/*
 * Holds one checkable filter entry: a display name, a checked state and a tag string, each
 * readable and replaceable through its getter and setter.
 */
package com.fenlario.cars.dataobjects;

public class CarTypeAgencyFilterViewModel {
    /**
     * The fields are protected, so subclasses and classes in this package can read and change them
     * without going through the setters.
     */
    protected String mFilterItemName;
    protected boolean mFilterItemChecked;
    /**
     * The tag is stored as given, apart from the display name, and this class gives it no meaning
     * of its own.
     */
    protected String mFilterItemTag;

    public CarTypeAgencyFilterViewModel(final String filterItemName, final boolean isFilterItemChecked, final String itemTag) {
        mFilterItemName = filterItemName;
        mFilterItemChecked = isFilterItemChecked;
        mFilterItemTag = itemTag;
    }

    public String getFilterItemName() {
        return mFilterItemName;
    }

    public void setFilterItemName(final String filterItemName) {
        mFilterItemName = filterItemName;
    }

    public boolean isFilterItemChecked() {
        return mFilterItemChecked;
    }

    public String getFilterItemTag() {
        return mFilterItemTag;
    }

    public void setFilterItemTag(final String filterItemTag) {
        this.mFilterItemTag = filterItemTag;
    }

    public void setFilterItemChecked(final boolean isFilterItemChecked) {
        mFilterItemChecked = isFilterItemChecked;
    }
}
