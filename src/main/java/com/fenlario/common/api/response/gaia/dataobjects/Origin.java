/*
 * Wraps one Atlas object, null until set, with a getter and setter.
 */
package com.fenlario.common.api.response.gaia.dataobjects;

public class Origin {
    private Atlas atlas;

    public Atlas getAtlas() {
        return atlas;
    }

    public void setAtlas(Atlas atlas) {
        this.atlas = atlas;
    }
}
