package com.evdedex.infra;

import app.init.InitListener;

/**
 * The initialization properties the host passes to the facade: brand id, app id and the
 * listener of the outcome.
 */
public class InitEvdeDexProperties extends InitProperties {

    public InitEvdeDexProperties(String brandId, String appId, InitListener initListener) {
        super(brandId, appId, initListener);
    }
}
