// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

/**
 * Fixed CReq values: the EMV 3-D Secure 2.2.0 challengeNoEntry flag ("Y", the only value the
 * protocol defines), sent when the cardholder submitted no data.
 */
final class LogConfig {

    static final char[] defaultVersion = {'Y'};

    private LogConfig() {
    }
}
