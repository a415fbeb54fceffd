package com.evdedex.api.response.model;

import org.json.JSONArray;

/**
 * Metadata sent along with a message or a delivery status: a JSON array of metadata objects.
 */
public class g_2 {

    private final JSONArray metadata;

    public g_2(JSONArray metadata) {
        this.metadata = metadata;
    }

    public JSONArray toJson() {
        return metadata;
    }
}
