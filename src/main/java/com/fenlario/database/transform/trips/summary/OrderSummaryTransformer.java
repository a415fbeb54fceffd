/*
 * Copies an order summary's title, etag, itinerary and order number fields between API and
 * database objects in both directions.
 */
package com.fenlario.database.transform.trips.summary;

import com.fenlario.common.api.response.mytrips.summary.OrderSummary;
import com.fenlario.database.objects.trips.summary.DBOrderSummary;
import com.fenlario.database.transform.ITransformer;

public class OrderSummaryTransformer implements ITransformer<DBOrderSummary,OrderSummary> {

    @Override
    public DBOrderSummary transformToDb(OrderSummary rsObj) {
        DBOrderSummary dbObj=new DBOrderSummary();
        if (rsObj != null) {
            // Only title and etag are defaulted to empty strings; the itinerary and order number
            // values pass through exactly as given.
            dbObj.setTitle(rsObj.getTitle()==null?"":rsObj.getTitle());
            dbObj.setEtag(rsObj.getEtag()!=null?rsObj.getEtag():"");
            dbObj.setFenlarioItinerary(rsObj.getFenlarioItinerary());
            dbObj.setItineraryNumber(rsObj.getItineraryNumber());
            dbObj.setOrderNumber(rsObj.getOrderNumber());
        }
        return dbObj;
    }

    @Override
    public OrderSummary transformToRs(DBOrderSummary dbObj) {
        OrderSummary rsObj = new OrderSummary();
        // dbObj must be non-null, because a null one throws on this first getter.
        rsObj.setTitle(dbObj.getTitle());
        rsObj.setEtag(dbObj.getEtag());
        rsObj.setFenlarioItinerary(dbObj.getFenlarioItinerary());
        rsObj.setItineraryNumber(dbObj.getItineraryNumber());
        rsObj.setOrderNumber(dbObj.getOrderNumber());
        return rsObj;
    }
}
