/*
 * Maps an order line summary row: a status string, a title and a foreign key to the order summary
 * that lists it. DBOrderSummary's order line collection is filled from this table by matching that
 * key, and DBHotelReservationSummary points at rows here.
 */
package com.fenlario.database.objects.trips.summary;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "orderLineSummary")
public class DBOrderLineSummary {
    public static final String ORDER_LINE_STATUS_FIELD_NAME = "order_line_status";
    public static final String ORDER_LINE_SUMMARY_ID_FIELD_NAME = "order_line_summary_id";
    public static final String TITLE_FIELD_NAME = "title";

    /**
     * Set by the database on create; there is no setter.
     */
    @DatabaseField(generatedId = true)
    protected int id;
    @DatabaseField(columnName = ORDER_LINE_STATUS_FIELD_NAME)
    protected String orderLineStatus;
    /**
     * Not auto-refreshed, so after a read only the order summary's id is set. This also ends the
     * chain of refreshes that runs down from hotel reservation summaries.
     */
    @DatabaseField(columnName = DBOrderSummary.ORDER_SUMMARY_ID_FIELD_NAME, foreign = true)
    protected DBOrderSummary orderSummary;
    @DatabaseField(columnName = TITLE_FIELD_NAME)
    protected String title;

    public int getId() {
        return id;
    }

    public String getOrderLineStatus() {
        return orderLineStatus;
    }

    public DBOrderSummary getOrderSummary() {
        return orderSummary;
    }

    public String getTitle() {
        return title;
    }

    public void setOrderLineStatus(String orderLineStatus) {
        this.orderLineStatus = orderLineStatus;
    }

    public void setOrderSummary(DBOrderSummary orderSummary) {
        this.orderSummary = orderSummary;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
