/*
 * Builds one X509 trust manager and a TLS SSLContext around it, both fixed at construction, so an
 * OkHttp client can be given the pair through the two getters.
 */
package com.caltenor.base.core.request.client.ssl;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings for an OkHttp client. The certificates in the given key store are trusted; a store
 * that is empty or not loaded falls back to the platform's trusted certificates.
 */
public class SslConfig {

    private final SSLContext sslContext;
    private final X509TrustManager trustManager;

    public SslConfig(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing null makes the factory use the platform's default trust store instead of the
        // given one.
        factory.init(hasCertificates(keyStore) ? keyStore : null);
        X509TrustManager x509TrustManager = null;
        // The first X509 manager the factory returns is kept; without one the constructor throws
        // rather than leave the fields unset.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                x509TrustManager = (X509TrustManager) manager;
                break;
            }
        }
        if (x509TrustManager == null) {
            throw new KeyStoreException("no X509TrustManager");
        }
        trustManager = x509TrustManager;
        sslContext = SSLContext.getInstance("TLS");
        // No key managers are given, so no client certificate is offered; the null random source
        // lets the provider pick its default.
        sslContext.init(null, new TrustManager[]{trustManager}, null);
    }

    private static boolean hasCertificates(KeyStore keyStore) {
        try {
            // size throws KeyStoreException when the store was never loaded, which is caught below
            // and counts as having no certificates.
            return keyStore != null && keyStore.size() > 0;
        } catch (KeyStoreException e) {
            // not loaded
            return false;
        }
    }

    public SSLContext getSslContext() {
        return sslContext;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }
}
