// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

/**
 * How a request body goes out: JSON text, or JOSE (encrypted) bytes.
 */
enum ContentType {
    JSON, JOSE
}
