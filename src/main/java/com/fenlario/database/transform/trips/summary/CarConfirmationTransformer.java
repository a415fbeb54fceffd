/*
 * Maps a car confirmation, made up of confirmation number and reservation status, between its
 * database form and the API response.
 */
package com.fenlario.database.transform.trips.summary;

import com.fenlario.common.api.response.mytrips.summary.CarReservationSummary.CarConfirmation;
import com.fenlario.database.objects.trips.summary.DBCarConfirmation;
import com.fenlario.database.transform.ITransformer;

public class CarConfirmationTransformer implements ITransformer<DBCarConfirmation, CarConfirmation> {

    @Override
    public CarConfirmation transformToRs(DBCarConfirmation object) {
        CarConfirmation rs = new CarConfirmation();
        // object must be non-null here, because only transformToDb checks for null.
        rs.setConfirmationNumber(object.getConfirmationNumber());
        rs.setReservationStatus(object.getReservationStatus());
        return rs;
    }

    @Override
    public DBCarConfirmation transformToDb(CarConfirmation object) {
        DBCarConfirmation db = new DBCarConfirmation();
        // A null response object yields an empty database object rather than an exception.
        if(object != null){
            // A null confirmation number or status is stored as an empty string and reads back as
            // "".
            db.setConfirmationNumber(object.getConfirmationNumber() == null ? "" : object.getConfirmationNumber());
            db.setReservationStatus(object.getReservationStatus() == null ? "" : object.getReservationStatus());
        }
        return db;
    }
}
