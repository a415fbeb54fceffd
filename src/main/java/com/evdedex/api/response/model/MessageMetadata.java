package com.evdedex.api.response.model;

import org.json.JSONArray;

/**
 * Metadata sent along with a message or a delivery status: a JSON array of metadata objects.
 */
public class MessageMetadata {

    private final JSONArray metadata;

    public MessageMetadata(JSONArray metadata) {
        this.metadata = metadata;
    }

    public JSONArray toJson() {
        return metadata;
    }
}
