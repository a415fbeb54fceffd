/*
 * Adds two foreign keys to the location row defined by DBSummaryLocation, stored in the locationv2
 * table: one to a DBExtendMyStayHotelDetails row and one to a hotel reservation summary.
 */
package com.fenlario.database.objects.trips.summary;

import com.fenlario.database.objects.ems.DBExtendMyStayHotelDetails;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "locationv2")
public class DBHotelSummaryLocation extends DBSummaryLocation {
    public static final String HOTEL_LOCATION_ID_FIELD_NAME = "hotel_location_id";

    /**
     * Without foreignAutoRefresh, a read fills in only this object's id. Its other fields stay
     * unset until the caller refreshes it through its own DAO.
     */
    @DatabaseField(columnName = "extend_my_stay_hotel_details_id", foreign = true)
    protected DBExtendMyStayHotelDetails extendMyStayHotelDetails;
    /**
     * Auto-refreshed, so loading a location also loads the reservation summary and, through that,
     * the order line summary.
     */
    @DatabaseField(columnName = DBHotelReservationSummary.HOTEL_RESERVATION_SUMMARY_ID_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    protected DBHotelReservationSummary hotelReservationSummary;

    public DBExtendMyStayHotelDetails getExtendMyStayHotelDetails() {
        return extendMyStayHotelDetails;
    }

    public DBHotelReservationSummary getHotelReservationSummary() {
        return hotelReservationSummary;
    }

    public void setExtendMyStayHotelDetails(DBExtendMyStayHotelDetails extendMyStayHotelDetails) {
        this.extendMyStayHotelDetails = extendMyStayHotelDetails;
    }

    public void setHotelReservationSummary(DBHotelReservationSummary hotelReservationSummary) {
        this.hotelReservationSummary = hotelReservationSummary;
    }
}
