/*
 * Takes the raw result of a payment call and keeps only its status code as an int.
 */
package com.alsarix.doutu.data.alipay;

import java.util.Map;

/** The result map of PayTask.payV2; resultStatus 9000 means paid. */
public class AliPayResult {
    private int resultStatus;

    /**
     * resultStatus stays 0 when the argument is not a Map or when its value does not parse; a
     * missing key becomes "null" through String.valueOf, which fails to parse.
     */
    public AliPayResult(Object map) {
        if (map instanceof Map) {
            try {
                resultStatus = Integer.parseInt(String.valueOf(((Map<?, ?>) map).get("resultStatus")));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public int getResultStatus() {
        return resultStatus;
    }
}
