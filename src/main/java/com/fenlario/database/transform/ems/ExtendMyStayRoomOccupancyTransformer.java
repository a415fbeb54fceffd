/*
 * Converts room occupancy, a type nested inside the hotel solution classes, between response and
 * database forms by copying the adult and child counts.
 */
package com.fenlario.database.transform.ems;

import com.fenlario.database.objects.ems.DBExtendMyStayHotelSolution;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.ems.ExtendMyStayHotelSolution;

public class ExtendMyStayRoomOccupancyTransformer implements ITransformer<DBExtendMyStayHotelSolution.DBExtendMyStayRoomOccupancy, ExtendMyStayHotelSolution.RoomOccupancy> {
	@Override
	public DBExtendMyStayHotelSolution.DBExtendMyStayRoomOccupancy transformToDb(ExtendMyStayHotelSolution.RoomOccupancy roomOccupancy) {
		// Counts are copied as given with no range check, so zero or negative values survive; a
		// null source gives a new occupancy with neither count set by this method.
		DBExtendMyStayHotelSolution.DBExtendMyStayRoomOccupancy dbRoomOccupancy = new DBExtendMyStayHotelSolution.DBExtendMyStayRoomOccupancy();
		if (roomOccupancy != null) {
			dbRoomOccupancy.setAdultCount(roomOccupancy.getAdultCount());
			dbRoomOccupancy.setChildCount(roomOccupancy.getChildCount());
		}
        return dbRoomOccupancy;
	}

	@Override
	public ExtendMyStayHotelSolution.RoomOccupancy transformToRs(
			DBExtendMyStayHotelSolution.DBExtendMyStayRoomOccupancy dbRoomOccupancy) {
		// Reverse of transformToDb over the same two counts.
		ExtendMyStayHotelSolution.RoomOccupancy roomOccupancy = new ExtendMyStayHotelSolution.RoomOccupancy();
		if (dbRoomOccupancy != null) {
			roomOccupancy.setAdultCount(dbRoomOccupancy.getAdultCount());
			roomOccupancy.setChildCount(dbRoomOccupancy.getChildCount());
		}
		return roomOccupancy;
	}
}
