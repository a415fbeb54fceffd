package com.evdedex.infra;

/**
 * Which date of a conversation the history's maximum age counts from.
 */
public enum LPConversationHistoryMaxDaysDateType {
    startConversationDate,
    endConversationDate
}
