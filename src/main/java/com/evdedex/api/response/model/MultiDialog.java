package com.evdedex.api.response.model;

/**
 * The dialogs of a conversation and the channel each one runs on.
 */
public class MultiDialog {

    /**
     * The channel of a dialog: messaging, or a co-browsing session.
     */
    public enum ChannelType {
        MESSAGING,
        COBROWSE;

        /**
         * @return the channel with that name; MESSAGING for an unknown or missing one
         */
        public static ChannelType parse(String name) {
            for (ChannelType type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return MESSAGING;
        }
    }
}
