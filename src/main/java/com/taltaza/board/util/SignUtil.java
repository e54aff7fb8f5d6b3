/*
 * Builds a request signature. The parameters are sorted by key and concatenated as key then value
 * with no separators, wrapped in the app secret on both sides, hashed with SHA-1 and returned as
 * 40 uppercase hex characters. For {b=2, a=1}, the hashed string is the secret, then "a1b2", then
 * the secret again.
 */
package com.taltaza.board.util;

import com.taltaza.board.common.ApiUrls;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class SignUtil {
    private static String sha1Hex(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(s.getBytes());
            byte[] messageDigest = md.digest();
            StringBuffer hexString = new StringBuffer();
            int len = messageDigest.length;
            for (int i = 0; i < len; i++) {
                String hex = Integer.toHexString(0xFF & messageDigest[i]);
                // toHexString drops leading zeros, so a byte such as 0x0A alone would give "a";
                // the extra '0' keeps two characters per byte.
                if (hex.length() < 2) hexString.append(0);
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String sign(Map<String, String> params) {
        Map<String, String> parameters = new TreeMap<String, String>(new StringComparator());
        parameters.putAll(params);

        String parametersString = "";
        for (String key : parameters.keySet()) {
            parametersString += key + params.get(key);
        }

        String stringToSign = ApiUrls.appSecret + parametersString + ApiUrls.appSecret;
        String sign = SignUtil.sha1Hex(stringToSign).toUpperCase();
        return sign;
    }
}
