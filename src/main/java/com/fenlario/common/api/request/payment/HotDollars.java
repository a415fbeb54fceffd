/*
 * Carries one boolean that Simple XML writes as the applyHotDollars attribute of a HotDollars
 * element; it is false when built with the no-argument constructor.
 */
package com.fenlario.common.api.request.payment;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root
public class HotDollars {

    @Attribute
    private boolean applyHotDollars;

    public HotDollars() {
    }

    public HotDollars(boolean applyHotDollars) {
        this.applyHotDollars = applyHotDollars;
    }

    public boolean isApplyHotDollars() {
        return applyHotDollars;
    }

    public void setApplyHotDollars(boolean applyHotDollars) {
        this.applyHotDollars = applyHotDollars;
    }


}
