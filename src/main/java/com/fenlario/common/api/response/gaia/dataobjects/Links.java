/*
 * Holds the list of AtlasLinks entries.
 */
package com.fenlario.common.api.response.gaia.dataobjects;

import java.util.ArrayList;
import java.util.List;

public class Links {
    /**
     * Starts as an empty list, so getAtlas returns non-null until setAtlas replaces it, possibly
     * with null.
     */
    private List<AtlasLinks> atlas = new ArrayList<AtlasLinks>();

    public List<AtlasLinks> getAtlas() {
        return atlas;
    }

    public void setAtlas(List<AtlasLinks> atlas) {
        this.atlas = atlas;
    }
}
