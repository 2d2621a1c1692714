/*
 * Reads only the resultStatus entry from an Alipay result map.
 */
package com.velrito.maroon.monkey.bean;

import java.util.Map;

/**
 * The result map of an Alipay payment; resultStatus "9000" means paid.
 */
public class ALiPayResult {

    private String resultStatus;

    /**
     * A null map, or one without that key, leaves resultStatus null, which never equals the paid
     * status.
     */
    public ALiPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
