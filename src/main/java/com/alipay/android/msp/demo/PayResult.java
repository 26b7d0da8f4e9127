/*
 * Parses a raw result string once, in the constructor, pulling out resultStatus and result through
 * valueOf. Either one is an empty string when its key is absent.
 */
package com.alipay.android.msp.demo;

/**
 * An Alipay result string, resultStatus={9000};memo={...};result={...}, split into its parts.
 */
public final class PayResult {
    public String resultStatus;
    private String result;

    public PayResult(String raw) {
        resultStatus = valueOf(raw, "resultStatus");
        result = valueOf(raw, "result");
    }

    public String getResult() {
        return result;
    }

    /** The text between "key={" and the "}" that closes it; "" when the key is missing. */
    private static String valueOf(String raw, String key) {
        int start = raw.indexOf(key + "={");
        if (start < 0) {
            return "";
        }
        // Skips the key, the "=" and the "{". For "resultStatus={9000};" start lands on the 9.
        start += key.length() + 2;
        int end = raw.indexOf("};", start);
        if (end < 0) {
            // The last field has no trailing "};", so the final "}" closes it.
            end = raw.lastIndexOf('}');
        }
        return raw.substring(start, end);
    }
}
