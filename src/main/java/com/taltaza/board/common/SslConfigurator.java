/*
 * Builds a TLS SSLContext from optional trusted X.509 certificates and an optional BKS client key
 * store, then installs its socket factory on manager.client. A missing source yields null
 * managers, and SSLContext.init replaces null managers with the platform defaults. So a null or
 * empty certificate array keeps default trust, and a null key store sends no client certificate.
 */
package com.taltaza.board.common;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * 为 OkHttpClient 配置 HTTPS: 只信任给出的证书; 给了 BKS 文件和密码时再加上客户端证书.
 */
public class SslConfigurator {
    final OkHttpManager manager;

    public SslConfigurator(OkHttpManager okHttpManager) {
        this.manager = okHttpManager;
    }

    /**
     * @param certificates 信任的证书 (X.509), 用后关闭; 为空时用系统默认信任
     * @param bksFile      客户端证书的 BKS 文件, 可为 null
     * @param password     bksFile 的密码
     */
    public void setupSsl(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            TrustManager[] trustManagers = prepareTrustManagers(certificates);
            KeyManager[] keyManagers = prepareKeyManagers(bksFile, password);
            // The socket factory is set only after both manager sets are built, so a failure
            // leaves the client's previous factory in place and surfaces as IllegalStateException.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, trustManagers, new SecureRandom());
            manager.client.setSslSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException("SSL setup failed", e);
        } finally {
            // Closing here also covers streams that preparation never reached because it threw
            // partway.
            if (certificates != null) {
                for (InputStream certificate : certificates) {
                    if (certificate != null) {
                        closeQuietly(certificate);
                    }
                }
            }
            // This uses the same condition as prepareKeyManagers: a key store passed without a
            // password is neither read nor closed, and it stays with the caller.
            if (bksFile != null && password != null) {
                closeQuietly(bksFile);
            }
        }
    }

    private TrustManager[] prepareTrustManagers(InputStream[] certificates) throws Exception {
        if (certificates == null || certificates.length <= 0) {
            return null;
        }
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null) sets up an empty store, which must be done before entries can be added.
        keyStore.load(null);
        int index = 0;
        for (InputStream certificate : certificates) {
            if (certificate == null) {
                continue;
            }
            try {
                Certificate cert = certificateFactory.generateCertificate(certificate);
                // Null entries are skipped without using up an alias; for {a, null, b} the aliases
                // are "0" and "1".
                keyStore.setCertificateEntry(Integer.toString(index++), cert);
            } finally {
                closeQuietly(certificate);
            }
        }
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        return trustManagerFactory.getTrustManagers();
    }

    private KeyManager[] prepareKeyManagers(InputStream bksFile, String password) throws Exception {
        if (bksFile == null || password == null) {
            return null;
        }
        try {
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            // The same password opens the store and unlocks its private keys.
            clientKeyStore.load(bksFile, password.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeyStore, password.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } finally {
            closeQuietly(bksFile);
        }
    }

    private static void closeQuietly(InputStream is) {
        try {
            is.close();
        } catch (IOException e) {
        }
    }
}
