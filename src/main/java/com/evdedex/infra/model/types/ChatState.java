package com.evdedex.infra.model.types;

/**
 * What the consumer is doing in the conversation, as the agent is told: typing (COMPOSING) or
 * not (ACTIVE).
 */
public enum ChatState {
    ACTIVE,
    COMPOSING
}
