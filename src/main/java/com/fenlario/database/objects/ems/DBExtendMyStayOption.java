/*
 * Maps one extendMyStayOption row: an extension type, a maximum count, and an earliest start and
 * latest end date, all tied to one DBExtendMyStayOptions row. The parent reaches these rows
 * through its foreign collection, which ORMLite fills by matching extend_my_stay_options_id
 * against the parent's itinerary number. The parent must be saved before these rows reference it.
 */
package com.fenlario.database.objects.ems;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "extendMyStayOption")
public class DBExtendMyStayOption {

    @DatabaseField(generatedId = true) protected int id;
    /**
     * The column holds the parent's itinerary_number, which is its primary key. A row read back
     * gets a parent object with only that field set.
     */
    @DatabaseField(columnName = "extend_my_stay_options_id", foreign = true)
    protected DBExtendMyStayOptions extendMyStayOptions;

    @DatabaseField(columnName = "extension_type") protected String extensionType;
    @DatabaseField(columnName = "max_count") protected int maxCount;
    /**
     * The dates are stored as text. Nothing here checks that the earliest start comes before the
     * latest end.
     */
    @DatabaseField(columnName = "earliest_start_date") protected String earliestStartDate;
    @DatabaseField(columnName = "latest_end_date") protected String latestEndDate;

    public static final String EXTENSION_TYPE_FIELD_NAME = "extension_type";
    public static final String MAX_COUNT_FIELD_NAME = "max_count";
    public static final String EARLIEST_START_DATE_FIELD_NAME = "earliest_start_date";
    public static final String LATEST_END_DATE_FIELD_NAME = "latest_end_date";

    public String getEarliestStartDate() {
        return earliestStartDate;
    }

    public DBExtendMyStayOptions getExtendMyStayOptions() {
        return extendMyStayOptions;
    }

    public String getExtensionType() {
        return extensionType;
    }

    public int getId() {
        return id;
    }

    public String getLatestEndDate() {
        return latestEndDate;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setEarliestStartDate(String earliestStartDate) {
        this.earliestStartDate = earliestStartDate;
    }

    public void setExtendMyStayOptions(DBExtendMyStayOptions extendMyStayOptions) {
        this.extendMyStayOptions = extendMyStayOptions;
    }

    public void setExtensionType(String extensionType) {
        this.extensionType = extensionType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatestEndDate(String latestEndDate) {
        this.latestEndDate = latestEndDate;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
