/*
 * Moves an order line's status and title between API and database form. On the way in, a null
 * input defaults to an empty object and null fields default to empty strings.
 */
package com.fenlario.database.transform.trips.summary;

import com.fenlario.common.api.response.mytrips.summary.OrderLineSummary;
import com.fenlario.database.objects.trips.summary.DBOrderLineSummary;
import com.fenlario.database.transform.ITransformer;

public class OrderLineSummaryTransformer implements ITransformer<DBOrderLineSummary,OrderLineSummary> {

    @Override
    public DBOrderLineSummary transformToDb(OrderLineSummary rsObj) {
        DBOrderLineSummary dbObj=new DBOrderLineSummary();
        if (rsObj != null) {
            dbObj.setOrderLineStatus(rsObj.getOrderLineStatus()==null?"":rsObj.getOrderLineStatus());
            dbObj.setTitle(rsObj.getTitle()!=null?rsObj.getTitle():"");
        }
        return dbObj;
    }

    @Override
    public OrderLineSummary transformToRs(DBOrderLineSummary dbObj) {
        OrderLineSummary rsObj = new OrderLineSummary();
        // There is no null guard, so a null dbObj throws here, and stored empty strings return as
        // empty rather than null.
        rsObj.setOrderLineStatus(dbObj.getOrderLineStatus());
        rsObj.setTitle(dbObj.getTitle());
        return rsObj;
    }
}
