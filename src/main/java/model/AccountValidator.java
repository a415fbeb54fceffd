package model;

import android.text.TextUtils;

import com.evdedex.infra.DataCallback;

import auth.JwtUtils;

/**
 * Checks that a brand's consumer is signed in: a token that has not expired.
 */
public class AccountValidator {

    private final com.evdedex.messaging.controller.AccountsController accountStore;
    private final String accountId;
    private final DataCallback<Void, Exception> callback;

    public AccountValidator(com.evdedex.messaging.controller.AccountsController accountStore, String accountId, DataCallback<Void, Exception> callback) {
        this.accountStore = accountStore;
        this.accountId = accountId;
        this.callback = callback;
    }

    /**
     * @return whether the account is valid; when it is, the callback's onSuccess has run
     */
    public boolean validate() {
        String jwt = accountStore.getJwt(accountId);
        if (TextUtils.isEmpty(jwt) || JwtUtils.isExpired(jwt)) {
            return false;
        }
        callback.onSuccess(null);
        return true;
    }
}
