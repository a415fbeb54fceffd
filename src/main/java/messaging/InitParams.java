package messaging;

import com.evdedex.infra.g_2;

/**
 * What MessagingManager.init is given: the host's id, the brand (account) id, the app id and
 * the options.
 */
public class InitParams {

    private final String hostAppId;
    private final String accountId;
    private final String appId;
    private final g_2 options;

    public InitParams(String hostAppId, String accountId, String appId, g_2 options) {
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

    public g_2 getOptions() {
        return options;
    }
}
