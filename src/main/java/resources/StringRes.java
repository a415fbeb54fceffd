/*
 * Constants holding the string resource ids the messaging model reads, copied from StringResources
 * so callers depend on this class alone.
 */
package resources;

import app.resources.StringResources;

/**
 * The string resources the messaging model reads, by their fixed ids in StringResources.
 */
public class StringRes {
    public static final int lp_new_message = StringResources.lp_new_message;
    public static final int pci_form_font_name = StringResources.pci_form_font_name;
    public static final int lp_date_time_format = StringResources.lp_date_time_format;
    public static final int lp_conversation_ended_by_you = StringResources.lp_conversation_ended_by_you;
    public static final int lp_conversation_ended_by_agent_with_name = StringResources.lp_conversation_ended_by_agent_with_name;
    public static final int lp_conversation_ended_by_agent_no_name = StringResources.lp_conversation_ended_by_agent_no_name;
}
