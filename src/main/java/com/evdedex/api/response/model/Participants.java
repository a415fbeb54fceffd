package com.evdedex.api.response.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The participants of a conversation or dialog, by role: consumers (a_5), agents (b), the
 * assigned agent (f), and every participant (g). Read from a JSON array of {"id", "role"}.
 */
public class Participants {

    public enum ParticipantRole {
        CONSUMER,
        AGENT,
        ASSIGNED_AGENT,
        CONTROLLER,
        MANAGER
    }


    public String[] a_5 = new String[0];
    public String[] b = new String[0];
    public String[] f = new String[0];
    public String[] g = new String[0];

    public Participants() {
    }

    public Participants(JSONArray participants) {
        List<String> consumers = new ArrayList<>();
        List<String> agents = new ArrayList<>();
        List<String> assigned = new ArrayList<>();
        List<String> all = new ArrayList<>();
        for (int i = 0; participants != null && i < participants.length(); i++) {
            JSONObject participant = participants.optJSONObject(i);
            String id = participant.optString("id");
            String role = participant.optString("role");
            all.add(id);
            if ("CONSUMER".equals(role)) {
                consumers.add(id);
            } else if ("ASSIGNED_AGENT".equals(role)) {
                assigned.add(id);
            } else if ("AGENT".equals(role)) {
                agents.add(id);
            }
        }
        a_5 = consumers.toArray(new String[0]);
        b = agents.toArray(new String[0]);
        f = assigned.toArray(new String[0]);
        g = all.toArray(new String[0]);
    }
}
