/*
 * Mutable record of one transaction's id, challenge flag, payload, ACS URL and error code.
 */
package com.solretix.challenge;

public final class LogEntry {
    public String transactionId;
    public Boolean challengeRequired;
    public String payload;
    public String acsUrl;
    public String errorCode;
}
