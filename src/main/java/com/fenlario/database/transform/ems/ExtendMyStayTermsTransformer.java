/*
 * Converts the terms nested inside the hotel details response to and from their database form,
 * copying the terms-and-conditions info and the content in both directions.
 */
package com.fenlario.database.transform.ems;

import com.fenlario.database.objects.ems.DBExtendMyStayTerms;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.ems.ExtendMyStayHotelDetails;

public class ExtendMyStayTermsTransformer implements ITransformer<DBExtendMyStayTerms, ExtendMyStayHotelDetails.ExtendMyStayTerms> {
	@Override
	public DBExtendMyStayTerms transformToDb(ExtendMyStayHotelDetails.ExtendMyStayTerms extendMyStayTerms) {
		// Returns a new object even for null input, so a missing terms block becomes an empty
		// stored record.
		DBExtendMyStayTerms dbExtendMyStayTerms = new DBExtendMyStayTerms();
		if (extendMyStayTerms != null) {
			dbExtendMyStayTerms.setTermsAndConditionInfo(extendMyStayTerms.getTermsAndConditionInfo());
			dbExtendMyStayTerms.setContent(extendMyStayTerms.getContent());
		}
		return dbExtendMyStayTerms;
	}

	@Override
	public ExtendMyStayHotelDetails.ExtendMyStayTerms transformToRs(DBExtendMyStayTerms dbExtendMyStayTerms) {
		// Builds the nested response type directly with new, which compiles only because it is a
		// static nested class.
		ExtendMyStayHotelDetails.ExtendMyStayTerms extendMyStayTerms = new ExtendMyStayHotelDetails.ExtendMyStayTerms();
		if(dbExtendMyStayTerms != null) {
			extendMyStayTerms.setTermsAndConditionInfo(dbExtendMyStayTerms.getTermsAndConditionInfo());
			extendMyStayTerms.setContent(dbExtendMyStayTerms.getContent());
		}
		return extendMyStayTerms;
	}
}
