/*
 * Converts hotel search criteria between HotelSearchCriteria and DBSearchCriteria, storing the
 * stay dates directly and encoding geographic points as comma-separated text. The bounding box
 * becomes "nwLat,nwLng:seLat,seLng" and the destination geo point becomes "lat,lng". transformToRs
 * splits these on ":" and "," and parses each part with Float.parseFloat. Only the destination geo
 * point of the search location is kept, so the location rebuilt on read carries nothing else, and
 * null input yields an empty object.
 */
package com.fenlario.database.transform.search.hotel;

import com.fenlario.common.api.LatLong;
import com.fenlario.database.objects.search.DBSearchCriteria;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.geo.HotelSearchRSLocation;
import com.fenlario.hotel.api.response.search.HotelSearchCriteria;

public class SearchCriteriaTransformer implements ITransformer<DBSearchCriteria, HotelSearchCriteria> {

    @Override
    public DBSearchCriteria transformToDb(HotelSearchCriteria hotelSearchCriteria) {
        DBSearchCriteria dbSearchCriteria = new DBSearchCriteria();

        if (hotelSearchCriteria != null) {
            // Dates are copied only when the start-and-end pair is present; otherwise both DB
            // dates stay unset.
            if (hotelSearchCriteria.getStartAndEndDate() != null) {
                dbSearchCriteria.setStartDate(hotelSearchCriteria.getStartAndEndDate().getStartDate());
                dbSearchCriteria.setEndDate(hotelSearchCriteria.getStartAndEndDate().getEndDate());
            }

            HotelSearchCriteria.BoundingBoxGeoPoints boundingBoxGeoPoints
                    = hotelSearchCriteria.getBoundingBoxGeoPoints();
            if (boundingBoxGeoPoints != null) {
                LatLong nwLatLong = boundingBoxGeoPoints.getNWLatLong();
                LatLong seLatLong = boundingBoxGeoPoints.getSELatLong();
                // The box is stored only when both corners exist. With NW at (40.9, -74.1) and SE
                // at (40.5, -73.7), concatenation gives "40.9,-74.1:40.5,-73.7", using the default
                // string form of each coordinate.
                if (nwLatLong != null && seLatLong != null) {
                    final String nwCoordinates = nwLatLong.getLatitude() + ","
                            + nwLatLong.getLongitude();
                    final String seCoordinates = seLatLong.getLatitude() + ","
                            + seLatLong.getLongitude();
                    final StringBuilder boundingBoxCoordinates = new StringBuilder(nwCoordinates);
                    boundingBoxCoordinates.append(":");
                    boundingBoxCoordinates.append(seCoordinates);
                    dbSearchCriteria.setBoundingBoxGeoPoints(boundingBoxCoordinates.toString());
                }
            }

            HotelSearchRSLocation hotelSearchRSLocation = hotelSearchCriteria.getLocation();
            if (hotelSearchRSLocation != null) {
                LatLong destinationGeoPoint = hotelSearchRSLocation.getDestinationGeoPoint();
                if (destinationGeoPoint != null) {
                    final String destinationCoordinates = destinationGeoPoint.getLatitude() + ","
                            + destinationGeoPoint.getLongitude();
                    // The stored text is "lat,lng", for example "40.7,-74.0" for latitude 40.7 and
                    // longitude -74.0.
                    dbSearchCriteria.setDestinationGeoPoint("" + destinationCoordinates);
                }
            }
        }

        return dbSearchCriteria;
    }

    @Override
    public HotelSearchCriteria transformToRs(DBSearchCriteria dbSearchCriteria) {
        HotelSearchCriteria hotelSearchCriteria = new HotelSearchCriteria();
        if (dbSearchCriteria != null) {

            // A StartAndEndDate is always attached, even when both stored dates are null, so
            // callers get a non-null pair on read, whereas transformToDb reads it only when
            // present.
            HotelSearchCriteria.StartAndEndDate startAndEndDate = new HotelSearchCriteria.StartAndEndDate();
            startAndEndDate.setStartDate(dbSearchCriteria.getStartDate());
            startAndEndDate.setEndDate(dbSearchCriteria.getEndDate());
            hotelSearchCriteria.setStartAndEndDate(startAndEndDate);

            // Null or empty text leaves the bounding box unset. Otherwise the text is split on ":"
            // into the NW and SE corners and each corner is split on ","; "40.9,-74.1:40.5,-73.7"
            // yields NW (40.9, -74.1) and SE (40.5, -73.7). The text must hold both corners with
            // two numbers each, as transformToDb writes it.
            if (dbSearchCriteria.getBoundingBoxGeoPoints() != null
                    && !dbSearchCriteria.getBoundingBoxGeoPoints().isEmpty()) {
                HotelSearchCriteria.BoundingBoxGeoPoints boundingBoxGeoPoints
                        = new HotelSearchCriteria.BoundingBoxGeoPoints();
                String nwCoordinates
                        = dbSearchCriteria.getBoundingBoxGeoPoints().split(":")[0];
                LatLong nwLatLong = new LatLong();
                nwLatLong.setLatitude(Float.parseFloat(nwCoordinates.split(",")[0]));
                nwLatLong.setLongitude(Float.parseFloat(nwCoordinates.split(",")[1]));
                boundingBoxGeoPoints.setNWLatLong(nwLatLong);
                String seCoordinates
                        = dbSearchCriteria.getBoundingBoxGeoPoints().split(":")[1];
                LatLong seLatLong = new LatLong();
                seLatLong.setLatitude(Float.parseFloat(seCoordinates.split(",")[0]));
                seLatLong.setLongitude(Float.parseFloat(seCoordinates.split(",")[1]));
                boundingBoxGeoPoints.setSELatLong(seLatLong);
                hotelSearchCriteria.setBoundingBoxGeoPoints(boundingBoxGeoPoints);
            }

            // A non-empty destination point rebuilds a new HotelSearchRSLocation that holds only
            // that point, and no other location field is set.
            if (dbSearchCriteria.getDestinationGeoPoint() != null
                    && !dbSearchCriteria.getDestinationGeoPoint().isEmpty()) {
                HotelSearchRSLocation hotelSearchRSLocation = new HotelSearchRSLocation();
                String destinationCoordinates
                        = dbSearchCriteria.getDestinationGeoPoint();
                LatLong destinationLatLong = new LatLong();
                destinationLatLong.setLatitude(
                                Float.parseFloat(destinationCoordinates.split(",")[0]));
                destinationLatLong.setLongitude(
                                Float.parseFloat(destinationCoordinates.split(",")[1]));
                hotelSearchRSLocation.setDestinationGeoPoint(destinationLatLong);
                hotelSearchCriteria.setLocation(hotelSearchRSLocation);
            }
        }

        return hotelSearchCriteria;
    }

}
