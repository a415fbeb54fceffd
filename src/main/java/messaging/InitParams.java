package messaging;

import com.evdedex.infra.InitOptions;

/**
 * What MessagingManager.init is given: the host's id, the brand (account) id, the app id and
 * the options.
 */
public class InitParams {

    private final String hostAppId;
    private final String accountId;
    private final String appId;
    private final InitOptions options;

    public InitParams(String hostAppId, String accountId, String appId, InitOptions options) {
        this.hostAppId = hostAppId;
        this.accountId = accountId;
        this.appId = appId;
        this.options = options;
    }

    public String getHostAppId() {
        return hostAppId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAppId() {
        return appId;
    }

    public InitOptions getOptions() {
        return options;
    }
}
