/*
 * Converts hotel tag info between the database object and the API response in both directions,
 * copying id, short description, long description and teaser one field at a time.
 */
package com.fenlario.database.transform.search.hotel;

import com.fenlario.database.objects.search.hotel.DBTagInfo;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.geo.TagInfo;

public class TagInfoTransformer implements ITransformer<DBTagInfo, TagInfo> {

    @Override
    public TagInfo transformToRs(DBTagInfo object) {
        TagInfo rs = new TagInfo();
        // A null input yields an empty TagInfo rather than null, so the caller gets an object back
        // either way.
        if(object != null){
            rs.setId(object.getTagInfoId());
            rs.setShortDesc(object.getShortDesc());
            rs.setLongDesc(object.getLongDesc());
            rs.setTeaser(object.getTeaser());
        }
        return rs;
    }

    @Override
    public DBTagInfo transformToDb(TagInfo object) {
        DBTagInfo db = new DBTagInfo();
        if(object != null){
            // The response id is stored as tagInfoId; the other three fields keep the same names
            // on both sides.
            db.setTagInfoId(object.getId());
            db.setShortDesc(object.getShortDesc());
            db.setLongDesc(object.getLongDesc());
            db.setTeaser(object.getTeaser());
        }
        return db;
    }
}
