package resources;

import app.resources.FeatureFlagIds;

/**
 * The boolean resources the messaging model reads, by their fixed ids in FeatureFlagIds.
 */
public class BoolRes {
    public static final int pci_form_hide_logo = FeatureFlagIds.pci_form_hide_logo;
}
