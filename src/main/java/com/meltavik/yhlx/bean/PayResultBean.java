/*
 * Splits the payment result string only at semicolons that begin a known key. It then strips the
 * key and one pair of braces from resultStatus and result; memo is skipped.
 */
package com.meltavik.yhlx.bean;

/**
 * 支付宝 SDK 返回的结果串, 形如
 * resultStatus={9000};memo={...};result={...}
 */
public class PayResultBean {
    private String resultStatus;
    private String result;

    public PayResultBean(String rawResult) {
        // A null string leaves both fields null.
        if (rawResult == null) {
            return;
        }
        // 只在下一个键之前断开, result 里的其它分号不受影响
        for (String part : rawResult.split(";(?=(resultStatus|memo|result)=\\{)")) {
            // E.g. resultStatus={9000};memo={};result={a;b} splits into three parts, so
            // resultStatus becomes 9000 and result becomes a;b.
            if (part.startsWith("resultStatus=")) {
                resultStatus = valueOf(part, "resultStatus=");
            } else if (part.startsWith("result=")) {
                result = valueOf(part, "result=");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String value = part.substring(key.length());
        // Only one leading and one trailing brace are removed, so braces nested inside result are
        // kept.
        if (value.startsWith("{")) {
            value = value.substring(1);
        }
        if (value.endsWith("}")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
