/*
 * Copies the start and end dates and the check-in and check-out times between database and
 * response duration objects, field by field in both directions.
 */
package com.fenlario.database.transform.common;

import com.fenlario.common.api.response.booking.Reservation.Duration;
import com.fenlario.database.objects.booking.DBReservation.DBDuration;
import com.fenlario.database.transform.ITransformer;

public class DurationTransformer implements ITransformer<DBDuration, Duration>
{
	private Class<DBDuration> clazz = DBDuration.class;
	
	@Override
	public DBDuration transformToDb(Duration rs)
	{
		DBDuration result = new DBDuration();
		
		// A null input still yields a non-null, empty result, so callers never need a null check
		// on the return.
		if(rs != null)
		{
			result.setStartDate(rs.getStartDate());
			result.setEndDate(rs.getEndDate());
			result.setCheckInTime(rs.getCheckInTime());
			result.setCheckOutTime(rs.getCheckOutTime());
		}
		return result;
	}
	
	@Override
	public Duration transformToRs(DBDuration duration)
	{
		Duration result = new Duration();
		
		if(duration != null)
		{
			result.setStartDate(duration.getStartDate());
			result.setEndDate(duration.getEndDate());
			result.setCheckInTime(duration.getCheckInTime());
			result.setCheckOutTime(duration.getCheckOutTime());
		}
		return result;
	}
}
