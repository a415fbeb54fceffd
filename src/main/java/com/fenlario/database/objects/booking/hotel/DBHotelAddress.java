/*
 * Extends DBAddress into its own hotelAddress table, so ORMLite maps DBAddress's annotated fields
 * together with the four foreign columns declared here. Each foreign column is nullable and holds
 * only its owner's id. One address row can therefore belong to a detailed location, hotel details,
 * a search-criteria location or a hotel solution.
 */
package com.fenlario.database.objects.booking.hotel;

import com.fenlario.database.objects.booking.DBReservation;
import com.fenlario.database.objects.common.DBAddress;
import com.fenlario.database.objects.details.hotel.DBHotelDetails;
import com.fenlario.database.objects.search.hotel.DBHotelSearchCriteriaLocation;
import com.fenlario.database.objects.search.hotel.DBHotelSolution;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "hotelAddress")
public class DBHotelAddress extends DBAddress{

    /**
     * Reuses the column-name constant from DBDetailedLocation, so changing it there renames this
     * column too.
     */
    @DatabaseField(columnName = DBReservation.DBDetailedLocation.DETAILED_LOCATION_ID_FIELD_NAME, foreign = true)
    protected DBReservation.DBDetailedLocation detailedLocation;
    /**
     * This column and the two below use literal names, so renaming one is a schema change with no
     * shared constant to update with it.
     */
    @DatabaseField(columnName = "hotel_details_id", foreign = true)
    protected DBHotelDetails hotelDetails;
    @DatabaseField(columnName = "hotel_search_criteria_location_id", foreign = true)
    protected DBHotelSearchCriteriaLocation hotelSearchCriteriaLocation;
    @DatabaseField(columnName = "hotel_solution_id", foreign = true)
    protected DBHotelSolution hotelSolution;

    public DBReservation.DBDetailedLocation getDetailedLocation() {
        return detailedLocation;
    }

    public DBHotelDetails getHotelDetails() {
        return hotelDetails;
    }

    public DBHotelSearchCriteriaLocation getHotelSearchCriteriaLocation() {
        return hotelSearchCriteriaLocation;
    }

    public DBHotelSolution getHotelSolution() {
        return hotelSolution;
    }

    public void setDetailedLocation(DBReservation.DBDetailedLocation detailedLocation) {
        this.detailedLocation = detailedLocation;
    }

    public void setHotelDetails(DBHotelDetails hotelDetails) {
        this.hotelDetails = hotelDetails;
    }

    public void setHotelSearchCriteriaLocation(DBHotelSearchCriteriaLocation hotelSearchCriteriaLocation) {
        this.hotelSearchCriteriaLocation = hotelSearchCriteriaLocation;
    }

    public void setHotelSolution(DBHotelSolution hotelSolution) {
        this.hotelSolution = hotelSolution;
    }
}
