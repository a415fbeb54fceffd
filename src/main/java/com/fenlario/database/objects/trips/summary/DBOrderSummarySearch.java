/*
 * Maps one search row holding a customer id, with two lazy collections that ORMLite fills on read:
 * the order summaries whose search column points here, and the links that do the same. It holds no
 * foreign key of its own, so it sits at the top of the order summary graph.
 */
package com.fenlario.database.objects.trips.summary;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "orderSummarySearch")
public class DBOrderSummarySearch {
    /**
     * Column name constants are public for use in queries. ORDER_SUMMARY_SEARCH_ID_FIELD_NAME is
     * the foreign column name used by DBOrderSummary and DBLink.
     */
    public static final String CUSTOMER_ID = "customer_id";
    public static final String LIMIT_FIELD_NAME = "limit";
    public static final String ORDER_SUMMARY_SEARCH_ID_FIELD_NAME = "order_summary_search_id";

    @DatabaseField(generatedId = true)
    protected int id;
    /**
     * Filled from DBLink rows through their order summary search column. There is no setter, so
     * only ORMLite assigns it.
     */
    @ForeignCollectionField
    protected ForeignCollection<DBLink> linkForeignCollection;
    /**
     * The m prefix belongs only to the field name; the column is customer_id.
     */
    @DatabaseField(columnName = CUSTOMER_ID)
    protected String mCustomerId;
    @ForeignCollectionField
    protected ForeignCollection<DBOrderSummary> orderSummaryForeignCollection;

    public String getCustomerId() {
        return mCustomerId;
    }

    public int getId() {
        return id;
    }

    public ForeignCollection<DBLink> getLinkForeignCollection() {
        return linkForeignCollection;
    }

    public ForeignCollection<DBOrderSummary> getOrderSummaryForeignCollection() {
        return orderSummaryForeignCollection;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    public void setOrderSummaryForeignCollection(ForeignCollection<DBOrderSummary> orderSummaryForeignCollection) {
        this.orderSummaryForeignCollection = orderSummaryForeignCollection;
    }
}
