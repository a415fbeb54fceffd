/*
 * Checks TLS certificate chains by passing every call to the platform's own X509 trust manager,
 * which is found once when the object is built. Client checks, server checks and the accepted
 * issuers all come unchanged from that delegate.
 */
package com.fenlario.network.util;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The trust manager of the app's TLS connections: it checks certificates against the platform's
 * trusted authorities.
 */
public class HwX509TrustManager implements X509TrustManager {

    private final X509TrustManager platformTrustManager;

    public HwX509TrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            // Only the first X509 manager that the factory offers is used.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            platformTrustManager = found;
        } catch (Exception e) {
            // Any failure to get or set up the factory comes out of the constructor as an
            // unchecked exception that keeps the cause.
            throw new IllegalStateException("No platform trust manager", e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }
}
