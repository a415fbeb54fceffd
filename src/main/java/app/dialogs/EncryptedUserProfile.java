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

    public void setAvatarUrl(String avatarUrl) {
        o(avatarUrl);
    }

    public void setDescription(String description) {
        p(description);
    }

    public void setEmployeeId(String employeeId) {
        A(employeeId);
    }

    /**
     * @return the name the consumer knows the participant by: the nickname, else the first name
     */
    public String getName() {
        return TextUtils.isEmpty(g()) ? h() : g();
    }

    /**
     * encryptedData and encryptionVersion are not copied and stay null.
     */
    public EncryptedUserProfile(UserProfile profile) {
        super(profile.e(), profile.g(), profile.n());

        u(profile.h());
        x(profile.j());

        o(profile.b());

        A(profile.m());

        p(profile.c());
        q(profile.d());
        z(profile.l());

        y(profile.k());
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public EncryptionVersion getEncryptionVersion() {
        return encryptionVersion;
    }

    /**
     * True only when all three values are null or empty.
     */
    public boolean isEmptyProfile() {
        return TextUtils.isEmpty(e()) &&
                TextUtils.isEmpty(g()) &&
                TextUtils.isEmpty(i());
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public void setEncryptionVersion(EncryptionVersion encryptionVersion) {
        this.encryptionVersion = encryptionVersion;
    }
}
