/*
 * Maps detailed locations between database and response forms; each method returns a new, empty
 * object of the target type without reading its argument, so null input is accepted.
 */
package com.fenlario.database.transform.common;

import com.fenlario.common.api.response.booking.Reservation.DetailedLocation;
import com.fenlario.database.objects.booking.DBReservation.DBDetailedLocation;
import com.fenlario.database.transform.ITransformer;

public class DetailedLocationTransformer implements ITransformer<DBDetailedLocation, DetailedLocation>
{
	@Override 
	public DBDetailedLocation transformToDb(DetailedLocation rs)
	{
		DBDetailedLocation result = new DBDetailedLocation();
		return result;
	}
	
	@Override 
	public DetailedLocation transformToRs(DBDetailedLocation db)
	{
		DetailedLocation result = new DetailedLocation();
		return result;
	}
}
