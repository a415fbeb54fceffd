/*
 * Holds a campaign's two numeric ids and four string ids and carries them across an Android
 * Parcel. The parcel constructor and writeToParcel form a pair that must read and write the same
 * fields in the same order. CREATOR lets the framework rebuild instances through that constructor,
 * and the getters expose every field except connectorId.
 */
package com.evdedex.infra;

import android.os.Parcel;
import android.os.Parcelable;

public class CampaignInfo implements Parcelable {


    private Long campaignId;
    private Long engagementId;
    private String sessionId;
    private String visitorId;
    private String contextId;
    private String connectorId;

    protected CampaignInfo(Parcel in) {
        // A flag byte of 0 means the Long was null and no long follows; any other value means a
        // long follows, e.g. bytes 1 then 42 decode to campaignId 42.
        if (in.readByte() == 0) {
            campaignId = null;
        } else {
            campaignId = in.readLong();
        }
        if (in.readByte() == 0) {
            engagementId = null;
        } else {
            engagementId = in.readLong();
        }
        // Strings come after both id blocks, in the order session, visitor, context, connector;
        // reordering here without matching writeToParcel would shift every value into the wrong
        // field.
        sessionId = in.readString();
        visitorId = in.readString();
        contextId = in.readString();
        connectorId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte goes before each nullable Long because a parcel long cannot encode null,
        // and unboxing a null campaignId into writeLong would throw.
        if (campaignId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(campaignId);
        }
        if (engagementId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(engagementId);
        }
        dest.writeString(sessionId);
        dest.writeString(visitorId);
        dest.writeString(contextId);
        dest.writeString(connectorId);
    }

    public static final Creator<CampaignInfo> CREATOR = new Creator<CampaignInfo>() {
        @Override
        public CampaignInfo createFromParcel(Parcel in) {
            return new CampaignInfo(in);
        }

        @Override
        public CampaignInfo[] newArray(int size) {
            return new CampaignInfo[size];
        }
    };

    public Long getCampaignId() {
        return campaignId;
    }

    public String getContextId() {
        return contextId;
    }

    public Long getEngagementId() {
        return engagementId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVisitorId() {
        return visitorId;
    }

    @Override
    public String toString() {
        return "CampaignInfo{" +
                "mCampaignId=" + campaignId +
                ", mEngagementId=" + engagementId +
                ", mSessionId=" + sessionId +
                ", mVisitorId=" + visitorId +
                ", mContextId=" + contextId +
                ", mConnectorId=" + connectorId +
                "}";
    }
}
