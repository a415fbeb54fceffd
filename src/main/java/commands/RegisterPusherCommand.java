/*
 * Registers a device's push token with the account's push service. execute builds an account
 * validator whose success path reads headers, the service host, the lpid and the JWT from the
 * session stores and sends a PusherRegisterRequest, while its error path forwards the exception to
 * the caller's callback. If validate returns false and auth params were supplied, a login is
 * started for the account.
 */
package commands;

import com.evdedex.infra.LPAuthenticationParams;
import model.AccountValidator;
import app.requests.PusherRegisterRequest;
import controller.ChatController;
import logging.Logger;

import java.util.List;

public class RegisterPusherCommand implements com.evdedex.infra.ExecutableUnit {
    private static final String TAG = "k";
    private final ChatController session;
    private String accountId;
    private String pushToken;
    private com.evdedex.infra.DataCallback<Void, Exception> callback;
    private LPAuthenticationParams authParams;
    private String deviceId;

    public RegisterPusherCommand(
            ChatController session,
            String accountId,
            String deviceId, String pushToken,
            LPAuthenticationParams authParams,
            com.evdedex.infra.DataCallback<Void, Exception> callback
    ) {
        this.session = session;
        this.accountId = accountId;
        this.pushToken = pushToken;
        this.deviceId = deviceId;
        this.authParams = authParams;
        this.callback = callback;
    }

    @Override
    public void execute() {
        Logger.info(TAG, "execute with token " + pushToken);

        AccountValidator accountValidator = new AccountValidator(session.accountStore, accountId, new com.evdedex.infra.DataCallback<Void, Exception>() {
            @Override
            public void onSuccess(Void result) {
                List<String> headers = session.accountStore.getHeaders(accountId);
                String serviceHost = session.accountStore.getServiceHost(accountId, "pusher");
                // The host and account id are substituted in that order, so host h and account 123
                // give host h with path /api/account/123/device/register over https.
                String urlFormat = "https://%s/api/account/%s/device/register";
                String urlString = String.format(urlFormat, serviceHost, accountId);

                Logger.info(TAG, "Running register pusher with token " + pushToken);

                new PusherRegisterRequest(
                        urlString,
                        session.profileStore.getLpid(accountId),
                        deviceId,
                        pushToken,
                        session.accountStore.getJwt(accountId),
                        headers
                )
                        .setCallback(callback)
                        .execute();
            }

            @Override
            public void onError(Exception exception) {
                // The callback is optional here; when it is null the error is dropped.
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });

        if (!accountValidator.validate()) {
            // With null auth params no login is attempted and nothing further happens in this
            // method.
            if (authParams != null) {
                session.login(accountId, authParams, null, true, false);
            }
        }

    }
}
