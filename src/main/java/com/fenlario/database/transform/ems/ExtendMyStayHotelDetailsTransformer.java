/*
 * Maps hotel details between the API response object and its database counterpart in both
 * directions, copying the same five fields: name, email, star rating and the check-in and
 * check-out time texts. Each direction builds a new target object and fills it only when the
 * source is non-null.
 */
package com.fenlario.database.transform.ems;

import com.fenlario.database.objects.ems.DBExtendMyStayHotelDetails;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.ems.ExtendMyStayHotelDetails;

public class ExtendMyStayHotelDetailsTransformer implements ITransformer<DBExtendMyStayHotelDetails, ExtendMyStayHotelDetails> {
	@Override
	public DBExtendMyStayHotelDetails transformToDb(ExtendMyStayHotelDetails extendMyStayHotelDetails) {
		// A new object is always returned, so a null source yields an empty record rather than
		// null and callers need no null check.
		DBExtendMyStayHotelDetails dbExtendMyStayHotelDetails = new DBExtendMyStayHotelDetails();
		if (extendMyStayHotelDetails != null) {
			dbExtendMyStayHotelDetails.setHotelName(extendMyStayHotelDetails.getHotelName());
			dbExtendMyStayHotelDetails.setEmail(extendMyStayHotelDetails.getEmail());
			dbExtendMyStayHotelDetails.setStarRating(extendMyStayHotelDetails.getStarRating());
			dbExtendMyStayHotelDetails.setCheckInTimeText(extendMyStayHotelDetails.getCheckInTimeText());
			dbExtendMyStayHotelDetails.setCheckOutTimeText(extendMyStayHotelDetails.getCheckOutTimeText());
		}
		return dbExtendMyStayHotelDetails;
	}

	@Override
	public ExtendMyStayHotelDetails transformToRs(DBExtendMyStayHotelDetails dbExtendMyStayHotelDetails) {
		// Mirror of transformToDb; any field added to one direction must be added here too or it
		// is lost on a round trip.
		ExtendMyStayHotelDetails extendMyStayHotelDetails = new ExtendMyStayHotelDetails();
		if(dbExtendMyStayHotelDetails != null) {
			extendMyStayHotelDetails.setHotelName(dbExtendMyStayHotelDetails.getHotelName());
			extendMyStayHotelDetails.setEmail(dbExtendMyStayHotelDetails.getEmail());
			extendMyStayHotelDetails.setStarRating(dbExtendMyStayHotelDetails.getStarRating());
			extendMyStayHotelDetails.setCheckInTimeText(dbExtendMyStayHotelDetails.getCheckInTimeText());
			extendMyStayHotelDetails.setCheckOutTimeText(dbExtendMyStayHotelDetails.getCheckOutTimeText());
		}
		return extendMyStayHotelDetails;
	}
}
