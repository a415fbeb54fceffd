package com.evdedex.api.response.types;

/**
 * The satisfaction survey of a conversation.
 */
public class CSAT {

    /**
     * Whether the survey was shown for a dialog; stored by its ordinal.
     */
    public enum CSAT_SHOW_STATUS {
        NO_VALUE,
        SHOWN,
        SKIPPED;

        public int getValue() {
            return ordinal();
        }

        public static CSAT_SHOW_STATUS parse(int ordinal) {
            return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : NO_VALUE;
        }
    }
}
