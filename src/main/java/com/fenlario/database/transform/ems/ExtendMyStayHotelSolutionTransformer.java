/*
 * Converts a hotel solution between its response form and its database form, copying search result
 * code, reference number, check-in and check-out dates, room nights, room count and bed type
 * description. Both methods return a newly constructed object and skip the copy on null input, so
 * neither ever returns null.
 */
package com.fenlario.database.transform.ems;

import com.fenlario.database.objects.ems.DBExtendMyStayHotelSolution;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.ems.ExtendMyStayHotelSolution;

public class ExtendMyStayHotelSolutionTransformer implements ITransformer<DBExtendMyStayHotelSolution, ExtendMyStayHotelSolution> {
	@Override
	public DBExtendMyStayHotelSolution transformToDb(ExtendMyStayHotelSolution extendMyStayHotelSolution) {
		// Only the seven fields below are carried; the nested room occupancy type is converted
		// separately by ExtendMyStayRoomOccupancyTransformer.
		DBExtendMyStayHotelSolution dbExtendMyStayHotelSolution = new DBExtendMyStayHotelSolution();
		if(extendMyStayHotelSolution != null) {
			dbExtendMyStayHotelSolution.setSearchResultCode(extendMyStayHotelSolution.getSearchResultCode());
			dbExtendMyStayHotelSolution.setFenlarioRefNumber(extendMyStayHotelSolution.getFenlarioRefNumber());
			// Dates pass through as whatever type the getters return, with no parsing or format
			// change, so both classes need compatible types for these fields.
			dbExtendMyStayHotelSolution.setCheckInDate(extendMyStayHotelSolution.getCheckInDate());
			dbExtendMyStayHotelSolution.setCheckOutDate(extendMyStayHotelSolution.getCheckOutDate());
			dbExtendMyStayHotelSolution.setRoomNights(extendMyStayHotelSolution.getRoomNights());
			dbExtendMyStayHotelSolution.setRoomCount(extendMyStayHotelSolution.getRoomCount());
			dbExtendMyStayHotelSolution.setBedTypeDescription(extendMyStayHotelSolution.getBedTypeDescription());
		}
		return dbExtendMyStayHotelSolution;
	}

	@Override
	public ExtendMyStayHotelSolution transformToRs(DBExtendMyStayHotelSolution dbExtendMyStayHotelSolution) {
		// Same field list as transformToDb in reverse, so a record written and read back keeps
		// these seven values.
		ExtendMyStayHotelSolution extendMyStayHotelSolution = new ExtendMyStayHotelSolution();
		if (dbExtendMyStayHotelSolution != null) {
			extendMyStayHotelSolution.setSearchResultCode(dbExtendMyStayHotelSolution.getSearchResultCode());
			extendMyStayHotelSolution.setFenlarioRefNumber(dbExtendMyStayHotelSolution.getFenlarioRefNumber());
			extendMyStayHotelSolution.setCheckInDate(dbExtendMyStayHotelSolution.getCheckInDate());
			extendMyStayHotelSolution.setCheckOutDate(dbExtendMyStayHotelSolution.getCheckOutDate());
			extendMyStayHotelSolution.setRoomNights(dbExtendMyStayHotelSolution.getRoomNights());
			extendMyStayHotelSolution.setRoomCount(dbExtendMyStayHotelSolution.getRoomCount());
			extendMyStayHotelSolution.setBedTypeDescription(dbExtendMyStayHotelSolution.getBedTypeDescription());
		}
		return extendMyStayHotelSolution;
	}
}
