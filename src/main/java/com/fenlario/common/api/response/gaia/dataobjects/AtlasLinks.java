/*
 * Mutable holder pairing a HasShadow and an IsChildOf object. Each is exposed through a plain
 * getter and setter with no checks, and stays null until set.
 */
package com.fenlario.common.api.response.gaia.dataobjects;

public class AtlasLinks {
    private HasShadow hasShadow;
    private IsChildOf isChildOf;

    public HasShadow getHasShadow() {
        return hasShadow;
    }

    public void setHasShadow(HasShadow hasShadow) {
        this.hasShadow = hasShadow;
    }

    public IsChildOf getIsChildOf() {
        return isChildOf;
    }

    public void setIsChildOf(IsChildOf isChildOf) {
        this.isChildOf = isChildOf;
    }
}
