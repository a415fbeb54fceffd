/*
 * Maps only the product vertical between database and response reservations; nested parts such as
 * duration and location are mapped by separate transformers in this package and are not touched
 * here.
 */
package com.fenlario.database.transform.common;

import com.fenlario.common.api.response.booking.Reservation;
import com.fenlario.database.objects.booking.DBReservation;
import com.fenlario.database.transform.ITransformer;

public class ReservationTransformer implements ITransformer<DBReservation, Reservation>
{
	@Override
	public DBReservation transformToDb(Reservation rs)
	{
		DBReservation result = new DBReservation();
		
		if(rs != null)
		{
			result.setProductVertical(rs.getProductVertical());
		}
		return result;
	}
	
	@Override
	public Reservation transformToRs(DBReservation db)
	{
		Reservation result = new Reservation();
		
		if(db != null)
		{
			result.setProductVertical(db.getProductVertical());
		}
		return result;
	}
}
