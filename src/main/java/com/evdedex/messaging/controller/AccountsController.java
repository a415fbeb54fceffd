package com.evdedex.messaging.controller;

import android.text.TextUtils;

import com.evdedex.infra.configuration.LptagEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import auth.JwtUtils;

/**
 * The accounts controller: for each brand (account) id, the service domains that service
 * discovery (CSDS) returned, the consumer's token and the SDK version.
 */
public class AccountsController {

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();

    /**
     * One brand's connection data.
     */
    public static class Account {
        private final Map<String, String> serviceDomains = new HashMap<>();
        private String token;
        private String sdkVersion;
        private String consumerId;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
        }

        public String getSdkVersion() {
            return sdkVersion;
        }

        public String getConsumerId() {
            return consumerId;
        }

        public void setConsumerId(String consumerId) {
            this.consumerId = consumerId;
        }
    }

    /**
     * The brand of a site: the account id names both.
     */
    public String getBrand(String siteId) {
        return siteId;
    }

    public String getSiteId(String brandId) {
        return brandId;
    }

    public Account getAccount(String brandId) {
        Account account = accounts.get(brandId);
        if (account == null) {
            account = new Account();
            Account existing = accounts.putIfAbsent(brandId, account);
            if (existing != null) {
                account = existing;
            }
        }
        return account;
    }

    /**
     * @return the service discovery domain
     */
    public String getCsdsDomain(String brandId) {
        return new LptagEnvironment().getDomain();
    }

    /**
     * @return the certificate pinning keys of the brand's hosts (none are configured)
     */
    public List<String> getCertificatePinningKeys(String brandId) {
        return null;
    }

    public List<String> getHeaders(String brandId) {
        return getCertificatePinningKeys(brandId);
    }

    /**
     * @return the id of the brand's socket
     */
    public String getTargetId(String brandId) {
        return brandId;
    }

    /**
     * Stores the service domains that discovery returned.
     *
     * @return whether a domain that was known before has changed
     */
    public boolean updateServiceDomains(String brandId, HashMap<String, String> domains) {
        Map<String, String> known = getAccount(brandId).serviceDomains;
        boolean changed = false;
        for (Map.Entry<String, String> entry : domains.entrySet()) {
            String old = known.get(entry.getKey());
            if (old != null && !old.equals(entry.getValue())) {
                changed = true;
            }
            known.put(entry.getKey(), entry.getValue());
        }
        return changed;
    }

    public String getServiceDomain(String brandId, String service) {
        return getAccount(brandId).serviceDomains.get(service);
    }

    public String getServiceHost(String brandId, String service) {
        return getServiceDomain(brandId, service);
    }

    public String getJwt(String brandId) {
        return getAccount(brandId).getToken();
    }

    public boolean isJwtExpired(String brandId) {
        return JwtUtils.isExpired(getJwt(brandId));
    }

    public String getConsumerId(String brandId) {
        return getAccount(brandId).getConsumerId();
    }

    /**
     * @return the url of the brand's messaging socket, or null before service discovery
     */
    public String getConnectionUrl(String brandId) {
        String domain = getServiceDomain(brandId, "asyncMessagingEnt");
        if (TextUtils.isEmpty(domain)) {
            return null;
        }
        return "wss://" + domain + "/ws_api/account/" + brandId + "/messaging/consumer?v=3";
    }
}
