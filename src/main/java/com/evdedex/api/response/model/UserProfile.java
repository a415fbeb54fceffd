package com.evdedex.api.response.model;

import android.text.TextUtils;

/**
 * A participant's profile: id, nickname and type, names, avatar, employee id, description,
 * email, phone and private data. The one-letter accessors are the same fields under the names
 * the copying code uses.
 */
public class UserProfile {

    /**
     * Who the participant is.
     */
    public enum UserType {
        CONSUMER,
        AGENT,
        BRAND,
        CONTROLLER
    }

    private String id;
    private String nickname;
    private final UserType type;
    private String firstName;
    private String lastName;
    private String avatarUrl;
    private String employeeId;
    private String description;
    private String email;
    private String phoneNumber;
    private String privateData;

    public UserProfile(String id, String nickname, UserType type) {
        this.id = id;
        this.nickname = nickname;
        this.type = type;
    }

    public String e() { return id; }

    protected void setId(String id) { this.id = id; }

    protected void setNicknameValue(String nickname) { this.nickname = nickname; }

    public String g() { return nickname; }

    public UserType n() { return type; }

    public String h() { return firstName; }

    public void u(String firstName) { this.firstName = firstName; }

    public String j() { return lastName; }

    public void x(String lastName) { this.lastName = lastName; }

    public String b() { return avatarUrl; }

    public void o(String avatarUrl) { this.avatarUrl = avatarUrl; }

    public String m() { return employeeId; }

    public void A(String employeeId) { this.employeeId = employeeId; }

    public String c() { return description; }

    public void p(String description) { this.description = description; }

    public String d() { return email; }

    public void q(String email) { this.email = email; }

    public String l() { return phoneNumber; }

    public void z(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public String k() { return privateData; }

    public void y(String privateData) { this.privateData = privateData; }

    /**
     * @return first and last name, as far as they are known
     */
    public String i() {
        String name = (TextUtils.isEmpty(firstName) ? "" : firstName) + " " + (TextUtils.isEmpty(lastName) ? "" : lastName);
        return name.trim();
    }

    public String getFirstName() { return h(); }

    public String getLastName() { return j(); }

    public String getAvatarUrl() { return b(); }

    public String getEmployeeId() { return m(); }

    public String getNickname() { return g(); }
}
