package com.evdedex.api.response.types;

/**
 * How fast the consumer asked to be answered (time to response).
 */
public enum TTRType {
    NORMAL,
    URGENT,
    PRIORITIZED
}
