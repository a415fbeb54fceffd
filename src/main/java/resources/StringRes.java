package resources;

import app.resources.StringResources;

/**
 * The string resources the messaging model reads, by their fixed ids in StringResources.
 */
public class StringRes {
    public static final int lp_new_message = StringResources.lp_new_message;
    public static final int pci_form_font_name = StringResources.pci_form_font_name;
}
