/*
 * Bill-row holder with getters only. The coin amount is kept as a String, so it reaches the caller
 * as text, unparsed; logTime is a long.
 */
package com.dalnovel.point.data.account.entity;

/**
 * One entry of the coin bill: the event that earned or spent coins, the amount, its type label and its time (seconds).
 */
public class IntegralBillData {
    private String logEventName;
    private String logCoin;
    private String logTypeStr;
    private long logTime;

    public String getLogEventName() {
        return logEventName;
    }

    public String getLogCoin() {
        return logCoin;
    }

    public String getLogTypeStr() {
        return logTypeStr;
    }

    public long getLogTime() {
        return logTime;
    }
}
