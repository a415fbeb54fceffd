/*
 * Converts coordinates between response and database forms, narrowing latitude and longitude to
 * float on both paths.
 */
package com.fenlario.database.transform.common.geo;

import com.fenlario.common.api.LatLong;
import com.fenlario.database.objects.common.geo.DBLatLong;
import com.fenlario.database.transform.ITransformer;

public class LatLongTransformer implements ITransformer<DBLatLong, LatLong>
{
	@Override
	public DBLatLong transformToDb(LatLong rs)
	{
		DBLatLong dbll = new DBLatLong();
		if (rs != null)
		{
			// Calling floatValue needs non-null boxed coordinates; a float keeps about seven
			// significant digits, so finer precision is dropped.
			dbll.setLatitude(rs.getLatitude().floatValue());
			dbll.setLongitude(rs.getLongitude().floatValue());
		}
		return dbll;
	}

	@Override
	public LatLong transformToRs(DBLatLong db)
	{
		LatLong ll = new LatLong();
		if (db != null)
		{
			ll.setLatitude((float) db.getLatitude());
			ll.setLongitude((float) db.getLongitude());
		}
		return ll;
	}
}
