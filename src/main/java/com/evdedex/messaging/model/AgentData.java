package com.evdedex.messaging.model;

/**
 * An agent's details as the conversation screen shows them: first name (a), last name (b),
 * avatar url (c), employee id (d) and nickname (e).
 */
public class AgentData {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
}
