/*
 * Copies a supplier's name and phone number between database and response forms.
 */
package com.fenlario.database.transform.common;

import com.fenlario.common.api.response.booking.Supplier;
import com.fenlario.database.objects.booking.DBSupplier;
import com.fenlario.database.transform.ITransformer;

public class SupplierTransformer implements ITransformer<DBSupplier, Supplier>
{
	@Override
	public DBSupplier transformToDb(Supplier rs)
	{
		DBSupplier result = new DBSupplier();

		// Null input yields an empty supplier, never null, so the output can be stored or returned
		// directly.
		if (rs != null)
		{
			result.setName(rs.getName());
			result.setPhoneNumber(rs.getPhoneNumber());
		}

		return result;
	}

	@Override
	public Supplier transformToRs(DBSupplier db)
	{
		Supplier result = new Supplier();

		if (db != null)
		{
			result.setName(db.getName());
			result.setPhoneNumber(db.getPhoneNumber());
		}

		return result;
	}
}
