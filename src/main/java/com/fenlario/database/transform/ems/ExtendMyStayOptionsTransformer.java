/*
 * Converts the top-level extend-my-stay options response to and from its stored form, carrying
 * only the location description.
 */
package com.fenlario.database.transform.ems;

import com.fenlario.database.objects.ems.DBExtendMyStayOptions;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.ems.ExtendMyStayOptionsRS;

import java.util.Date;

public class ExtendMyStayOptionsTransformer implements ITransformer<DBExtendMyStayOptions, ExtendMyStayOptionsRS> {

	@Override
	public DBExtendMyStayOptions transformToDb(ExtendMyStayOptionsRS rs) {
		DBExtendMyStayOptions response = new DBExtendMyStayOptions();
        if (rs != null) {
        	response.setLocationDescription(rs.getLocationDescription());
        	// Stamps the creation time in epoch milliseconds at conversion time, only for non-null
        	// input; transformToRs does not read it back, so it stays on the stored side.
        	response.setTimeCreated(new Date().getTime());
        }
        return response;
	}

	@Override
	public ExtendMyStayOptionsRS transformToRs(DBExtendMyStayOptions response) {
		ExtendMyStayOptionsRS rs = new ExtendMyStayOptionsRS();
		if (response != null) {
			rs.setLocationDescription(response.getLocationDescription());
		}
		return rs;
	}

}
