package com.fenlario.common.api.request.payment;

import bf.XmlAttribute;
import bf.XmlRoot;

/**
 * Has a single flag, written as an XML attribute.
 */
@XmlRoot
public class HotDollars {

    /**
     * A primitive, so it is false unless set.
     */
    @XmlAttribute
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
