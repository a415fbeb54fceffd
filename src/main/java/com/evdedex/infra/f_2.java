package com.evdedex.infra;

import app.init.InitListener;

/**
 * What initialization needs: the brand (account) id (a), the host app's id (b) and the listener
 * of the outcome (c).
 */
public class f_2 {

    private final String brandId;
    private final String appId;
    private final InitListener initListener;

    public f_2(String brandId, String appId, InitListener initListener) {
        this.brandId = brandId;
        this.appId = appId;
        this.initListener = initListener;
    }

    public String a() {
        return brandId;
    }

    public String b() {
        return appId;
    }

    public InitListener c() {
        return initListener;
    }
}
