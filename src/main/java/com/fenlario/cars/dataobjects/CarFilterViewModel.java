/*
 * Carries the display state of one filter option: a label, an optional subtitle, a checked flag
 * and a tag. A full name and a lowest-price string are filled in only through their setters, so
 * both stay null until set. Each field has a plain setter, and no value is checked.
 */
package com.fenlario.cars.dataobjects;

public class CarFilterViewModel {

    protected String mFilterItemName;
    protected String mFilterItemSubtitle;
    protected boolean mFilterItemChecked;
    /**
     * Neither constructor assigns this, so it stays null until setFullItemName is called.
     */
    protected String fullItemName;

    protected String mFilterItemTag;
    protected String mLowestPrice;

    public CarFilterViewModel(String filterItemName, boolean filterItemChecked, String filterItemTag) {
        // Delegates with a null subtitle, so getFilterItemSubtitle returns null for items built
        // this way until setFilterItemSubtitle is called.
        this(filterItemName, null, filterItemChecked, filterItemTag);
    }

    public CarFilterViewModel(String filterItemName, String filterItemSubtitle, boolean filterItemChecked, String filterItemTag) {
        mFilterItemName = filterItemName;
        mFilterItemSubtitle = filterItemSubtitle;
        mFilterItemChecked = filterItemChecked;
        mFilterItemTag = filterItemTag;
    }

    public String getFilterItemName() {
        return mFilterItemName;
    }

    public String getFilterItemSubtitle() {
        return mFilterItemSubtitle;
    }

    public String getFilterItemTag() {
        return mFilterItemTag;
    }

    public String getFullItemName() {
        return fullItemName;
    }

    public String getLowestPrice() {
        return mLowestPrice;
    }

    public boolean isFilterItemChecked() {
        return mFilterItemChecked;
    }

    public void setFilterItemChecked(boolean filterItemChecked) {
        mFilterItemChecked = filterItemChecked;
    }

    public void setFilterItemName(String filterItemName) {
        mFilterItemName = filterItemName;
    }

    public void setFilterItemSubtitle(String filterItemSubtitle) {
        mFilterItemSubtitle = filterItemSubtitle;
    }

    public void setFilterItemTag(String filterItemTag) {
        mFilterItemTag = filterItemTag;
    }

    public void setFullItemName(String fullItemName) {
        this.fullItemName = fullItemName;
    }

    public void setLowestPrice(String lowestPrice) {
        this.mLowestPrice = lowestPrice;
    }
}
