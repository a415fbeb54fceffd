/*
 * Holds five email opt-in flags that Simple XML writes as attributes of a single element. Each
 * flag is a primitive `boolean`, so all five are always present with a true or false value.
 */
package com.fenlario.common.api.request.customer;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root
public class EmailSubscriptions {
    /**
     * None of the attributes says `required = false`, so all five are required when reading.
     */
    @Attribute(name = "hotRateAlert")
    private boolean hotRateAlert;

    @Attribute(name = "savingNotices")
    private boolean savingNotices;

    @Attribute(name = "bigDeals")
    private boolean bigDeals;

    @Attribute(name = "tripWatcher")
    private boolean tripWatcher;

    @Attribute(name = "cruiseNews")
    private boolean cruiseNews;

    /**
     * Leaves every flag false and is used when constructing the object for deserialization.
     */
    public EmailSubscriptions() {
    }

    /**
     * All five parameters are `boolean`, so their order must be kept. Example: `(true, false,
     * false, false, true)` sets `hotRateAlert` and `cruiseNews` and leaves the other three false.
     */
    public EmailSubscriptions(boolean hotRateAlert, boolean savingNotices, boolean bigDeals,
                              boolean tripWatcher, boolean cruiseNews) {
        this.hotRateAlert = hotRateAlert;
        this.savingNotices = savingNotices;
        this.bigDeals = bigDeals;
        this.tripWatcher = tripWatcher;
        this.cruiseNews = cruiseNews;
    }

    public boolean isBigDeals() {
        return bigDeals;
    }

    public boolean isCruiseNews() {return cruiseNews;}

    public boolean isHotRateAlert() {
        return hotRateAlert;
    }

    public boolean isSavingNotices() {
        return savingNotices;
    }

    public boolean isTripWatcher() {
        return tripWatcher;
    }

    public void setBigDeals(boolean bigDeals) {
        this.bigDeals = bigDeals;
    }

    public void setCruiseNews(boolean cruiseNews) { this.cruiseNews = cruiseNews; }

    public void setHotRateAlert(boolean hotRateAlert) {
        this.hotRateAlert = hotRateAlert;
    }

    public void setSavingNotices(boolean savingNotices) {
        this.savingNotices = savingNotices;
    }

    public void setTripWatcher(boolean tripWatcher) { this.tripWatcher = tripWatcher; }
}
