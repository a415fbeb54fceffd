/*
 * Maps one terms entry, with its content text and terms-and-condition info, to extendMyStayTerms
 * as a child of one DBExtendMyStayHotelDetails row. The parent reaches these rows through its
 * foreign collection, which ORMLite fills by matching extend_my_stay_hotel_details_id against the
 * parent's id.
 */
package com.fenlario.database.objects.ems;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "extendMyStayTerms")
public class DBExtendMyStayTerms {

    @DatabaseField(generatedId = true)
    protected long id;

    @DatabaseField(columnName = "content") protected String mContent;
    @DatabaseField(columnName = "terms_and_condition_info") protected String mTermsAndConditionInfo;

    /**
     * Only the parent's generated id is stored, so the parent must be created first to have an id
     * to store. A row read back carries a parent with just that id set.
     */
    @DatabaseField(columnName = "extend_my_stay_hotel_details_id", foreign = true)
    protected DBExtendMyStayHotelDetails mExtendMyStayHotelDetails;

    public static final String CONTENT_FIELD_NAME = "content";
    public static final String TERMS_AND_CONDITION_INFO_FIELD_NAME = "terms_and_condition_info";

    public String getContent() {
        return mContent;
    }

    public DBExtendMyStayHotelDetails getExtendMyStayHotelDetails() {
        return mExtendMyStayHotelDetails;
    }

    public long getId() {
        return id;
    }

    public String getTermsAndConditionInfo() {
        return mTermsAndConditionInfo;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setExtendMyStayHotelDetails(
            DBExtendMyStayHotelDetails extendMyStayHotelDetails) {
        this.mExtendMyStayHotelDetails = extendMyStayHotelDetails;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTermsAndConditionInfo(String termsAndConditionInfo) {
        this.mTermsAndConditionInfo = termsAndConditionInfo;
    }
}
