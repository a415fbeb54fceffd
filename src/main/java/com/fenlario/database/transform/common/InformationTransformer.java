/*
 * Copies the confirmation code and booking status between database and response forms of
 * reservation information.
 */
package com.fenlario.database.transform.common;

import com.fenlario.common.api.response.booking.Reservation.Information;
import com.fenlario.database.objects.booking.DBReservation.DBInformation;
import com.fenlario.database.transform.ITransformer;

public class InformationTransformer implements ITransformer<DBInformation, Information>
{
	@Override
	public DBInformation transformToDb(Information rs)
	{
		DBInformation result = new DBInformation();
		
		// Null input gives an empty object rather than null; both fields are copied as they are,
		// with no conversion or validation.
		if(rs != null)
		{
			result.setConfirmationCode(rs.getConfirmationCode());
			result.setBookingStatus(rs.getBookingStatus());
		}
		return result;
	}
	
	@Override
	public Information transformToRs(DBInformation db)
	{
		Information result = new Information();
		
		if(db != null)
		{
			result.setConfirmationCode(db.getConfirmationCode());
			result.setBookingStatus(db.getBookingStatus());
		}
		return result;
	}
}
