/*
 * Sorts a JSON participant list into role arrays in one pass. Every id also goes into all. The
 * arrays start empty and are never null.
 */
package com.evdedex.api.response.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The participants of a conversation or dialog, by role: consumers, agents, the assigned agent,
 * and every participant (all). Read from a JSON array of {"id", "role"}.
 */
public class Participants {

    public enum ParticipantRole {
        CONSUMER,
        AGENT,
        ASSIGNED_AGENT,
        CONTROLLER,
        MANAGER
    }


    public String[] consumers = new String[0];
    public String[] agents = new String[0];
    public String[] assignedAgents = new String[0];
    public String[] all = new String[0];

    public Participants() {
    }

    public Participants(JSONArray participants) {
        List<String> consumers = new ArrayList<>();
        List<String> agents = new ArrayList<>();
        List<String> assigned = new ArrayList<>();
        List<String> all = new ArrayList<>();
        // A null array skips the loop, so all four arrays end empty.
        for (int i = 0; participants != null && i < participants.length(); i++) {
            JSONObject participant = participants.optJSONObject(i);
            // optString gives "" for a missing id or role, so such an entry still goes into all
            // under an empty id.
            String id = participant.optString("id");
            String role = participant.optString("role");
            all.add(id);
            // Each id lands in at most one role list. CONTROLLER, MANAGER and unknown roles appear
            // only in all; for example, {"id":"x","role":"MANAGER"} adds "x" to all alone.
            if ("CONSUMER".equals(role)) {
                consumers.add(id);
            } else if ("ASSIGNED_AGENT".equals(role)) {
                assigned.add(id);
            } else if ("AGENT".equals(role)) {
                agents.add(id);
            }
        }
        this.consumers = consumers.toArray(new String[0]);
        this.agents = agents.toArray(new String[0]);
        this.assignedAgents = assigned.toArray(new String[0]);
        this.all = all.toArray(new String[0]);
    }
}
