package com.evdedex.messaging.model;

/**
 * An agent's details as the conversation screen shows them: first name, last name, avatar url,
 * employee id and nickname.
 */
public class AgentData {
    public String firstName;
    public String lastName;
    public String avatarUrl;
    public String employeeId;
    public String nickname;
}
