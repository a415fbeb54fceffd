/*
 * Extends a UserProfile with an account id, an encrypted payload and its encryption version. The
 * copy constructor carries the base profile fields over one by one, and two setters write onto the
 * same id field.
 */
package app.dialogs;

import android.text.TextUtils;

import com.evdedex.api.response.model.UserProfile;
import com.evdedex.infra.utils.EncryptionVersion;

public class EncryptedUserProfile extends UserProfile {

    private String encryptedData;
    private String accountId;
    private EncryptionVersion encryptionVersion;

    public EncryptedUserProfile(String id, String nickname, UserType type) {
        super(id, nickname, type);
    }

    /**
     * setUserId and setOriginatorId both write the one id, so whichever is called last wins.
     */
    public void setUserId(String userId) {
        setId(userId);
    }

    public void setOriginatorId(String originatorId) {
        setId(originatorId);
    }

    public void setNickname(String nickname) {
        setNicknameValue(nickname);
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * @return the name the consumer knows the participant by: the nickname, else the first name
     */
    public String getName() {
        // Uses the first name when the nickname is null or empty; the result can still be empty if
        // both are.
        return TextUtils.isEmpty(getNickname()) ? getFirstName() : getNickname();
    }

    /**
     * accountId, encryptedData and encryptionVersion are not copied and stay null until their
     * setters are called.
     */
    public EncryptedUserProfile(UserProfile profile) {
        super(profile.getId(), profile.getNickname(), profile.getType());

        setFirstName(profile.getFirstName());
        setLastName(profile.getLastName());

        setAvatarUrl(profile.getAvatarUrl());

        setEmployeeId(profile.getEmployeeId());

        setDescription(profile.getDescription());
        setEmail(profile.getEmail());
        setPhoneNumber(profile.getPhoneNumber());

        setPrivateData(profile.getPrivateData());
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public EncryptionVersion getEncryptionVersion() {
        return encryptionVersion;
    }

    /**
     * True only when id, nickname and full name are all null or empty; fields such as email are
     * not checked.
     */
    public boolean isEmptyProfile() {
        return TextUtils.isEmpty(getId()) &&
                TextUtils.isEmpty(getNickname()) &&
                TextUtils.isEmpty(getFullName());
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public void setEncryptionVersion(EncryptionVersion encryptionVersion) {
        this.encryptionVersion = encryptionVersion;
    }
}
