/*
 * Maps a link's href, method and rel between API and database objects. Saving turns a null link
 * into an empty object and null fields into empty strings, while loading copies the three fields
 * back unchanged.
 */
package com.fenlario.database.transform.trips.summary;

import com.fenlario.common.api.response.mytrips.summary.Link;
import com.fenlario.database.objects.trips.summary.DBLink;
import com.fenlario.database.transform.ITransformer;

public class LinkTransformer implements ITransformer<DBLink,Link> {

    @Override
    public DBLink transformToDb(Link rsObj) {
        DBLink dbObj=new DBLink();
        if (rsObj != null) {
            dbObj.setHref(rsObj.getHref()==null?"":rsObj.getHref());
            dbObj.setMethod(rsObj.getMethod()==null?"":rsObj.getMethod());
            dbObj.setRel(rsObj.getRel()!=null?rsObj.getRel():"");
        }
        return dbObj;
    }

    @Override
    public Link transformToRs(DBLink dbObj) {
        Link rsObj = new Link();
        // Requires a non-null dbObj.
        rsObj.setHref(dbObj.getHref());
        rsObj.setMethod(dbObj.getMethod());
        rsObj.setRel(dbObj.getRel());
        return rsObj;
    }
}
