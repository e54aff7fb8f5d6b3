/*
 * Signs text with an RSA private key given as Base64 PKCS#8 data, using SHA-1 with RSA over the
 * UTF-8 bytes of the text, and returns the signature as Base64. Any exception along the way is
 * printed and null is returned; this includes the failure caused when this package's Base64.decode
 * rejects the key text with null.
 */
package com.taltaza.board.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
    private static final String KEY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";
    private static final String CHARSET_NAME = "UTF-8";

    public static String sign(String content, String privateKey) {
        String sign = null;
        try {
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey));
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            PrivateKey priKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
            java.security.Signature signature = java.security.Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(priKey);
            signature.update(content.getBytes(CHARSET_NAME));
            sign = Base64.encode(signature.sign());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }
}
