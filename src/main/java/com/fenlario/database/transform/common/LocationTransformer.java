/*
 * Copies the analytics, origin and destination location values between database and response
 * forms, one field each way.
 */
package com.fenlario.database.transform.common;

import com.fenlario.common.api.response.booking.Reservation.Location;
import com.fenlario.database.objects.booking.DBReservation.DBLocation;
import com.fenlario.database.transform.ITransformer;

public class LocationTransformer implements ITransformer<DBLocation, Location>
{
	@Override
	public DBLocation transformToDb(Location rs)
	{
		DBLocation result = new DBLocation();

		// A null source leaves all three fields at their defaults in a new object, so the result
		// is never null.
		if (rs != null)
		{
			result.setAnalyticsLocation(rs.getAnalyticsLocation());
			result.setOriginalLocation(rs.getOriginalLocation());
			result.setDestinationLocation(rs.getDestinationLocation());
		}

		return result;
	}

	@Override
	public Location transformToRs(DBLocation db)
	{
		Location result = new Location();

		// Same null rule as transformToDb.
		if (db != null)
		{
			result.setAnalyticsLocation(db.getAnalyticsLocation());
			result.setOriginalLocation(db.getOriginalLocation());
			result.setDestinationLocation(db.getDestinationLocation());
		}

		return result;
	}
}
