/*
 * Describes how a user signs in, as an authentication type plus user id, account id, auth code and
 * tags, and carries it through an Android Parcel. The no-argument constructor defaults to SIGN_UP,
 * and isAuthenticated is true only for AUTH.
 */
package com.evdedex.infra;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LPAuthenticationParams implements Parcelable {

    public enum LPAuthenticationType {
        SIGN_UP,
        UN_AUTH,
        AUTH
    }

    private String userId;
    private String accountId;
    private String authCode;
    private LPAuthenticationType authenticationType;
    private List<String> tags;

    public LPAuthenticationParams() {
        this(LPAuthenticationType.SIGN_UP);
    }

    protected LPAuthenticationParams(Parcel in) {
        userId = in.readString();
        accountId = in.readString();
        authCode = in.readString();
        // Tags sit between the strings and the type ordinal; a null list written by
        // writeStringList is read back as null.
        tags = in.createStringArrayList();
        // -1 marks a null type and leaves authenticationType null; any other value indexes the
        // enum constants, so their order must stay stable.
        int temp = in.readInt();
        if (temp != -1) {
            authenticationType = LPAuthenticationType.values()[temp];
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(accountId);
        dest.writeString(authCode);
        dest.writeStringList(tags);
        // Null is written as -1 because ordinal() cannot be called on a null reference.
        dest.writeInt(authenticationType == null ? -1 : authenticationType.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LPAuthenticationParams> CREATOR = new Creator<LPAuthenticationParams>() {
        @Override
        public LPAuthenticationParams createFromParcel(Parcel in) {
            return new LPAuthenticationParams(in);
        }

        @Override
        public LPAuthenticationParams[] newArray(int size) {
            return new LPAuthenticationParams[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public LPAuthenticationType getAuthenticationType() {
        return authenticationType;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public boolean isAuthenticated() {
        return authenticationType == LPAuthenticationType.AUTH;
    }

    /**
     * Sets only the type; ids, auth code and tags stay null unless restored from a parcel.
     */
    public LPAuthenticationParams(LPAuthenticationType authenticationType) {
        this.authenticationType = authenticationType;
    }
}
