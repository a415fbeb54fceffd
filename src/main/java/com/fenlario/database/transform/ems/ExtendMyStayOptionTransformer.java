/*
 * Converts a stay extension option between response and database forms, carrying the earliest
 * start date, extension type, latest end date and maximum count in both directions.
 */
package com.fenlario.database.transform.ems;

import com.fenlario.database.objects.ems.DBExtendMyStayOption;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.ems.ExtendMyStayOption;

public class ExtendMyStayOptionTransformer implements ITransformer<DBExtendMyStayOption, ExtendMyStayOption> {
	@Override
	public DBExtendMyStayOption transformToDb(ExtendMyStayOption extendMyStayOption) {
		// A null option still produces a new object, so callers storing the result get a blank row
		// instead of a NullPointerException here.
		DBExtendMyStayOption dbExtendMyStayOption = new DBExtendMyStayOption();
		if(extendMyStayOption != null) {
			dbExtendMyStayOption.setEarliestStartDate(extendMyStayOption.getEarliestStartDate());
			dbExtendMyStayOption.setExtensionType(extendMyStayOption.getExtensionType());
			dbExtendMyStayOption.setLatestEndDate(extendMyStayOption.getLatestEndDate());
			dbExtendMyStayOption.setMaxCount(extendMyStayOption.getMaxCount());
		}
		return dbExtendMyStayOption;
	}

	@Override
	public ExtendMyStayOption transformToRs(DBExtendMyStayOption dbExtendMyStayOption) {
		// Reads the same four fields back; no ranges are checked, so a latest end date before the
		// earliest start passes through unchanged.
		ExtendMyStayOption extendMyStayOption = new ExtendMyStayOption();
		if(dbExtendMyStayOption != null) {
			extendMyStayOption.setEarliestStartDate(dbExtendMyStayOption.getEarliestStartDate());
			extendMyStayOption.setExtensionType(dbExtendMyStayOption.getExtensionType());
			extendMyStayOption.setLatestEndDate(dbExtendMyStayOption.getLatestEndDate());
			extendMyStayOption.setMaxCount(dbExtendMyStayOption.getMaxCount());
		}
		return extendMyStayOption;
	}
}
