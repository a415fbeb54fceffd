/*
 * Carries the settings for showing conversation history through an Android Parcel: an enabled
 * flag, an optional CampaignInfo, which conversations to show, and a day limit with its date
 * basis. The field defaults describe an unfiltered view, and hasHistoryFilter reports whether the
 * settings differ from that.
 */
package com.evdedex.infra;

import android.os.Parcel;
import android.os.Parcelable;

public class ConversationViewParams implements Parcelable {

    boolean enabled = false;
    CampaignInfo campaignInfo;
    LPConversationsHistoryStateToDisplay stateToDisplay = LPConversationsHistoryStateToDisplay.ALL;
    LPConversationHistoryMaxDaysDateType maxDaysDateType = LPConversationHistoryMaxDaysDateType.startConversationDate;
    /**
     * -1 is the default and means no day limit; hasHistoryFilter treats only this value as
     * unlimited.
     */
    int maxDays = -1;

    public ConversationViewParams() {

    }

    @Override
    public String toString() {
        return "State To Display = " + stateToDisplay.name() + ", Max Days = " + maxDays + ", Max Days Type = " + maxDaysDateType.name();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the parcel constructor: flag byte, campaign info, max days,
        // then the two enum ordinals.
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeParcelable(this.campaignInfo, flags);
        dest.writeInt(this.maxDays);
        // Enums travel as ordinals, so reordering or removing constants in either enum changes how
        // existing parcels decode, and an out-of-range value makes values()[...] throw.
        dest.writeInt(this.maxDaysDateType.ordinal());
        dest.writeInt(this.stateToDisplay.ordinal());
    }

    protected ConversationViewParams(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.campaignInfo = in.readParcelable(CampaignInfo.class.getClassLoader());
        this.maxDays = in.readInt();
        this.maxDaysDateType = LPConversationHistoryMaxDaysDateType.values()[in.readInt()];
        this.stateToDisplay = LPConversationsHistoryStateToDisplay.values()[in.readInt()];
    }

    public static final Creator<ConversationViewParams> CREATOR = new Creator<ConversationViewParams>() {
        @Override
        public ConversationViewParams createFromParcel(Parcel source) {
            return new ConversationViewParams(source);
        }

        @Override
        public ConversationViewParams[] newArray(int size) {
            return new ConversationViewParams[size];
        }
    };

    public boolean isEnabled() {
        return enabled;
    }

    public CampaignInfo getCampaignInfo() {
        return campaignInfo;
    }

    public LPConversationHistoryMaxDaysDateType getMaxDaysDateType() {
        return maxDaysDateType;
    }

    public int getMaxDays() {
        return maxDays;
    }

    public LPConversationsHistoryStateToDisplay getStateToDisplay() {
        return stateToDisplay;
    }

    public boolean hasHistoryFilter() {
        // False only for the default pair of ALL and -1; e.g. ALL with maxDays 30, or any other
        // state with -1, yields true.
        return !(stateToDisplay == LPConversationsHistoryStateToDisplay.ALL && maxDays == -1);
    }
}
