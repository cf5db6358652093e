// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

/**
 * The kinds of transport failure the HTTP runner reports to its client.
 */
enum ErrorListener {
    MALFORMED_URL_EXCEPTION, SOCKET_TIMEOUT_EXCEPTION, PROTOCOL_EXCEPTION, IO_EXCEPTION
}
