package com.evdedex.api.response.types;

/**
 * The kind of a dialog: the conversation's main dialog, or the survey after it.
 */
public enum DialogType {
    MAIN,
    POST_SURVEY;

    /**
     * @return the type with that name; MAIN for an unknown or missing one
     */
    public static DialogType parse(String name) {
        for (DialogType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return MAIN;
    }
}
