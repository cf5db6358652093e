// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

/**
 * A value that writes itself as JSON text.
 */
interface JsonSerializable {

    String toJson();
}
