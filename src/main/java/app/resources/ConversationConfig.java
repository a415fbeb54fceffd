/*
 * Extends InitParams with an InitListener. The first constructor passes appId first, then the
 * brand id and app id read from InitProperties, and keeps that object's listener. The second
 * passes two nulls, puts appId third and stores the listener it is given.
 */
package app.resources;

import com.evdedex.infra.InitProperties;
import com.evdedex.infra.InitOptions;
import app.init.InitListener;
import messaging.InitParams;

public class ConversationConfig extends InitParams
{
    private InitListener config;

    public ConversationConfig(InitProperties config, String appId, InitOptions options) {
        super(appId, config.getBrandId(), config.getAppId(), options);
        this.config = config.getInitListener();
    }

    public ConversationConfig(InitListener config, String appId, InitOptions options){
        super(null, null, appId, options);
        this.config = config;
    }

    public InitListener getConfig()
    {
        return config;
    }

}
