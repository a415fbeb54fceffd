/*
 * Stores one string per brand in the shared PreferencesStore under the anonymous_token key, with
 * the brand id given at construction passed to every get and put.
 */
package data;

import app.preferences.PreferencesStore;

/**
 * Keeps a brand's anonymous consumer token between runs.
 */
public class TokenStore {

    private final String brandId;

    public TokenStore(String brandId) {
        this.brandId = brandId;
    }

    public String getAnonymousToken() {
        return PreferencesStore.getInstance().getString("anonymous_token", brandId, null);
    }

    public void setAnonymousToken(String token) {
        PreferencesStore.getInstance().putString("anonymous_token", brandId, token);
    }
}
