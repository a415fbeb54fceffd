package com.evdedex.infra;

import app.init.InitListener;

/**
 * What initialization needs: the brand (account) id, the host app's id and the listener of the
 * outcome.
 */
public class InitProperties {

    private final String brandId;
    private final String appId;
    private final InitListener initListener;

    public InitProperties(String brandId, String appId, InitListener initListener) {
        this.brandId = brandId;
        this.appId = appId;
        this.initListener = initListener;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getAppId() {
        return appId;
    }

    public InitListener getInitListener() {
        return initListener;
    }
}
