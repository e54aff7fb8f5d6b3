/*
 * Hostname verifier whose verify method returns true for every host name and session, keeping a
 * reference to its OkHttpManager.
 */
package com.taltaza.board.common;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

class AllowAllHostnameVerifier implements HostnameVerifier {
    final OkHttpManager manager;

    AllowAllHostnameVerifier(OkHttpManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean verify(String host, SSLSession ssl) {
        return true;
    }
}
