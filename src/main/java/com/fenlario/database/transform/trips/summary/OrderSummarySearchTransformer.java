/*
 * Fulfils the transformer contract for order-summary search results without copying any data: each
 * direction returns a freshly constructed target object.
 */
package com.fenlario.database.transform.trips.summary;

import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.database.objects.trips.summary.DBOrderSummarySearch;
import com.fenlario.database.transform.ITransformer;

public class OrderSummarySearchTransformer implements ITransformer<DBOrderSummarySearch,OrderSummarySearchResponseBody>{

    @Override
    public DBOrderSummarySearch transformToDb(OrderSummarySearchResponseBody rsObj) {
        // The argument is ignored, so even a null rsObj returns a new object.
        DBOrderSummarySearch dbObj=new DBOrderSummarySearch();
        return dbObj;
    }

    @Override
    public OrderSummarySearchResponseBody transformToRs(DBOrderSummarySearch dbObj) {
        OrderSummarySearchResponseBody rsObj=new OrderSummarySearchResponseBody();
        return rsObj;
    }
}
