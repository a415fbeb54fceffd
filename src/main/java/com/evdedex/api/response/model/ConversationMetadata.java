package com.evdedex.api.response.model;

/**
 * A conversation as the history service lists it.
 */
public class ConversationMetadata {
}
