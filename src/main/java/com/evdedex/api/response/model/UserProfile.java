/*
 * Holds a participant's profile. Only id, nickname and type come from the constructor; the other
 * fields stay null until their setters run. The type never changes after construction, and
 * getFullName joins the two name parts.
 */
package com.evdedex.api.response.model;

import android.text.TextUtils;

/**
 * A participant's profile: id, nickname and type, names, avatar, employee id, description,
 * email, phone and private data.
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

    public String getId() { return id; }

    /**
     * Protected so only subclasses and the package can change the id and nickname after
     * construction.
     */
    protected void setId(String id) { this.id = id; }

    protected void setNicknameValue(String nickname) { this.nickname = nickname; }

    public String getNickname() { return nickname; }

    public UserType getType() { return type; }

    public String getFirstName() { return firstName; }

    public void setFirstName(String firstName) { this.firstName = firstName; }

    public String getLastName() { return lastName; }

    public void setLastName(String lastName) { this.lastName = lastName; }

    public String getAvatarUrl() { return avatarUrl; }

    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }

    public String getEmployeeId() { return employeeId; }

    public void setEmployeeId(String employeeId) { this.employeeId = employeeId; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getPhoneNumber() { return phoneNumber; }

    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public String getPrivateData() { return privateData; }

    public void setPrivateData(String privateData) { this.privateData = privateData; }

    /**
     * @return first and last name, as far as they are known
     */
    public String getFullName() {
        // An empty or null part becomes "", and trim removes the spare space. For example, "Ann"
        // and null give "Ann " and then "Ann"; two missing names give "".
        String name = (TextUtils.isEmpty(firstName) ? "" : firstName) + " " + (TextUtils.isEmpty(lastName) ? "" : lastName);
        return name.trim();
    }
}
