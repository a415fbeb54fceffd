/*
 * Maps an air record summary's reservation status between its database and response forms.
 */
package com.fenlario.database.transform.trips.summary;

import com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary;
import com.fenlario.database.objects.trips.summary.DBAirRecordSummary;
import com.fenlario.database.transform.ITransformer;

public class AirRecordSummaryTransformer implements ITransformer<DBAirRecordSummary, AirRecordSummary> {

    @Override
    public AirRecordSummary transformToRs(DBAirRecordSummary object) {
        AirRecordSummary rs = new AirRecordSummary();
        // object must be non-null in both methods, because neither checks it.
        rs.setReservationStatus(object.getReservationStatus());
        return rs;
    }

    @Override
    public DBAirRecordSummary transformToDb(AirRecordSummary object) {
        DBAirRecordSummary db = new DBAirRecordSummary();
        // A null status is stored as an empty string, so it reads back as "".
        db.setReservationStatus(object.getReservationStatus() == null ? "" : object.getReservationStatus());
        return db;
    }
}
