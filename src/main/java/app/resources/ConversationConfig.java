package app.resources;

import com.evdedex.infra.f_2;
import com.evdedex.infra.g_2;
import app.init.InitListener;
import messaging.InitParams;

public class ConversationConfig extends InitParams
{
    private InitListener config;

    public ConversationConfig(f_2 config, String appId, g_2 options) {
        // appId is the first argument here but the third in the InitListener constructor, so keep
        // each call's argument order.
        super(appId, config.a(), config.b(), options);
        this.config = config.c();
    }

    public ConversationConfig(InitListener config, String appId, g_2 options){
        super(null, null, appId, options);
        this.config = config;
    }

    public InitListener getConfig()
    {
        return config;
    }

}
